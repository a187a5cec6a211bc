/*
 * Rows come from submitList. Each row's binding is made by the subclass's inflate() and filled in
 * onBindView with the item and its position. The adapter also remembers the RecyclerView it is
 * attached to and passes attach and detach on to the registered callbacks.
 */
package com.belrofen.video.module.common.recycler.binding

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.belrofen.video.module.common.recycler.list.OnAttachedCallback

/**
 * A ListAdapter whose rows are one view binding each: subclasses name the binding's inflate and
 * fill a row in onBindView.
 */
abstract class BindAdapter<T : Any, VB : ViewBinding> :
    ListAdapter<T, BindAdapter.ViewBindViewHolder<VB>>(object : DiffUtil.ItemCallback<T>() {
        /**
         * Items count as the same only when equal, so an item whose content changed is treated as
         * removed and reinserted rather than updated in place.
         */
        override fun areItemsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem
    }) {

    private val attachedCallbacks = mutableListOf<OnAttachedCallback>()

    /** The RecyclerView this adapter is attached to, null while it is attached to none. */
    var recyclerView: RecyclerView? = null
        private set

    fun addOnAttachedCallback(callback: OnAttachedCallback) {
        attachedCallbacks.add(callback)
    }

    fun removeOnAttachedCallback(callback: OnAttachedCallback) {
        attachedCallbacks.remove(callback)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
        // Works on a copy, so a callback may add or remove callbacks while it is being told
        // without a ConcurrentModificationException.
        attachedCallbacks.toList().forEach { it.onAttachRecyclerView(recyclerView) }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        // Cleared before the callbacks run, so they already see the adapter as detached.
        this.recyclerView = null
        attachedCallbacks.toList().forEach { it.onDetachRecyclerView(recyclerView) }
    }

    /** Appends [items] to the list. */
    fun addItems(items: List<T>) = submitList(currentList + items)

    abstract fun inflate(): (LayoutInflater, ViewGroup, Boolean) -> VB

    abstract fun onBindView(binding: VB, item: T, position: Int)

    // Called for each new holder; false leaves attaching the row's root to the RecyclerView.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewBindViewHolder<VB> =
        ViewBindViewHolder(inflate().invoke(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewBindViewHolder<VB>, position: Int) {
        onBindView(holder.binding, getItem(position), position)
    }

    class ViewBindViewHolder<VB : ViewBinding>(val binding: VB) :
        RecyclerView.ViewHolder(binding.root)
}
