/*
 * Base for paged resource lists: subclasses inflate and draw an item, while this class holds the
 * items, asks for more pages and turns a tap into a selection. A tap on a resource whose pack is
 * not valid starts a fetch and registers the adapter as a fetch listener; the fetch's outcome then
 * selects or clears the pending item. Selection and download state are read at bind time from the
 * host listener and OmpPackMgr, so rows show a change only after a rebind.
 */
package com.belrofen.video.module.edit.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.belrofen.video.module.common.omp.OmpPackFetchListener
import com.belrofen.video.module.common.omp.OmpPackMgr
import com.belrofen.video.module.common.omp.OmpResource
import com.belrofen.video.module.common.omp.ResourceNode

/**
 * The pages of a resource list (backgrounds, stickers): a tap downloads the resource's pack
 * (OmpPackMgr) and then selects it; binding the last loaded item asks [loadMore] for the next page
 * while [list] holds fewer than the server's total.
 */
abstract class ResourcePageAdapter<VB : ViewBinding>(
    protected val context: Context,
    private val type: Int,
    private val listener: ResourceActionListener,
    private val loadMore: () -> Unit,
) : RecyclerView.Adapter<ResourcePageAdapter.Holder<VB>>(), OmpPackFetchListener {

    val list = mutableListOf<ResourceNode>()

    /**
     * This is -1 until set, and no list size is below -1, so no page is asked for before then; the
     * setter's JVM name avoids a clash with BackgroundPageAdapter.setItemTotal.
     */
    @set:JvmName("updateItemTotal")
    var itemTotal = -1

    /** The resource tapped last, selected once its pack is in. */
    private var pendingId = -1

    class Holder<VB : ViewBinding>(val binding: VB) : RecyclerView.ViewHolder(binding.root)

    abstract fun inflate(inflater: LayoutInflater, parent: ViewGroup): VB

    abstract fun bind(binding: VB, node: ResourceNode, selected: Boolean, downloading: Boolean)

    fun submitList(items: List<ResourceNode>) {
        list.clear()
        list.addAll(items)
        notifyDataSetChanged()
    }

    /**
     * Appends after the current items, e.g. 10 new after 20 inserts positions 20 to 29.
     */
    fun addList(items: List<ResourceNode>) {
        val start = list.size
        list.addAll(items)
        notifyItemRangeInserted(start, items.size)
    }

    fun notifyVisibleItemChanged() = notifyItemRangeChanged(0, itemCount)

    override fun getItemCount() = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(inflate(LayoutInflater.from(context), parent))

    override fun onBindViewHolder(holder: Holder<VB>, position: Int) {
        val id = list[position].id ?: -1
        bind(holder.binding, list[position], id == listener.getSelectedResId(), OmpPackMgr.getProgress(id) != null)
        holder.itemView.setOnClickListener { select(id) }
        // Binding the last item while fewer than the total are loaded asks for the next page, e.g.
        // with 20 of 45 loaded it asks when position 19 binds.
        if (position >= list.size - 1 && list.size < itemTotal) loadMore()
    }

    private fun select(id: Int) {
        if (OmpResource.isPackValid(id)) {
            listener.onResourceSelected(id)
        } else {
            pendingId = id
            OmpPackMgr.addOmpPackageFetchListener(this)
            OmpPackMgr.fetch(id, type)
        }
        // Rebinding shows the new selection or the download bar of the pending item.
        notifyVisibleItemChanged()
    }

    override fun onPackFetchDone(id: Int) {
        // Fetches of other ids are ignored, so after tapping A and then B only B is selected when
        // its pack arrives.
        if (id != pendingId) return
        pendingId = -1
        listener.onResourceSelected(id)
        notifyVisibleItemChanged()
    }

    override fun onPackFetchFailure(id: Int, code: Int, msg: String) {
        // A failed pending fetch clears the pending id, so a later success for that id no longer
        // selects it.
        if (id == pendingId) pendingId = -1
        notifyVisibleItemChanged()
    }

    override fun onPackFetchProgress(id: Int, progress: Float) = Unit

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        // The adapter stops listening to pack fetches once it leaves its list.
        OmpPackMgr.removeOmpPackFetchListener(this)
    }
}
