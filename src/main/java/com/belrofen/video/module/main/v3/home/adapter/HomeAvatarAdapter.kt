/*
 * Renders home-page category rows, each with a title, a "see all" link and a horizontal strip of
 * avatar templates drawn by a nested adapter. The outer adapter binds one row per
 * HomeCategoryDataEntity and, on every bind, attaches a fresh InnerAvatarAdapter filled from its
 * own resourceList rather than from the row item. The inner adapter caps the strip at eight cells
 * and turns the last visible cell into a "more" tile. Tapping a template builds an
 * OmpResourceLoader from the listed nodes and pageInfo, then routes to the avatar preview page.
 * Both see-all paths route to the avatar list.
 */
package com.belrofen.video.module.main.v3.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.belrofen.video.module.common.ARouterForwardEx
import com.belrofen.video.module.common.extensions.onLightClickListener
import com.belrofen.video.module.common.loader.OmpResourceLoader
import com.belrofen.video.module.common.omp.Pagination
import com.belrofen.video.module.common.omp.ResourceNode
import com.belrofen.video.module.common.recycler.binding.BindAdapter
import com.belrofen.video.module.common.recycler.diver.space
import com.belrofen.video.module.common.track.TrackCommon
import com.belrofen.video.module.edit.ex.setTemplateLabel
import com.belrofen.video.module.main.v3.databinding.ItemHomeAvatarSubTemplateBinding
import com.belrofen.video.module.main.v3.databinding.ItemHomeCommonTemplateBinding
import com.belrofen.video.module.main.v3.home.entity.HomeCategoryDataEntity
import com.belrofen.video.module.res.R
import com.ws.libs.utils.corners
import com.ws.libs.utils.getDp
import com.ws.libs.utils.getDpf

class HomeAvatarAdapter : BindAdapter<HomeCategoryDataEntity, ItemHomeCommonTemplateBinding>() {

    /**
     * Shared by every row: each inner strip is filled from this list, so it should be set before
     * rows bind; null yields an empty strip.
     */
    var resourceList: List<ResourceNode>? = null
    /**
     * Read only when a template is tapped, to give the preview loader its next page (current_page
     * + 1) and its total; null falls back to 0 for both.
     */
    var pageInfo: Pagination? = null

    companion object {
        // View type of the trailing "see more" cell in the inner list
        private const val TYPE_MORE = 0x12
    }

    override fun inflate(): (LayoutInflater, ViewGroup, Boolean) -> ItemHomeCommonTemplateBinding = ItemHomeCommonTemplateBinding::inflate

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewBindViewHolder<ItemHomeCommonTemplateBinding> {
        // The layout manager and spacing are set here, once per holder, so rebinding a recycled
        // holder does not repeat this setup.
        val vh = super.onCreateViewHolder(parent, viewType)

        vh.binding.rvTemplate.apply {
            layoutManager =
                LinearLayoutManager(parent.context, LinearLayoutManager.HORIZONTAL, false)
            space(8.getDp())
        }
        return vh
    }

    override fun onBindView(
        binding: ItemHomeCommonTemplateBinding,
        item: HomeCategoryDataEntity,
        position: Int
    ) {

        binding.tvTitle.text = item.title

        binding.tvSeeAll.onLightClickListener {
            onSeeAllClick(item.categoryId)
        }
        initRv(binding, item)
    }

    private fun initRv(binding: ItemHomeCommonTemplateBinding, item: HomeCategoryDataEntity) {
        // A new inner adapter replaces the previous one on each bind; the cap is the shared list
        // size limited to 8, e.g. 12 resources give num 8 and 5 give 5.
        binding.rvTemplate.adapter =
            InnerAvatarAdapter(item.categoryId, minOf(resourceList?.size ?: 0, 8)).apply {
                submitList(resourceList ?: emptyList())
            }
    }

    private fun onSeeAllClick(categoryId: String?) {
        // A missing or non-numeric id routes with 0. The tracked function type comes from the
        // first row in the list, not the tapped one, and defaults to "avatar".
        val id = categoryId?.toIntOrNull() ?: 0
        ARouterForwardEx.forwardAvatarListActivity(id)
        TrackCommon.seeAllClick(
            currentList.firstOrNull()?.functionType ?: "avatar",
            categoryId
        )
    }

    /**
     * num caps the cells shown; categoryId stays a string for tracking and is parsed only when
     * routing.
     */
    inner class InnerAvatarAdapter(val categoryId: String?, val num: Int) :
        BindAdapter<ResourceNode, ItemHomeAvatarSubTemplateBinding>() {

        private var previewLoader: OmpResourceLoader? = null

        override fun inflate(): (LayoutInflater, ViewGroup, Boolean) -> ItemHomeAvatarSubTemplateBinding = ItemHomeAvatarSubTemplateBinding::inflate

        /**
         * With num 8 and 12 nodes the strip shows 8 cells; an empty list shows none.
         */
        override fun getItemCount(): Int = minOf(currentList.size, num)

        override fun getItemViewType(position: Int): Int {
            return when (position) {
                // The last visible cell is the "more" tile, so with 8 cells positions 0–6 show
                // templates and 7 shows the tile in place of its node; a one-item strip shows only
                // the tile.
                itemCount - 1 -> TYPE_MORE
                else -> super.getItemViewType(position)
            }
        }

        override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
            super.onDetachedFromRecyclerView(recyclerView)
            // Drops the loader kept from the last tap; this runs when initRv swaps in a new inner
            // adapter.
            previewLoader = null
        }

        override fun onBindView(
            binding: ItemHomeAvatarSubTemplateBinding,
            item: ResourceNode,
            position: Int
        ) {
            // Both branches set visibility explicitly because a recycled view may have shown the
            // other kind of cell.
            val type = getItemViewType(position)
            if (type == TYPE_MORE) {
                binding.viewMore.visibility = View.VISIBLE
                binding.clContent.visibility = View.GONE

                binding.viewMore.onLightClickListener {
                    // Same routing as the row's see-all link, but with a fixed tracking label.
                    val id = categoryId?.toIntOrNull() ?: 0
                    ARouterForwardEx.forwardAvatarListActivity(id)
                    TrackCommon.seeAllClick("home avatar", categoryId)
                }
            } else {
                binding.viewMore.visibility = View.GONE
                binding.clContent.visibility = View.VISIBLE

                // The thumbnail URL is sized for a 109dp cell, and the WebP transformation applies
                // CenterCrop to animated WebP results too.
                val url = item.scaleHdThumbUrl(109.getDp())
                val placeholder = R.drawable.ic109_edit_photo_empty
                val errorDrawable = R.drawable.ic109_edit_photo_error

                binding.tvTemplateTitle.text = item.title
                binding.ivAvatarPic.corners(8.getDpf())
                Glide.with(binding.root.context)
                    .load(url)
                    .placeholder(placeholder)
                    .error(placeholder)
                    .error(errorDrawable)
                    .optionalTransform(
                        WebpDrawable::class.java,
                        WebpDrawableTransformation(MultiTransformation(CenterCrop()))
                    )
                    .into(binding.ivAvatarPic)

                binding.root.onLightClickListener {
                    // position indexes currentList; forwardAvatarPreviewPage maps it onto the
                    // filtered list.
                    forwardAvatarPreviewPage(categoryId, position)
                    TrackCommon.onHomeResourceItemClick(item, "homepage")
                }

                item.setTemplateLabel(
                    binding.ivLabel,
                    R.drawable.ic20_label_pro,
                    R.drawable.ic20_label_hot,
                    R.drawable.ic20_label_new
                )

                // A null id is reported as an empty string in both id fields.
                val id = item.id?.toString() ?: ""
                TrackCommon.resourceExposeShow(
                    binding.root,
                    id,
                    "template",
                    id,
                    categoryId,
                    item.title ?: ""
                )
            }
            // Margins are reset on every bind because holders are recycled: 16dp before the first
            // cell, and 16dp after the last only when it sits at position 2 or later, so a
            // two-cell strip gets no trailing margin.
            binding.root.layoutParams = (binding.root.layoutParams as ViewGroup.MarginLayoutParams).apply {
                leftMargin = if (position == 0) 16.getDp() else 0
                rightMargin =
                    if (position > 1 && position == itemCount - 1) 16.getDp() else 0
            }
        }

        private fun forwardAvatarPreviewPage(categoryId: String?, currentIndex: Int) {
            try {
                // An empty list makes the tap do nothing.
                if (currentList.isNotEmpty()) {
                    val page = pageInfo?.current_page ?: 0
                    val maxNum = pageInfo?.total ?: 0
                    val categoryIdInt = categoryId?.toIntOrNull() ?: -1
                    // The loader is kept in a field until detach and receives only nodes that have
                    // an id. It starts its own paging at the page after pageInfo's current one.
                    previewLoader = OmpResourceLoader(
                        categoryId = categoryIdInt,
                        page = page + 1,
                        maxNum = maxNum,
                        apiRequest = currentList.filter { it.id != null }.toMutableList(),
                    )

                    val routeCategoryId = categoryId?.toIntOrNull() ?: 0
                    // The index is shifted back by the id-less nodes before it so that it matches
                    // the filtered list: tapping position 3 when one of positions 0–2 has no id
                    // opens index 2.
                    ARouterForwardEx.forwardAvatarPreviewPage(
                        routeCategoryId,
                        currentIndex - currentList.take(currentIndex).count { it.id == null },
                        previewLoader!!,
                        "homepage",
                        entrance = "home avatar"
                    )

                }
            } catch (e: Exception) {
                // Any failure while building the loader or routing is only printed, and the tap
                // ends there.
                e.printStackTrace()
            }
        }
    }
}
