package com.belrofen.video.module.common.recycler.select

import androidx.recyclerview.widget.ListAdapter

/** One selected item of [adapter]'s list at a time; a change redraws the old and the new item. */
class SingleSelector<T : Any>(private val adapter: ListAdapter<T, *>) {
    var selected: T? = null
        private set

    fun isSelect(item: T): Boolean = item == selected

    fun select(item: T) {
        val old = selected
        selected = item
        listOfNotNull(old, item).forEach { adapter.currentList.indexOf(it).takeIf { i -> i >= 0 }?.let(adapter::notifyItemChanged) }
    }
}
