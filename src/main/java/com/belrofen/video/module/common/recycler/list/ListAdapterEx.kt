package com.belrofen.video.module.common.recycler.list

/** Repaints [item] (found by identity in the current list) with [payload]; nothing when it is not listed. */
fun <ITEM : Any> ListAdapter<ITEM, *>.notifyItemChanged(item: ITEM, payload: Any? = null) {
    val index = currentList.indexOfFirst { it === item }
    if (index >= 0) notifyItemChanged(index, payload)
}
