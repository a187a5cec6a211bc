package com.belrofen.video.module.edit.adapter

/** Told which resource of a ResourceListItemAdapter was tapped. */
interface ResourceItemActionListener {
    fun onResourceItemClicked(resourceId: Int)
}
