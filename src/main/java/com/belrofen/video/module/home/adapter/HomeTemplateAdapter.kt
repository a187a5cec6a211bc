/*
 * Feeds a staggered grid of resource cards, plus three full-row status rows (list end, empty,
 * network error), from one list of ResourceNode. getDefItemViewType picks each row's type, either
 * from a non-zero itemType on the node or from its resource type and extension. convert then sets
 * shared margins and hands off to the per-type binder. The isHorizontalScreen flag is read at bind
 * time and sets cover aspect ratios and thumbnail width, so it must be set before items are bound.
 * The owner sets onBindListener, which runs on every bind, and retryNetCallback, which runs when
 * the error row's retry text is tapped.
 */
package com.belrofen.video.module.home.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.chad.library.adapter.base.module.DraggableModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belrofen.video.module.common.adapter.BaseMultiItemAdapter
import com.belrofen.video.module.common.extensions.isLowMemoryDevice
import com.belrofen.video.module.common.omp.ResourceNode
import com.belrofen.video.module.common.omp.ResourceType
import com.belrofen.video.module.edit.ex.setTemplateLabel
import com.belrofen.video.module.home.R
import com.ws.libs.utils.corners
import com.ws.libs.utils.dp
import com.ws.libs.utils.dpf

class HomeTemplateAdapter : BaseMultiItemAdapter<ResourceNode, BaseViewHolder>(), DraggableModule {

    companion object {
        /**
         * Card types start at 1000, so they never collide with the status codes 1 to 3 that arrive
         * through ResourceNode.itemType.
         */
        private const val TYPE_LIST_TEMPLATE = 1000
        private const val TYPE_LIST_TALKING_PHOTO = 1001
        private const val TYPE_LIST_AVATAR = 1002
    }

    /**
     * Read on every bind rather than stored per item, so a change shows only on rows bound after
     * it.
     */
    private var isHorizontalScreen = false

    /**
     * Invoked at the start of every convert call, status rows included, so it fires once per bind
     * rather than once per item.
     */
    private var onBindListener: (() -> Unit)? = null

    private var retryNetCallback: (() -> Unit)? = null

    init {
        addItemType(TYPE_LIST_TEMPLATE, R.layout.item_home_template)
        addItemType(TYPE_LIST_TALKING_PHOTO, R.layout.item_home_talking_photo)
        addItemType(TYPE_LIST_AVATAR, R.layout.item_home_avatar)
        // 1: list end, 2: empty list, 3: network error
        addItemType(1, com.belrofen.video.module.common.R.layout.layout_list_end)
        addItemType(2, com.belrofen.video.module.common.R.layout.layout_empty_resources)
        addItemType(3, com.belrofen.video.module.common.R.layout.layout_network_error)
    }

    override fun convert(holder: BaseViewHolder, item: ResourceNode) {
        super.convert(holder, item)

        onBindListener?.invoke()

        // The cast requires the RecyclerView to use a StaggeredGridLayoutManager; with any other
        // manager it throws ClassCastException.
        val layoutParam = holder.itemView.layoutParams as StaggeredGridLayoutManager.LayoutParams
        // Setting margins only on the end and bottom gives an 8dp gap between columns and between
        // rows without doubling it.
        layoutParam.marginEnd = 8.dp
        layoutParam.bottomMargin = 8.dp

        when (holder.itemViewType) {
            TYPE_LIST_TEMPLATE -> setTemplateItem(holder, item)
            TYPE_LIST_TALKING_PHOTO -> setTalkingPhotoItem(holder, item)
            TYPE_LIST_AVATAR -> setAvatarItem(holder, item)
            // The list-end row (type 1) gets no binding beyond the full-span flag below.
            2 -> setEmptyView(holder)
            3 -> setErrorView(holder)
        }

        // list end, empty and error items span the whole row
        when (holder.itemViewType) {
            1, 2, 3 ->
                layoutParam.isFullSpan = true
        }
    }

    private fun setAvatarItem(holder: BaseViewHolder, item: ResourceNode) {
        holder.itemView.corners(8.dpf)

        holder.setText(R.id.tvTitle, item.title)

        holder.getView<ImageView>(R.id.ivCover).run {
            val layoutParam = layoutParams as ConstraintLayout.LayoutParams
            // Width comes from the grid column, so the ratio fixes the height: wide 16:9 in
            // horizontal mode, tall 9:16 otherwise.
            layoutParam.dimensionRatio = if (isHorizontalScreen) "16:9" else "9:16"
            layoutParams = layoutParam

            Glide.with(context)
                .load(item.hdThumbUrl())
                .into(this)
        }

        item.setTemplateLabel(holder.getView<ImageView>(R.id.iv_label))
    }

    private fun setEmptyView(holder: BaseViewHolder) {
        holder.getView<View>(com.belrofen.video.module.common.R.id.container).run {
            val marginLayoutParams = layoutParams as ViewGroup.MarginLayoutParams
            // Subtracts a fixed 174dp from the list height and divides the rest by 6; for a 1200px
            // list at density 3 (522px), the margin is (1200 - 522) / 6 = 113px.
            marginLayoutParams.topMargin = (recyclerView.height - 174.dp) / 6
            layoutParams = marginLayoutParams
        }
    }

    private fun setErrorView(holder: BaseViewHolder) {
        // The listener is set again on every bind and reads retryNetCallback at click time, so a
        // callback set after binding still takes effect.
        holder.getView<TextView>(com.belrofen.video.module.common.R.id.tvRetry).setOnClickListener {
            retryNetCallback?.invoke()
        }

        holder.getView<View>(com.belrofen.video.module.common.R.id.container).run {
            val marginLayoutParams = layoutParams as ViewGroup.MarginLayoutParams
            // Same scheme with 198dp and a divisor of 8; for a 1200px list at density 3 (594px),
            // the margin is (1200 - 594) / 8 = 75px.
            marginLayoutParams.topMargin = (recyclerView.height - 198.dp) / 8
            marginLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            layoutParams = marginLayoutParams
        }
    }

    private fun setTalkingPhotoItem(holder: BaseViewHolder, item: ResourceNode) {
        holder.itemView.corners(8.dpf)

        holder.setText(R.id.tvTitle, item.title)

        holder.getView<ImageView>(R.id.ivCover).run {
            val layoutParam = layoutParams as ConstraintLayout.LayoutParams
            // Talking-photo covers use 4:3 or 3:4 instead of the 16:9 and 9:16 used by templates
            // and avatars.
            layoutParam.dimensionRatio = if (isHorizontalScreen) "4:3" else "3:4"
            layoutParams = layoutParam

            Glide.with(context)
                .load(item.hdThumbUrl())
                .placeholder(com.belrofen.video.module.common.R.drawable.bg_dark_place)
                .error(com.belrofen.video.module.common.R.drawable.bg_dark_place)
                .into(this)
        }
    }

    private fun setTemplateItem(holder: BaseViewHolder, item: ResourceNode) {
        holder.itemView.corners(8.dpf)

        holder.setText(R.id.tvTitle, item.title)

        holder.getView<ImageView>(R.id.ivCover).run {
            val layoutParam = layoutParams as ConstraintLayout.LayoutParams
            layoutParam.dimensionRatio = if (isHorizontalScreen) "16:9" else "9:16"
            layoutParams = layoutParam

            // Asks for a thumbnail scaled to 640 in horizontal mode or 360 otherwise, so wider
            // covers get more pixels.
            val url = item.scaleThumbUrl(if (isHorizontalScreen) 640 else 360)
            // On low-memory devices the bitmap decodes as RGB_565, which uses 2 bytes per pixel
            // instead of 4 for ARGB_8888. This halves cover memory but gives up alpha and some
            // colour depth.
            if (isLowMemoryDevice()) {
                Glide.with(this)
                    .asBitmap()
                    .format(DecodeFormat.PREFER_RGB_565)
                    .load(url)
                    .placeholder(com.belrofen.video.module.common.R.drawable.bg_dark_place)
                    .error(com.belrofen.video.module.common.R.drawable.bg_dark_place)
                    .into(this)
            } else {
                Glide.with(this)
                    .load(url)
                    .placeholder(com.belrofen.video.module.common.R.drawable.bg_dark_place)
                    .error(com.belrofen.video.module.common.R.drawable.bg_dark_place)
                    .into(this)
            }
        }

        item.setTemplateLabel(holder.getView<ImageView>(com.belrofen.video.module.home.R.id.iv_label))
    }

    override fun getDefItemViewType(position: Int): Int {
        data[position].run {
            // A non-zero itemType marks a status row (1 list end, 2 empty, 3 error) and is
            // returned as is; 0 means a normal resource.
            if (itemType != 0) {
                return itemType
            }

            // The template check comes first; any other node whose extension is null or is not a
            // talking photo falls back to the avatar layout.
            return when {
                type == ResourceType.TEMPLATE.value -> TYPE_LIST_TEMPLATE
                extension?.isTalkingPhotoType() == true -> TYPE_LIST_TALKING_PHOTO
                else -> TYPE_LIST_AVATAR
            }
        }
    }

    fun isHorizontalScreen(): Boolean {
        return isHorizontalScreen
    }

    fun setHorizontalScreen(horizontalScreen: Boolean) {
        isHorizontalScreen = horizontalScreen
    }

    fun getOnBindListener(): (() -> Unit)? {
        return onBindListener
    }

    fun setOnBindListener(onBindListener: (() -> Unit)?) {
        this.onBindListener = onBindListener
    }

    fun getRetryNetCallback(): (() -> Unit)? {
        return retryNetCallback
    }

    fun setRetryNetCallback(retryNetCallback: (() -> Unit)?) {
        this.retryNetCallback = retryNetCallback
    }
}
