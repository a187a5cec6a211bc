package com.belrofen.video.module.edit.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.belrofen.video.module.common.omp.ResourcePageFetchStatus
import com.belrofen.video.module.common.omp.ResourcePagesData
import com.belrofen.video.module.edit.databinding.ResourceListItemBinding
import com.bumptech.glide.Glide

/**
 * The loaded pages of [data], in page order; binding the last loaded item asks [fetchMore] for the
 * next page while fewer than the total are in. A tap selects the item and tells [listener].
 */
class ResourceListItemAdapter(
    private val listener: ResourceItemActionListener,
    private val data: ResourcePagesData,
    private val status: ResourcePageFetchStatus,
    private val fetchMore: () -> Unit,
) : RecyclerView.Adapter<ResourceListItemAdapter.Holder>() {

    class Holder(val binding: ResourceListItemBinding) : RecyclerView.ViewHolder(binding.root)

    private var selectedId = -1

    private fun items() = data.pages.orEmpty().toSortedMap().values.flatten()

    /** The number of resources in the category, as the server counts them (-1: not known yet). */
    fun getItemTotal(): Int = data.total

    override fun getItemCount() = items().size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(ResourceListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val items = items()
        val node = items[position]
        holder.binding.tvTitle.text = node.title
        holder.binding.vwBorder.isVisible = node.id == selectedId
        holder.binding.progressBar.isVisible = false
        Glide.with(holder.binding.root).load(node.thumbnail_url).into(holder.binding.ivThumb)
        holder.itemView.setOnClickListener {
            selectedId = node.id ?: -1
            notifyItemRangeChanged(0, itemCount)
            listener.onResourceItemClicked(selectedId)
        }
        if (position == items.size - 1 && status.total > items.size) fetchMore()
    }
}
