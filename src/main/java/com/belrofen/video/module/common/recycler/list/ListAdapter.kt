/*
 * Holds the items in a mutable list whose size is the item count, remembers the attached
 * RecyclerView, and relays attach and detach to callbacks in the order they were added.
 */
package com.belrofen.video.module.common.recycler.list

import androidx.recyclerview.widget.RecyclerView

/**
 * An adapter over [currentList] that knows the RecyclerView it is attached to and tells
 * [OnAttachedCallback]s when that changes.
 */
abstract class ListAdapter<ITEM : Any, VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {

    private val attachedCallbacks = mutableListOf<OnAttachedCallback>()

    val currentList: MutableList<ITEM> = mutableListOf()

    var recyclerView: RecyclerView? = null
        private set

    override fun getItemCount(): Int = currentList.size

    fun addOnAttachedCallback(callback: OnAttachedCallback) {
        attachedCallbacks.add(callback)
    }

    fun removeOnAttachedCallback(callback: OnAttachedCallback) {
        attachedCallbacks.remove(callback)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
        // Looping over a copy lets a callback add or remove callbacks while it is being told,
        // without a ConcurrentModificationException.
        attachedCallbacks.toList().forEach { it.onAttachRecyclerView(recyclerView) }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        // This is cleared first, so detach callbacks already read a null recyclerView.
        this.recyclerView = null
        attachedCallbacks.toList().forEach { it.onDetachRecyclerView(recyclerView) }
    }
}
