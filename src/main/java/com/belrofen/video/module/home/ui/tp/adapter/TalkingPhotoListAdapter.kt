/*
 * Shows a list of ResourceNode templates, each with a cover, title and label, and reports taps
 * along with the item and its adapter position. setItemList replaces the backing list, and
 * addItemList extends it for paging. getItemViewType reads each node's itemType, and
 * onCreateViewHolder turns type 256 into a page footer while every other type gets the photo
 * layout. The adapter never adds a footer itself, so a footer row appears only when the supplied
 * nodes carry type 256.
 */
package com.belrofen.video.module.home.ui.tp.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.belrofen.video.module.common.omp.ResourceNode
import com.belrofen.video.module.common.recycler.viewholder.BaseViewHolder
import com.belrofen.video.module.common.recycler.viewholder.createPageFooterViewHolder
import com.belrofen.video.module.edit.ex.setTemplateLabel
import com.belrofen.video.module.home.databinding.ItemTpPhotoBinding
import com.belrofen.video.module.res.R
import com.ws.libs.utils.corners
import com.ws.libs.utils.getDpf

class TalkingPhotoListAdapter : RecyclerView.Adapter<BaseViewHolder>() {

    private val currentList = mutableListOf<ResourceNode>()
    var onItemClickListener: ((position: Int, item: ResourceNode) -> Unit)? = null

    fun addItemList(list: List<ResourceNode>) {
        // The old size is the first inserted index, e.g. 10 existing items plus 5 new ones
        // notifies positions 10 to 14 only, so existing rows are not rebound.
        val size = currentList.size
        currentList.addAll(list)
        notifyItemRangeInserted(size, list.size)
    }

    fun getItem(position: Int): ResourceNode = currentList[position]

    override fun getItemCount() = currentList.size

    /**
     * Returns the adapter's own mutable list behind a read-only type, not a copy, so it reflects
     * later setItemList and addItemList calls.
     */
    fun getItemList(): List<ResourceNode> = currentList

    override fun getItemViewType(position: Int): Int {
        return currentList[position].itemType
    }

    fun setItemList(list: List<ResourceNode>) {
        currentList.clear()
        currentList.addAll(list)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // Only photo holders are bound; other holders, such as the footer, are left as created.
        when (holder) {
            is ItemViewHolder -> {
                val item = currentList[position]
                holder.bind(item)
                // The listener is replaced on each bind and captures the position and item of that
                // bind.
                holder.itemView.setOnClickListener { view ->
                    onItemClickListener?.invoke(position, item)
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // 256 is the page footer item type
        if (viewType == 256) {
            return parent.createPageFooterViewHolder()
        }

        val binding = ItemTpPhotoBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ItemViewHolder(binding)
    }

    class ItemViewHolder(private val binding: ItemTpPhotoBinding) : BaseViewHolder(binding.root) {
        fun bind(item: ResourceNode) {
            binding.ivCover.corners(getDpf(8))
            binding.tvTitle.text = item.title
            item.setTemplateLabel(
                binding.ivLabel,
                R.drawable.ic20_label_pro,
                R.drawable.ic20_label_hot,
                R.drawable.ic20_label_new
            )

            Glide.with(binding.root.context)
                .load(item.thumbUrl())
                .placeholder(R.drawable.bg_card_loading_9_16)
                .error(R.drawable.bg_card_error_9_16)
                .optionalTransform(WebpDrawable::class.java, WebpDrawableTransformation(MultiTransformation(CenterCrop())))
                .dontAnimate()
                .into(binding.ivCover)
        }
    }
}
