/*
 * Binds a LayerEntity to a view on the preview board. Binding sets the view's visibility,
 * rotation, position, size ratios and edit permissions through its BoardView.LayoutParams, and the
 * suspend helpers resolve an image path for the layer. Path lookup tries a local cover, then an
 * OMP resource path, then a downloaded cloud cover. Project sizes come from the parent
 * PreviewBoardView, so until the view sits inside one, binding falls back to wrap-content sizing.
 */
package com.belrofen.video.module.edit.weight.preview

import android.content.Context
import android.content.ContextWrapper
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.belrofen.video.module.common.driver.CloudHelper
import com.belrofen.video.module.common.omp.ResourceType
import com.belrofen.video.module.common.project.LayerEntity
import com.belrofen.video.module.common.project.MediaEntity
import com.belrofen.video.module.common.project.ProjectConfigEntity
import com.belrofen.video.module.common.project.isBackground
import com.belrofen.video.module.common.project.isCircleShape
import com.belrofen.video.module.common.project.isFakeHuman
import com.belrofen.video.module.common.project.isHuman
import com.belrofen.video.module.common.project.isImage
import com.belrofen.video.module.common.project.isRectShape
import com.belrofen.video.module.common.project.isShape
import com.belrofen.video.module.common.project.isSticker
import com.belrofen.video.module.common.project.isSubTitle
import com.belrofen.video.module.common.project.isText
import com.belrofen.video.module.common.project.isVideo
import com.belrofen.video.module.edit.ex.getCoverPath
import com.belrofen.video.module.edit.ex.getOmpResourcePath
import com.belrofen.video.module.edit.ui.edit.data.LayerTransform
import com.belrofen.video.module.edit.weight.board.BoardView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

open class LayerViewHolder(val view: View) : ViewHolder<LayerEntity>(view) {

    companion object {
        const val MIN_WIDTH = 300
        const val MIN_HEIGHT = 300
        private const val TAG = "LayerViewHolder"
    }

    // A non-empty URL without a host is treated as a cloud file id.
    private fun isCloud(url: String?): Boolean {
        if (url.isNullOrEmpty()) return false
        val uri = Uri.parse(url)
        return uri.host.isNullOrEmpty()
    }

    /**
     * Returns null when the resource has no non-empty fileId. For video or sticker layers whose
     * imageUrl has no host, the imageUrl wins: fileId "a" with host-less imageUrl "b" gives "b",
     * while an imageUrl with a host gives "a".
     */
    fun getCloudCoverId(layerEntity: LayerEntity): String? {
        val coverId = layerEntity.resource?.fileId?.takeIf { it.isNotEmpty() }
            ?: return null
        val url = layerEntity.media?.imageUrl
        return if (((layerEntity.isVideo() || layerEntity.isSticker()) && isCloud(url))) {
            url
        } else {
            coverId
        }
    }

    /**
     * Suspends while CloudHelper downloads the chosen id, then returns the local file path of that
     * download.
     */
    suspend fun getCloudCoverPath(
        layerEntity: LayerEntity,
    ): String? {
        val cloudCoverId = getCloudCoverId(layerEntity) ?: return null
        return CloudHelper.download(cloudCoverId).filePath
    }

    suspend fun getUrl(
        layerEntity: LayerEntity,
    ): String? {
        val type = when {
            layerEntity.isBackground() -> ResourceType.BACKGROUND
            layerEntity.isHuman() -> ResourceType.AVATAR
            layerEntity.isSticker() -> ResourceType.STICKER
            else -> ResourceType.ALL
        }
        // Image and video layers, and layers with an empty resourceId, drop to null here, so they
        // skip resource lookup entirely.
        val resourceId = layerEntity.resource?.resourceId
            ?.takeIf { it.isNotEmpty() && !layerEntity.isImage() && !layerEntity.isVideo() }
        // A non-numeric id also ends here; an empty or null cloud path becomes null rather than
        // "".
        val resId = resourceId?.toIntOrNull()
            ?: return getCloudCoverPath(
                layerEntity
            ).takeIf { !it.isNullOrEmpty() }
        // Sticker, background and fake-human layers prefer the cover path, then the first resource
        // path, then the cloud cover. The cover is checked again after the resource lookup.
        return if (layerEntity.isSticker() || layerEntity.isBackground() || layerEntity.isFakeHuman()) {
            getCoverPath(resId)
                .takeIf { it.isNotEmpty() }
                ?: getOmpResourcePath(resId, type.value)?.firstOrNull()?.let { path ->
                    // Prefer the cover once the resource is available
                    getCoverPath(resId).takeIf { it.isNotEmpty() } ?: path
                }
                ?: getCloudCoverPath(layerEntity).takeIf { !it.isNullOrEmpty() }

        } else {
            // All other layers use the first resource path of the mapped type, falling back to the
            // cloud cover.
            getOmpResourcePath(resId, type.value)
                ?.firstOrNull()
                ?: getCloudCoverPath(layerEntity).takeIf { !it.isNullOrEmpty() }
        }
    }

    /**
     * This is null while the view is detached or its parent is a different ViewGroup, which makes
     * project and both project sizes fall back.
     */
    val boardView: PreviewBoardView?
        get() {
            return itemView.parent as? PreviewBoardView
        }

    val project: ProjectConfigEntity?
        get() = boardView?.project

    /**
     * The project width is capped at 1080, so a width of 2160 gives 1080 and 720 stays 720.
     * Without a project the result is 1080.
     */
    private val maxWidth: Int
        get() = project?.width?.coerceAtMost(1080) ?: 1080

    private val maxHeight: Int
        get() = project?.height?.coerceAtMost(1920) ?: 1920

    val projectWidth
        get() = project?.width ?: 0

    val projectHeight
        get() = project?.height ?: 0

    /**
     * The media width is clamped to at least 300, then to at most maxWidth. A width of 100 gives
     * 300, but when maxWidth is 200 the result is 200. A null media or width gives 400.
     */
    val MediaEntity?.overWidth: Int
        get() = this?.width?.toInt()?.coerceAtLeast(MIN_WIDTH)?.coerceAtMost(maxWidth) ?: 400

    val MediaEntity?.overHeight: Int
        get() = this?.height?.toInt()?.coerceAtLeast(MIN_HEIGHT)?.coerceAtMost(maxHeight) ?: 400

    /**
     * Divides the project width by the board's offsetWidth. For example, 1080 / 540 gives 2. While
     * the board's width is 0 the result is 0.
     */
    fun getViewRatio(): Float {
        // A missing boardView is not caught here and divides by 1, returning projectWidth.
        if (boardView?.width == 0) return 0f
        return projectWidth.toFloat() / (boardView?.offsetWidth?.toFloat() ?: 1f)
    }

    /**
     * Walks the ContextWrapper chain until an AppCompatActivity is found, or returns null.
     */
    private fun Context.findActivity(): AppCompatActivity? {
        var ctx: Context? = this
        while (ctx is ContextWrapper) {
            if (ctx is AppCompatActivity) return ctx
            ctx = ctx.baseContext
        }
        return null
    }

    /**
     * Evaluated on every access: the activity's lifecycleScope first, then the view tree's
     * lifecycle owner, and otherwise a new MainScope.
     */
    val scope: CoroutineScope
        get() = view.context.findActivity()?.lifecycleScope
            ?: view.findViewTreeLifecycleOwner()?.lifecycleScope
            ?: MainScope()

    override fun onBindViewHolder(item: LayerEntity) {
        view.isVisible = item.visible
        val layout = item.layout
        val media = item.media
        // Scale is reset on each bind; rotation and position default to 0 and to the center (0.5,
        // 0.5) when the layout is missing.
        view.scaleX = 1f
        view.scaleY = 1f
        view.rotation = layout?.rotation ?: 0f
        // The cast throws unless the view was given BoardView.LayoutParams.
        val layoutParams = view.layoutParams as BoardView.LayoutParams
        layoutParams.positionX = layout?.position_x ?: 0.5f
        layoutParams.positionY = layout?.position_y ?: 0.5f
        // Text layers, and layers without a layout or a usable project size, wrap their content,
        // and both ratios are zeroed.
        if (item.isText() || layout == null || (project?.width == 0 || project?.height == 0) || project == null) {
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            layoutParams.dimenVerticalRatio = 0f
            layoutParams.dimenHorizontalRatio = 0f
        } else if (item.isShape()) {
            // This is non-null here, because the previous branch already handled a null project.
            val project = project!!
            // Shapes use the project size as their base, so the project dimensions are passed as
            // both the source and the target size.
            val dimenRatio = LayerTransform.getDimenRatio(
                layout.scale_x, layout.scale_y,
                project.width, project.height, projectWidth, projectHeight
            )
            val borderScale =
                LayerTransform.getShapeBorderScaleX(item.shape?.borderWidth ?: 0f)
            // Scales the horizontal border into vertical units. With 1080×1920 and borderScale
            // 0.01 the result is 0.005625. Each value is added twice, once per side.
            val borderScaleY = borderScale * projectWidth / projectHeight
            layoutParams.dimenHorizontalRatio = dimenRatio.x + borderScale * 2
            layoutParams.dimenVerticalRatio = dimenRatio.y + borderScaleY * 2
        } else if (media != null) {
            val dimenRatio = LayerTransform.getDimenRatio(
                layout.scale_x, layout.scale_y,
                media.width.toInt().coerceAtLeast(1), media.height.toInt().coerceAtLeast(1),
                projectWidth, projectHeight
            )
            layoutParams.dimenHorizontalRatio = dimenRatio.x
            layoutParams.dimenVerticalRatio = dimenRatio.y
        } else {
            // Non-subtitle layers without media keep whatever ratios these reused LayoutParams
            // already hold.
            if (item.isSubTitle()) {
                LayerTransform.getSubTitleViewParams(
                    item, layoutParams, projectWidth,
                    projectHeight
                )
            }
        }
        // Backgrounds cannot be removed, selected or scaled. Subtitles cannot be removed or scaled
        // but follow selectAble.
        layoutParams.isRemoveAble = !item.isBackground() && !item.isSubTitle()
        layoutParams.isSelectAble = if (item.isBackground()) false else item.selectAble
        layoutParams.isScaleAble = when {
            item.isBackground() -> false
            item.isSubTitle() -> false
            else -> true
        }
        layoutParams.isMirrorAble = item.isImage() || item.isSticker() || item.isHuman() || item.isVideo()
        // Every shape expands sideways, but only rect and circle shapes expand vertically.
        layoutParams.isExpandLeft = item.isShape()
        layoutParams.isExpandRight = item.isShape()
        layoutParams.isExpandTop = item.isRectShape() || item.isCircleShape()
        layoutParams.isExpandBottom = item.isRectShape() || item.isCircleShape()
        // Reassigning the params makes the view pick up the new values and request a layout.
        view.layoutParams = layoutParams
    }
}
