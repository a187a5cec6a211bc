/*
 * Feeds a grid of the user's talking photos to a RecyclerView. Each item's itemTy picks its row:
 * an add tile, a full-span page footer, or a picture card. Selection is shared through
 * TalkingPhotoSelectManager.selectInfo. Tapping a card writes that selection, and a partial bind
 * with the UPDATE_SELECTED_STATUS payload only re-reads it to refresh each card's selected state.
 * The list is replaced as a whole by setItemList, and removeItem drops single entries.
 */
package com.belrofen.video.module.edit.ui.simple.selector

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.bumptech.glide.Glide
import com.belrofen.video.module.common.glide.CloudStorageUrl
import com.belrofen.video.module.common.recycler.viewholder.BaseViewHolder
import com.belrofen.video.module.common.recycler.viewholder.createPageFooterViewHolder
import com.belrofen.video.module.edit.databinding.ItemTalkingPhotoAddBinding
import com.belrofen.video.module.edit.databinding.ItemTalkingPhotoMineSelectorBinding
import com.belrofen.video.module.edit.models.TalkingPhotoPictureInfo
import com.belrofen.video.module.res.R
import com.ws.libs.utils.corners
import com.ws.libs.utils.dpf

class MyTalkingPhotoAdapter : RecyclerView.Adapter<BaseViewHolder>() {

    companion object {
        const val ITEM_TYPE_ADD = 1
        const val UPDATE_SELECTED_STATUS = "update_selected_status"
    }

    /**
     * Holds every row shown, including add and footer entries, so positions match the adapter
     * directly.
     */
    private val currentList = mutableListOf<TalkingPhotoPictureInfo>()

    var onAddItemClickListener: (() -> Unit)? = null
    var onPictureItemLongClickListener: ((TalkingPhotoPictureInfo) -> Unit)? = null

    override fun getItemCount(): Int {
        return currentList.size
    }

    override fun getItemViewType(position: Int): Int {
        return currentList[position].itemTy
    }

    /**
     * Returns true for sizes 0, 1 or 2. For example, size 2 gives 2 - 2 = 0, which meets <= 0.
     * Only three or more rows count as non-empty.
     */
    fun isEmpty() = currentList.isEmpty() || currentList.size - 2 <= 0

    fun removeItem(it: TalkingPhotoPictureInfo) {
        // indexOf relies on equals, so the first matching entry is removed. An item that is not
        // found leaves both the list and the view untouched.
        currentList.indexOf(it).takeIf { it != -1 }?.let {
            currentList.removeAt(it)
            notifyItemRemoved(it)
        }
    }

    fun getItem(position: Int): TalkingPhotoPictureInfo {
        return currentList[position]
    }

    fun setItemList(list: List<TalkingPhotoPictureInfo>) {
        currentList.clear()
        currentList.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // 256 is the page footer view type
        if (viewType == 256) {
            return parent.createPageFooterViewHolder()
        }
        if (ITEM_TYPE_ADD == viewType) {
            return BaseViewHolder(
                ItemTalkingPhotoAddBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ).root
            )
        }
        // Every other view type, including the picture type 0, gets the picture holder.
        return ItemViewHolder(
            ItemTalkingPhotoMineSelectorBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        when (getItemViewType(position)) {
            ITEM_TYPE_ADD -> {
                holder.itemView.setOnClickListener {
                    onAddItemClickListener?.invoke()
                }
            }

            256 -> {
                // The footer spans every column only when a StaggeredGridLayoutManager supplied
                // its params. Otherwise the params are left unchanged.
                holder.itemView.layoutParams.let {
                    if (it is StaggeredGridLayoutManager.LayoutParams) {
                        it
                    } else {
                        null
                    }
                }?.run {
                    isFullSpan = true
                    holder.itemView.layoutParams = this
                }
            }

            0 -> {
                val pictureInfo = currentList[position]
                // Returning true consumes the long press, so the card's normal click does not also
                // fire.
                holder.itemView.setOnLongClickListener {
                    onPictureItemLongClickListener?.invoke(pictureInfo)
                    true
                }
                (holder as? ItemViewHolder)?.apply {
                    bind(pictureInfo)
                }
            }
        }
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Payload-only updates change just the selected flag, avoiding a full rebind and a new
        // image load.
        if (payloads.contains(UPDATE_SELECTED_STATUS)) {
            if (holder is ItemViewHolder) {
                holder.updateSelected(currentList[position])
            }
        } else {
            onBindViewHolder(holder, position)
        }
    }

    class ItemViewHolder(
        private val binding: ItemTalkingPhotoMineSelectorBinding
    ) : BaseViewHolder(binding.root) {

        fun bind(item: TalkingPhotoPictureInfo) {
            updateSelected(item)
            binding.root.setOnClickListener {
                // The tapped card becomes the shared selection with type 1. Other rows do not
                // change their highlight until something triggers the selected-status payload.
                TalkingPhotoSelectManager.selectInfo = SelectedInfo(
                    fileId = item.fieldId.orEmpty(),
                    id = item.id,
                    type = 1,
                    gender = item.gender,
                    title = item.title,
                    hwFaceRes = item.hwFaceRes,
                    selfFaceRes = item.selfFaceRes,
                )
            }

            (binding.ivCover.layoutParams as ConstraintLayout.LayoutParams).apply {
                // When size is known, the cover's aspect ratio becomes width divided by height, so
                // 300 by 400 gives "0.75". Without a size, the ratio left on the recycled view is
                // kept.
                item.size?.let { (width, height) ->
                    dimensionRatio = (width.toFloat() / height).toString()
                }
                binding.ivCover.layoutParams = this
            }

            binding.ivCover.corners(8.dpf)
            Glide.with(binding.root.context)
                .load(CloudStorageUrl(item.fieldId.orEmpty()))
                .placeholder(R.drawable.bg_card_loading_3_4_gray)
                .error(R.drawable.bg_card_error_3_4_gray)
                .dontAnimate()
                .into(binding.ivCover)

        }

        fun updateSelected(item: TalkingPhotoPictureInfo) {
            // If there is no selection, the right side is null, so only an item whose fieldId is
            // also null would be marked selected.
            binding.root.isSelected =
                item.fieldId == TalkingPhotoSelectManager.selectInfo?.fileId
        }
    }
}
