package com.belrofen.video.module.edit.adapter

/** What a resource page list asks of its host: the selected resource, and a picked one. */
interface ResourceActionListener {
    fun onResourceSelected(resId: Int)

    fun getSelectedResId(): Int
}
