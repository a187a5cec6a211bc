/*
 * Shows up to num avatar templates of one category in a row, with the final slot replaced by a
 * see-all tile. getItemCount caps the list and getItemViewType marks the last visible position, so
 * onBindView takes one of two branches: the see-all tile opens the category screen, while a
 * template cell loads its thumbnail through Glide, sets its label and exposure tracking, and opens
 * the details screen on click. That click first publishes the template list on LiveDataBus and
 * then navigates, so the bus value is set before the details screen opens. Margins are applied
 * after either branch.
 */
package com.belrofen.video.module.main.v3.home.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import com.bumptech.glide.Glide
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.alibaba.android.arouter.launcher.ARouter
import com.belrofen.video.module.common.bus.LiveDataBus
import com.belrofen.video.module.common.extensions.isLowMemoryDevice
import com.belrofen.video.module.common.extensions.onLightClickListener
import com.belrofen.video.module.common.omp.ResourceNode
import com.belrofen.video.module.common.omp.ResourcesPackage
import com.belrofen.video.module.common.recycler.binding.BindAdapter
import com.belrofen.video.module.common.track.TrackCommon
import com.belrofen.video.module.edit.ex.setTemplateLabel
import com.belrofen.video.module.main.v3.databinding.ItemHomeAvatarSubTemplateBinding
import com.belrofen.video.module.res.R
import com.ws.libs.utils.ClickUtils
import com.ws.libs.utils.corners
import com.ws.libs.utils.dp
import com.ws.libs.utils.dpf
import kotlin.math.min

class InnerAvatarTemplateAdapter(
    val categoryId: String?,
    val num: Int
) :
    BindAdapter<ResourceNode, ItemHomeAvatarSubTemplateBinding>() {

    companion object {
        /**
         * Returned only for the last visible position; the node bound at that position is not
         * shown.
         */
        private const val TYPE_MORE = 18
    }

    /**
     * The published list drops nodes with a null id, so index is shifted by the null-id nodes
     * before it. Example: [A, null-id, B, C] with index 2 gives 2 - 1 = 1, which is B in [A, B,
     * C]. A fast repeated click on the same root returns early and does nothing.
     */
    private fun forwardDetailActivity(binding: ItemHomeAvatarSubTemplateBinding, index: Int) {
        if (ClickUtils.isFastClick(binding.root)) return
        LiveDataBus.get().with<ResourcesPackage>("ACTION_MAIN_TEMPLETE_SOURCE").value =
            ResourcesPackage(
                currentList.filter { it.id != null },
                index - currentList.take(index).count { it.id == null },
                2,
                true,
                categoryId?.toIntOrNull() ?: 0,
                false
            )
        // A null or non-numeric categoryId falls back to 0 here and in the category screen route.
        ARouter.getInstance().build("/module_home/templete_details_ctivity")
            .withTransition(
                R.anim.anim_enter_right_slide,
                R.anim.anim_enter_left_slide
            ).withInt("ARG_ID", categoryId?.toIntOrNull() ?: 0).withString("ARG_TYPE", "")
            .withInt("ARG_ORIGIN_ID", categoryId?.toIntOrNull() ?: 0)
            .withInt("ACTION_FROM_WHERE", 0)
            .withBoolean("ARG_IS_VERTICAL", true).withString("ARG_SOURCE", "homepage")
            .navigation(binding.root.context as Activity)
    }

    override fun getItemCount(): Int {
        // Example: 20 nodes with num 6 gives 6 slots; slot 5 is the see-all tile, so 5 templates
        // show. With 3 nodes and num 6, the third node's slot becomes the tile.
        return min(currentList.size, num)
    }

    // The last visible slot is the "see all" entry.
    override fun getItemViewType(position: Int): Int {
        return if (position == itemCount - 1) TYPE_MORE else super.getItemViewType(position)
    }

    override fun inflate(): (LayoutInflater, ViewGroup?, Boolean) -> ItemHomeAvatarSubTemplateBinding {
        return { inflater, parent, attach ->
            ItemHomeAvatarSubTemplateBinding.inflate(inflater, parent, attach)
        }
    }

    override fun onBindView(
        binding: ItemHomeAvatarSubTemplateBinding,
        item: ResourceNode,
        position: Int
    ) {
        // Visibility is set in both branches because a recycled view may come from the other
        // branch.
        if (getItemViewType(position) == TYPE_MORE) {
            binding.viewMore.isVisible = true
            binding.clContent.isVisible = false
            binding.viewMore.onLightClickListener {
                ARouter.getInstance()
                    .build("/module_home/template_category_activity")
                    .withInt("ARG_ID", categoryId?.toIntOrNull() ?: 0)
                    .navigation()
                TrackCommon.seeAllClick(
                    "template",
                    categoryId
                )
            }
        } else {
            binding.viewMore.isVisible = false
            binding.clContent.isVisible = true

            // The thumbnail URL is requested at the 109dp cell size.
            val thumbUrl = item.scaleThumbUrl(109.dp)
            val resPlaceholder = R.drawable.ic109_edit_photo_empty
            val errorPlaceholder = R.drawable.ic109_edit_photo_error

            binding.tvTemplateTitle.text = item.title
            binding.ivAvatarPic.corners(8.dpf)

            // Low-memory devices decode a static bitmap in RGB_565, which uses 2 bytes per pixel
            // instead of 4. Other devices keep animated WebP, with CenterCrop applied through
            // WebpDrawableTransformation.
            if (isLowMemoryDevice()) {
                Glide.with(binding.root.context).asBitmap()
                    .format(DecodeFormat.PREFER_RGB_565)
                    .load(thumbUrl)
                    .placeholder(resPlaceholder)
                    .transform(CenterCrop())
                    .error(errorPlaceholder)
                    .into(binding.ivAvatarPic)
            } else {
                Glide.with(binding.root.context)
                    .load(thumbUrl)
                    .placeholder(resPlaceholder)
                    .error(errorPlaceholder)
                    .optionalTransform(
                        WebpDrawable::class.java,
                        WebpDrawableTransformation(MultiTransformation(CenterCrop()))
                    )
                    .into(binding.ivAvatarPic)
            }

            // position is captured at bind time and later used as the index into currentList.
            binding.root.setOnClickListener {
                forwardDetailActivity(binding, position)
                TrackCommon.onHomeResourceItemClick(item, "homepage")
            }

            item.setTemplateLabel(
                binding.ivLabel,
                R.drawable.ic20_label_pro,
                R.drawable.ic20_label_hot,
                R.drawable.ic20_label_new
            )

            // A null id is reported as an empty string for both the id and the type.
            TrackCommon.resourceExposeShow(
                binding.root,
                item.id?.toString().orEmpty(),
                "template",
                type = item.id?.toString().orEmpty(),
                source = categoryId,
                name = item.title.orEmpty(),
            )
        }
        // Both margins are reset on every bind, so a recycled view never keeps an edge margin. The
        // right margin applies only when the last position is above 1; with one or two items the
        // last cell gets none.
        binding.root.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            leftMargin = if (position == 0) 16.dp else 0
            rightMargin =
                if (position > 1 && position == itemCount - 1) 16.dp else 0
        }
    }
}
