/*
 * Shows the user's own talking-photo pictures in a staggered grid, followed by a full-width page
 * footer row. The backing list holds picture entries (type 0) plus a footer entry of type 256.
 * setItemList always appends that footer, and insertItem adds it only when the list was empty.
 * getItemViewType reads each entry's itemTy, and both onCreateViewHolder and onBindViewHolder
 * switch on that value. Clicks and long presses on picture rows are passed on through the nullable
 * listener properties.
 */
package com.belrofen.video.module.home.ui.tp.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.bumptech.glide.Glide
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.belrofen.video.module.common.glide.CloudStorageUrl
import com.belrofen.video.module.common.recycler.viewholder.BaseViewHolder
import com.belrofen.video.module.common.recycler.viewholder.createPageFooterViewHolder
import com.belrofen.video.module.edit.models.TalkingPhotoPictureInfo
import com.belrofen.video.module.home.databinding.ItemTpMineBinding
import com.belrofen.video.module.res.R
import com.ws.libs.utils.corners
import com.ws.libs.utils.getDpf

class MyTalkingPhotoListAdapter : RecyclerView.Adapter<BaseViewHolder>() {

    /**
     * Entries in display order; once a footer has been added it sits last, so pictures occupy the
     * indices before it.
     */
    private val currentList = mutableListOf<TalkingPhotoPictureInfo>()
    var onAddItemClickListener: (() -> Unit)? = null
    var onPictureItemClickListener: ((TalkingPhotoPictureInfo) -> Unit)? = null
    var onPictureItemLongClickListener: ((TalkingPhotoPictureInfo) -> Unit)? = null

    override fun getItemCount(): Int {
        return currentList.size
    }

    override fun getItemViewType(position: Int): Int {
        return currentList[position].itemTy
    }

    fun insertItem(item: TalkingPhotoPictureInfo) {
        // Checked before the add so the footer is appended only on the first insert into an empty
        // list; otherwise the earlier footer stays last.
        val wasEmpty = currentList.isEmpty()
        // New pictures go to the front, e.g. [A, footer] becomes [B, A, footer].
        currentList.add(0, item)
        if (wasEmpty) {
            // 256 is the page footer item type
            currentList.add(TalkingPhotoPictureInfo(itemTy = 256))
        }
        notifyDataSetChanged()
    }

    fun isEmpty(): Boolean {
        // A list holding only the footer counts as empty: size 1 gives 1 - 1 = 0, so true; [A,
        // footer] gives 1, so false.
        return currentList.isEmpty() || currentList.count() - 1 <= 0
    }

    fun removeItem(item: TalkingPhotoPictureInfo) {
        // indexOf uses TalkingPhotoPictureInfo equality and returns -1 when the item is absent, in
        // which case nothing is removed or notified; only the first match is removed.
        currentList.indexOf(item).takeIf { index -> index != -1 }?.let { index ->
            currentList.removeAt(index)
            notifyItemRemoved(index)
        }
    }

    fun setItemList(list: List<TalkingPhotoPictureInfo>) {
        currentList.clear()
        currentList.addAll(list)
        // The footer is appended even for an empty input, so an empty list yields one footer row,
        // which isEmpty still reports as empty.
        currentList.add(TalkingPhotoPictureInfo(itemTy = 256))
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // View types other than 256 and 0 get no binding.
        when (getItemViewType(position)) {
            256 -> {
                // the footer spans the whole row
                (holder.itemView.layoutParams as? StaggeredGridLayoutManager.LayoutParams)?.let { p ->
                    p.isFullSpan = true
                    // Assigning the params back makes the view request a layout, so the full-span
                    // change takes effect.
                    holder.itemView.layoutParams = p
                }
            }

            0 -> {
                val item = currentList[position]
                // Listeners are set again on every bind because holders are recycled; each lambda
                // captures this bind's item.
                holder.itemView.setOnLongClickListener { _ ->
                    onPictureItemLongClickListener?.invoke(item)
                    // Returning true consumes the long press, so the click listener does not also
                    // fire.
                    true
                }
                holder.itemView.setOnClickListener { view ->
                    onPictureItemClickListener?.invoke(item)
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                }
                (holder as? ItemViewHolder)?.bind(item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Every view type other than 256 gets the picture layout.
        if (viewType == 256) {
            return parent.createPageFooterViewHolder()
        }

        val binding = ItemTpMineBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ItemViewHolder(binding)
    }

    class ItemViewHolder(private val binding: ItemTpMineBinding) : BaseViewHolder(binding.root) {
        fun bind(item: TalkingPhotoPictureInfo) {
            binding.ivCover.updateLayoutParams<ConstraintLayout.LayoutParams> {
                // The ratio is width over height as a float string, e.g. size (3, 4) gives "0.75";
                // a null size sets it to null, so a recycled view keeps no ratio from its previous
                // item.
                dimensionRatio = item.size?.let { (it.first.toFloat() / it.second).toString() }
            }
            binding.ivCover.corners(getDpf(8))
            // dontAnimate skips the fade so recycled cells switch images at once; the placeholder
            // and error drawables are the 3:4 card backgrounds.
            Glide.with(binding.root.context)
                .load(CloudStorageUrl(item.fieldId ?: ""))
                .placeholder(R.drawable.bg_card_loading_3_4)
                .error(R.drawable.bg_card_error_3_4)
                .dontAnimate()
                .into(binding.ivCover)
        }
    }
}
