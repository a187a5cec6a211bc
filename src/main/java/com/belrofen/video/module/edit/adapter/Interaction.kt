package com.belrofen.video.module.edit.adapter

import com.belrofen.video.module.common.omp.ResourceNode

/** What a music list row reports: the row was tapped (to listen), or its use button. */
interface Interaction {
    fun onItemSelected(item: ResourceNode)
    fun onItemUse(item: ResourceNode)
}
