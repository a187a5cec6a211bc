/*
 * Renders home-screen talking-photo sections. Each outer row shows a localized title, a see-all
 * link to the category screen, and a horizontal list built by InnerTemplateAdapter. The caller
 * sets resourceList and pageInfo on the outer adapter, and every row passes the same resourceList
 * to its inner adapter, capped at the row's num plus one. The inner adapter turns its last visible
 * position into a more tile, and binds the rest as template cards with a cover, a label, exposure
 * tracking and a click that opens the preview. That click builds its loader from the inner list
 * and the shared pageInfo.
 */
package com.belrofen.video.module.main.v3.home.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.belrofen.video.module.common.extensions.getCBSI18nText
import com.belrofen.video.module.common.extensions.onLightClickListener
import com.belrofen.video.module.common.loader.OmpResourceLoader
import com.belrofen.video.module.common.omp.Pagination
import com.belrofen.video.module.common.omp.ResourceNode
import com.belrofen.video.module.common.recycler.binding.BindAdapter
import com.belrofen.video.module.common.recycler.diver.space
import com.belrofen.video.module.common.track.TrackCommon
import com.belrofen.video.module.edit.ex.setTemplateLabel
import com.belrofen.video.module.edit.ui.talking_photo.preview.TalkingPhotoPreviewActivity
import com.belrofen.video.module.main.v3.databinding.ItemHomeCommonTemplateBinding
import com.belrofen.video.module.main.v3.databinding.ItemHomeTalkingPhotoSubTemplateBinding
import com.belrofen.video.module.main.v3.home.entity.TalkingPhotoTemplateData
import com.belrofen.video.module.res.R
import com.ws.libs.utils.corners
import com.ws.libs.utils.dp
import com.ws.libs.utils.dpf
import com.ws.libs.utils.isFastClick
import kotlin.math.min
import router.PageRouter

class HomeTalkingPhotoTemplateAdapter :
    BindAdapter<TalkingPhotoTemplateData, ItemHomeCommonTemplateBinding>() {
    /**
     * Shared by all rows and read again on each bind, so a new value only shows once rows are
     * rebound.
     */
    var resourceList: List<ResourceNode>? = null
    /**
     * Read by inner cards when opening a preview: current_page plus one becomes the loader's page
     * index and total becomes its page size. When it is null these become 1 and 0.
     */
    var pageInfo: Pagination? = null

    override fun inflate(): (
        LayoutInflater,
        ViewGroup,
        Boolean,
    ) -> ItemHomeCommonTemplateBinding {
        return ItemHomeCommonTemplateBinding::inflate
    }

    override fun onBindView(
        binding: ItemHomeCommonTemplateBinding,
        data: TalkingPhotoTemplateData,
        position: Int,
    ) {
        data.title?.let { binding.tvTitle.text = it.getCBSI18nText("") }

        // The inner more tile uses the same route and tracking call, so both entry points open the
        // category screen with the id parsed as Int, falling back to 0 when it is missing or not
        // numeric.
        binding.tvSeeAll.onLightClickListener {
            PageRouter
                .getInstance()
                .build("/module_home/tp_category_activity")
                .withInt(
                    "ARG_ID",
                    data.categoryId?.toIntOrNull() ?: 0,
                ).navigation()
            TrackCommon.seeAllClick("talkingphoto", data.categoryId)
        }

        initRv(binding, data)
    }

    /**
     * 初始化二级rv列表
     */
    private fun initRv(
        binding: ItemHomeCommonTemplateBinding,
        data: TalkingPhotoTemplateData,
    ) {
        // Worked example: a null num defaults to 7, so a row allows up to 8 cells. With 20
        // resources finalNum is 8 and cell 7 is the more tile. With 5 resources finalNum is 5 and
        // cell 4 becomes the more tile. With none, the inner list is empty.
        val size = resourceList?.size ?: 0
        val num = data.num ?: 7
        val expectTotal = num + 1
        val finalNum = min(size, expectTotal)
        // A new inner adapter is made on each bind, so a recycled row never keeps the previous
        // row's categoryId or count.
        val adapter = InnerTemplateAdapter(num = finalNum, categoryId = data.categoryId)
        binding.rvTemplate.adapter = adapter
        adapter.submitList(resourceList ?: emptyList())
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): BindAdapter.ViewBindViewHolder<ItemHomeCommonTemplateBinding> {
        val holder = super.onCreateViewHolder(parent, viewType)
        // Configured at creation rather than in onBindView, so the layout manager and spacing are
        // applied once per holder instead of on every bind.
        holder.binding.rvTemplate.apply {
            layoutManager = LinearLayoutManager(parent.context, LinearLayoutManager.HORIZONTAL, false)
            setHasFixedSize(true)
            space(8.dp)
        }
        return holder
    }

    inner class InnerTemplateAdapter(
        val num: Int,
        val categoryId: String? = null,
    ) : BindAdapter<ResourceNode, ItemHomeTalkingPhotoSubTemplateBinding>() {
        /**
         * The last counted position is always the more tile, so when itemCount is 1 the only cell
         * is the more tile.
         */
        override fun getItemViewType(position: Int): Int =
            if (position == itemCount - 1) {
                TYPE_MORE
            } else {
                super.getItemViewType(position)
            }

        /**
         * Caps the visible cells at num even when currentList holds more resources.
         */
        override fun getItemCount(): Int = min(currentList.size, num)

        override fun inflate(): (
            LayoutInflater,
            ViewGroup,
            Boolean,
        ) -> ItemHomeTalkingPhotoSubTemplateBinding = ItemHomeTalkingPhotoSubTemplateBinding::inflate

        override fun onBindView(
            binding: ItemHomeTalkingPhotoSubTemplateBinding,
            data: ResourceNode,
            position: Int,
        ) {
            val itemViewType = getItemViewType(position)
            // Both child views are toggled in each branch because a recycled holder may have last
            // shown the other kind of cell.
            if (itemViewType == TYPE_MORE) {
                binding.viewMore.isVisible = true
                binding.clContent.isVisible = false
                binding.viewMore.onLightClickListener {
                    PageRouter
                        .getInstance()
                        .build("/module_home/tp_category_activity")
                        .withInt(
                            "ARG_ID",
                            categoryId?.toIntOrNull() ?: 0,
                        ).navigation()
                    TrackCommon.seeAllClick("talkingphoto", categoryId)
                }
            } else {
                binding.viewMore.isVisible = false
                binding.clContent.isVisible = true
                binding.tvTemplateTitle.text = data.title
                binding.ivTemplatePic.corners(8.dpf)
                Glide
                    .with(binding.root.context)
                    .load(data.talkingPhotoCoverUrl())
                    .placeholder(R.drawable.ic109_edit_photo_empty)
                    .error(R.drawable.ic109_edit_photo_error)
                    .dontAnimate()
                    .into(binding.ivTemplatePic)

                data.setTemplateLabel(
                    binding.ivLabel,
                    R.drawable.ic20_label_pro,
                    R.drawable.ic20_label_hot,
                    R.drawable.ic20_label_new,
                )
                binding.root.setOnClickListener {
                    if (binding.root.isFastClick()) return@setOnClickListener
                    val category = data.categories?.firstOrNull()?.slug.orEmpty()
                    val name = data.slug.orEmpty()
                    val id = data.id?.toString().orEmpty()
                    TrackCommon.talkingPhotoDefaultClick(
                        talkingPhotoCategory = category,
                        talkingPhotoID = id,
                        talkingPhotoName = name,
                        sourceEntrance = "home",
                        sourceModule = "home",
                        modelType = data.photoAvatarType,
                    )
                    // When the context is not an Activity nothing opens, but the click tracking
                    // above has already been sent.
                    val activity = binding.root.context as? Activity ?: return@setOnClickListener
                    // Resources with a null id are dropped from the loader list, so the start
                    // index subtracts how many null ids come before position. With ids [A, null,
                    // B] and position 2, one null comes before it, giving index 1, which is B in
                    // [A, B].
                    activity.startActivity(
                        TalkingPhotoPreviewActivity.generateIntent(
                            activity,
                            OmpResourceLoader(
                                templateType = categoryId?.toIntOrNull() ?: -1,
                                pageIndex = (pageInfo?.current_page ?: 0) + 1,
                                pageSize = pageInfo?.total ?: 0,
                                resources = currentList.filter { it.id != null }.toMutableList(),
                            ),
                            position - currentList.take(position).count { it.id == null },
                            "homepage",
                            "home",
                        ),
                    )
                }
                // Exposure tracking is attached only to content cards, never to the more tile.
                TrackCommon.resourceExposeShow(
                    view = binding.root,
                    templateId = data.id?.toString().orEmpty(),
                    contentType = "talkingphoto",
                    templateName = data.slug.orEmpty(),
                    categoryId = categoryId,
                    categoryName = data.title.orEmpty(),
                    modelType = data.photoAvatarType,
                )
            }

            // Both margins are set on every bind because holders are recycled between first,
            // middle and last positions. Position 0 gets the left margin. Only the last cell gets
            // the right margin, and only when it sits at position 2 or later, so lists of one or
            // two cells get no trailing margin.
            val params = binding.root.layoutParams as ViewGroup.MarginLayoutParams
            params.leftMargin =
                if (position == 0) {
                    16.dp
                } else {
                    0
                }
            params.rightMargin =
                if (position > 1 && position == itemCount - 1) {
                    16.dp
                } else {
                    0
                }
            binding.root.layoutParams = params
        }
    }

    companion object {
        /**
         * View type for the trailing more tile, checked in onBindView to choose which half of the
         * cell layout is shown.
         */
        private const val TYPE_MORE = 0x12
    }
}
