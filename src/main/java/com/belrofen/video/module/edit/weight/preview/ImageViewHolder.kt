/*
 * Binds a layer entity to a mirrorable image view in the edit preview. Each bind cancels the
 * previous URL-lookup coroutine, then applies mirroring, a replace-cover overlay and a mask clip
 * path, and finally loads the picture. Loading first checks the upload state and a cached
 * violation result, and either can swap the picture for a labelled icon drawable. Otherwise it
 * picks a local resource path, a cover or data file path, a cloud file id or a URL fetched in a
 * coroutine. In just-draw mode the bitmap is fetched blocking; otherwise the load is posted until
 * after layout, and board transform callbacks rescale the icon for placeholder states.
 */
package com.belrofen.video.module.edit.weight.preview

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Path
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.belrofen.video.module.common.driver.CloudException
import com.belrofen.video.module.common.extensions.getStr
import com.belrofen.video.module.common.glide.BlurTransformation
import com.belrofen.video.module.common.glide.CloudStorageUrl
import com.belrofen.video.module.common.glide.ColorFilterTransformation
import com.belrofen.video.module.common.omp.OmpResource
import com.belrofen.video.module.common.opt.OptHelper
import com.belrofen.video.module.common.project.LayerEntity
import com.belrofen.video.module.common.project.MaskEntity
import com.belrofen.video.module.common.project.TextEntity
import com.belrofen.video.module.common.project.isBackground
import com.belrofen.video.module.common.project.isFakeHuman
import com.belrofen.video.module.common.project.isHorizontalFlip
import com.belrofen.video.module.common.project.isHuman
import com.belrofen.video.module.common.project.isImage
import com.belrofen.video.module.common.project.isSticker
import com.belrofen.video.module.edit.ex.getCoverPath
import com.belrofen.video.module.edit.ui.edit.ProjectViewModel
import com.belrofen.video.module.edit.ui.edit.data.LayerTransform
import com.belrofen.video.module.edit.ui.edit.mask.MathPathUtils
import com.belrofen.video.module.edit.ui.edit.upload.CloudCensorHelper
import com.belrofen.video.module.edit.weight.MirrorImageView
import com.belrofen.video.module.edit.weight.TextIconDrawable
import com.belrofen.video.module.edit.weight.board.BoardView
import com.belrofen.video.module.res.R
import com.cydalin.drive.defined.ErrorCode
import com.ws.libs.utils.ScreenUtils
import com.ws.libs.utils.getDpf
import com.xiaocydx.sample.launchSafely
import java.io.File
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

class ImageViewHolder(
    private val imageView: MirrorImageView
) : LayerViewHolder(imageView), AdapterBoardView.OnTransformListener {

    /**
     * Built once and reused for the uploading, upload-failed and violation placeholders; each use
     * overwrites its drawable, text and scale.
     */
    private val iconDrawable by lazy {
        TextIconDrawable().apply {
            textSize = getDpf(10)
            textColor = -1191182337
        }
    }
    /**
     * Holds the coroutine started by loadImageAsync when no local or cloud source exists; it is
     * cancelled at the start of every bind so a lookup for an older layer stops before loading.
     */
    private var job: Job? = null
    /**
     * Set on each bind; the thumbnail callback compares it by identity to drop bitmaps for a layer
     * that was since replaced, and onTransform and updateUploadState read it.
     */
    private var item: LayerEntity? = null

    /**
     * Resolved again on every access through the activity's viewModels delegate, giving the
     * activity-scoped instance, or null when the view's context is not an AppCompatActivity.
     */
    private val projectViewModel: ProjectViewModel?
        get() {
            return (imageView.context as? AppCompatActivity)?.let {
                val viewModel: ProjectViewModel by it.viewModels()
                viewModel
            }
        }

    /**
     * The item is stored before loading so that the identity check in the thumbnail callback
     * compares against the layer being bound now.
     */
    override fun onBindViewHolder(item: LayerEntity) {
        job?.cancel()
        this.item = item
        super.onBindViewHolder(item)
        if (boardView?.selectApplyView == imageView) {
            boardView?.updateApply()
        }
        imageView.setMirror(item.isHorizontalFlip())
        setCover(item)
        loadImage(item)
        setMaskPath(item)
    }

    private fun setCover(item: LayerEntity) {
        // The cover shows only for a replaceable sticker that has no cloud file id, and only while
        // the board asks for the replace overlay; null clears a cover left by an earlier bind of
        // this recycled holder.
        val cover = if (isShowReplaceCover(item) && isDrawReplaceOverlay()) {
            ContextCompat.getDrawable(imageView.context, R.drawable.ic24_edit_addpic)
        } else {
            null
        }
        imageView.setCover(cover)
    }

    private fun isShowReplaceCover(layerEntity: LayerEntity): Boolean {
        return layerEntity.isSticker() && layerEntity.replace &&
            layerEntity.resource?.fileId.isNullOrEmpty()
    }

    private fun isDrawReplaceOverlay(): Boolean {
        return boardView?.isDrawReplaceOverlay == true
    }

    private fun setMaskPath(item: LayerEntity) {
        // A missing mask, a missing color or an unparsable color all end up transparent, the last
        // through the fallback of 0.
        val bgColor = item.mask?.bgColor?.let {
            TextEntity.parseColor(it, 0)
        } ?: Color.TRANSPARENT
        imageView.setPathBackGroundColor(bgColor)
        // A new builder is made per bind and captures this layer, so the view computes the clip
        // path from the current mask layout.
        imageView.setPathBuilder(LayoutPathBuilder(item))
    }

    /**
     * Builds a clip path by taking the mask shape's path, scaling it to the normalized layer size,
     * rotating it about its own center and moving that center to the layout position in view
     * pixels. Path, matrix and rect are reused across calls, so each getPath call overwrites the
     * Path it returned before.
     */
    class LayoutPathBuilder(val layerEntity: LayerEntity) : MirrorImageView.PathBuilder {

        private val path = Path()
        private val matrix = Matrix()
        private val rect = RectF()

        override fun getPath(view: MirrorImageView): Path? {
            val shape = layerEntity.mask ?: return null
            // A shape value with no matching type gives null and is handled like NONE, so no clip
            // is applied.
            val type = MaskEntity.Type.values().find { it.value == shape.shape }

            if (type == MaskEntity.Type.NONE || type == null) return null

            val layout = shape.layout
            MathPathUtils.getPath(path, type)
            path.computeBounds(rect, true)
            val originW = rect.width()
            val originH = rect.height()

            val viewWidth = view.width
            val viewHeight = view.height
            val imageSize = LayerTransform.getNormalizationSize(
                layout.scale_x,
                layout.scale_y,
                originW.toInt(),
                originH.toInt(),
                viewWidth,
                viewHeight
            )
            // Positions are fractions of the view size; position_x 0.5 on a view 1080 px wide
            // gives 540.
            val positionX = layout.position_x * viewWidth
            val positionY = layout.position_y * viewHeight
            val centerX = rect.centerX()
            val centerY = rect.centerY()

            matrix.reset()
            // Scaling about the shape's own center keeps that center fixed; bounds 100 px wide
            // with a normalized width of 300 give a factor of 3.
            matrix.postScale(
                imageSize.width / originW,
                imageSize.height / originH,
                centerX,
                centerY
            )
            matrix.postRotate(layout.rotation, centerX, centerY)
            // The translate runs after scale and rotate, so it moves the already-transformed shape
            // until its center sits on the layout position.
            matrix.postTranslate(positionX - centerX, positionY - centerY)
            path.transform(matrix)

            return path
        }
    }

    /**
     * Only a CloudException with the file-not-exist code returns true; any other throwable fails
     * the safe cast and compares null, giving false.
     */
    private fun isCouldFileNotEx(exception: Throwable): Boolean {
        return (exception as? CloudException)?.code == ErrorCode.ERR_CLOUD_FILE_NOT_EXIST
    }

    /**
     * A destroyed or finishing activity gives null so that no Glide request starts against it; a
     * context that is not an activity is returned as it is.
     */
    private fun context(): Context? {
        return (itemView.context as? Activity)?.let {
            if (it.isDestroyed || it.isFinishing) return null
            it
        } ?: itemView.context
    }

    /**
     * 上传中或者上传失败
     */
    private fun showUploadingOrUploadFail(layer: LayerEntity): Boolean {
        // In just-draw mode a layer that is uploading or failed is hidden rather than shown with a
        // placeholder.
        val isJustDraw = boardView?.isJustDraw == true
        val isUploadingOrFailed = layer.state == 1
                || layer.state == 2
        val path = layer.resource?.path.orEmpty()
        val isUploading = layer.state == 1
        // The value returned is the uploading-or-failed flag itself; apply only adds the view
        // changes as a side effect.
        return isUploadingOrFailed.apply {
            if (isUploadingOrFailed) {
                if (isJustDraw) {
                    imageView.visibility = View.GONE
                } else {
                    imageView.visibility = View.VISIBLE
                    val context = itemView.context
                    if (isUploading) {
                        iconDrawable.drawable = ContextCompat.getDrawable(context, R.drawable.ic40_edit_photo_empty)
                        iconDrawable.text = getStr(R.string.uploading)
                    } else {
                        iconDrawable.drawable = ContextCompat.getDrawable(context, R.drawable.ic40_edit_photo_error)
                        iconDrawable.text = getStr(R.string.upload_fail)
                    }
                    iconDrawable.setScale(1f, 1f)
                    // A local file, when there is one, is decoded at the size bound from getSize
                    // and set behind the icon as its background.
                    if (path.isNotEmpty()) {
                        val size = getSize(layer)
                        Glide.with(itemView.context)
                            .asBitmap()
                            .load(path)
                            .override(size.first, size.second)
                            .into(object : CustomTarget<Bitmap>() {
                                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                                    // Glide may finish after the holder was rebound, so the bitmap
                                    // is kept only if the same layer instance is still bound.
                                    if (item === layer) iconDrawable.bgBitmap = resource
                                }

                                override fun onLoadCleared(placeholder: Drawable?) {
                                }
                            })
                    } else {
                        iconDrawable.bgBitmap = null
                    }
                    imageView.setBackgroundColor(0xBF000000.toInt())
                    imageView.setImageDrawable(iconDrawable)
                    imageView.requestLayout()
                }
            }
        }
    }

    private fun loadImage(item: LayerEntity) {
        // When a placeholder was shown, visibility has already been set there and nothing else
        // loads.
        if (showUploadingOrUploadFail(item)) return
        imageView.visibility = if (item.visible) View.VISIBLE else View.GONE
        //判断是否违规
        val resPath = item.resource?.path.orEmpty()
        val cloudFileId = item.resource?.fileId.orEmpty()
        // Only the cached censor result is checked; setting state 3 makes onTransform rescale the
        // icon as it does for the upload states.
        if (cloudFileId.isNotEmpty() && CloudCensorHelper.isViolationCache(cloudFileId)) {
            item.state = 3
            iconDrawable.drawable = ContextCompat.getDrawable(imageView.context, R.drawable.ic32_edit_photo_illicit)
            iconDrawable.text = "素材违规"
            iconDrawable.setScale(1f, 1f)
            imageView.setBackgroundColor(0xBF000000.toInt())
            imageView.setImageDrawable(iconDrawable)
            imageView.requestLayout()
            return
        }

        // A missing or non-numeric resource id becomes 0.
        val resourceId = item.resource?.resourceId?.toIntOrNull() ?: 0
        // Stickers and fake humans use a cover path, humans use the first data file path, and
        // every other kind gets an empty string.
        val tempPath = if ((item.isSticker() || item.isFakeHuman())) {
            getCoverPath(resourceId)
        } else if (item.isHuman()) {
            OmpResource.getDataFilePaths(resourceId).firstOrNull().orEmpty()
        } else {
            ""
        }
        val justDraw = boardView?.isJustDraw == true
        // Scale type and background are reset on each bind because the placeholder paths set a
        // background color on this recycled view.
        imageView.scaleType = ImageView.ScaleType.FIT_XY
        OptHelper.setBackground(imageView, null)

        // Just-draw mode decodes on the calling thread and blocks it; otherwise the load is posted
        // so the view has a size for getSize.
        if (justDraw) {
            loadImageBySync(item, resPath, tempPath, cloudFileId)
        } else {
            imageView.requestLayout()
            imageView.post {
                loadImageAsync(item, resPath, tempPath, cloudFileId)
            }
        }
    }

    private fun loadImageBySync(
        item: LayerEntity,
        resPath: String,
        tempPath: String,
        cloudFileId: String
    ) {
        // Sources are tried in the order resource path, temp path, cloud file id; if none exists
        // the bitmap is null and the image is cleared.
        val bitmap = when {
            resPath.isNotEmpty() -> {
                getBitmap(item, resPath)
            }

            tempPath.isNotEmpty() -> {
                getBitmap(item, tempPath)
            }

            cloudFileId.isNotEmpty() -> {
                getBitmap(item, CloudStorageUrl(cloudFileId))
            }

            else -> null
        }
        imageView.setImageBitmap(bitmap)
    }

    private fun loadImageAsync(
        item: LayerEntity,
        resPath: String,
        tempPath: String,
        cloudFileId: String
    ) {
        val context = context() ?: return
        // Unlike the blocking path, the resource path is used here only for layers that are not
        // human, sticker or background; for example, a sticker that has both paths loads its temp
        // path.
        if (resPath.isNotEmpty() && !item.isHuman() && !item.isSticker() && !item.isBackground()) {
            val size = getSize(item)
            Glide.with(context)
                .load(resPath)
                .override(size.first, size.second)
                .applyTransform(item)
                .into(imageView)
        } else if (tempPath.isNotEmpty() && (!item.isHuman() || item.isFakeHuman())) {
            Glide.with(context)
                .load(File(tempPath))
                .applyTransform(item)
                .into(imageView)
        } else if (cloudFileId.isNotEmpty()) {
            Glide.with(context)
                .load(CloudStorageUrl(cloudFileId))
                .applyTransform(item)
                .into(imageView)
        } else {
            // Main.immediate runs the coroutine at once when already on the main thread; the media
            // image URL is the fallback only for image layers.
            job = scope.launchSafely(Dispatchers.Main.immediate) {
                // A picture layer with no file of its own shows the picture its media names (a recommended talking photo).
                val url = getUrl(item) ?: item.media?.imageUrl?.takeIf { item.isImage() }
                Glide.with(context)
                    .load(url)
                    .applyTransform(item)
                    .into(imageView)
            }.also {
                // Only a completion with the cloud file-not-exist error swaps in the empty-picture
                // drawable; cancellation from a rebind and other errors leave the view as it is.
                it.invokeOnCompletion {
                    if (it != null && it !is CancellationException && isCouldFileNotEx(it)) {
                        context()?.let { context ->
                            Glide.with(context)
                                .load(R.drawable.ic70_edit_pic_empty)
                                .centerInside()
                                .into(imageView)
                        }
                    }
                }
            }
        }
    }

    /**
     * Blocks until Glide decodes at the size from getSize; runCatching turns any failure into
     * null.
     */
    private fun getBitmap(item: LayerEntity, loadUri: Any?): Bitmap? {
        return runCatching {
            val size = getSize(item)
            Glide.with(itemView.context)
                .asBitmap()
                .load(loadUri)
                .applyTransform(item)
                .submit(size.first, size.second)
                .get()
        }.getOrNull()
    }

    private fun <T> RequestBuilder<T>.applyTransform(item: LayerEntity): RequestBuilder<T> {
        // When no transformation applies, the request is returned unchanged.
        return getTransformations(item)?.let { transform(it) } ?: this
    }

    private fun getTransformations(item: LayerEntity): MultiTransformation<Bitmap>? {
        // Blur needs both radius and sampling to be nonzero, and it runs before the color filter;
        // radius 10 with sampling 0 and a nonzero filter gives only the color filter.
        return if (
            item.blurRadius != 0 &&
            item.blurSampling != 0 &&
            item.colorFilter != 0
        ) {
            MultiTransformation(
                BlurTransformation(item.blurRadius, item.blurSampling),
                ColorFilterTransformation(item.colorFilter)
            )
        } else if (item.blurRadius != 0 && item.blurSampling != 0) {
            MultiTransformation(BlurTransformation(item.blurRadius, item.blurSampling))
        } else if (item.colorFilter != 0) {
            MultiTransformation(ColorFilterTransformation(item.colorFilter))
        } else {
            null
        }
    }

    /**
     * Each side is capped by the view size, or by the project size before layout, and then by the
     * screen; an overWidth of 4000 with a 900 px view on a 1080 px screen gives 900.
     */
    private fun getSize(item: LayerEntity): Pair<Int, Int> {
        val screenWidth = ScreenUtils.getScreenWidth(itemView.context)
        val screenHeight = ScreenUtils.getScreenHeight(itemView.context)
        val maxWidth = if (imageView.width > 0) imageView.width else projectWidth
        val maxHeight = if (imageView.height > 0) imageView.height else projectHeight

        val overWidth = item.media.overWidth.coerceAtMost(maxWidth).coerceAtMost(screenWidth)
        val overHeight = item.media.overHeight.coerceAtMost(maxHeight).coerceAtMost(screenHeight)
        return Pair(overWidth, overHeight)
    }

    /**
     * Reacts only to transforms of this holder's own view, and only while scaling or when a
     * transform ends.
     */
    override fun onTransform(view: View, state: Operate) {
        val item = item ?: return
        if (view !== imageView) return
        if (state == Operate.SCALING || state == Operate.TRANSFORM_END) {
            if (item.isSticker() && item.replace &&
                item.resource?.fileId.orEmpty().isEmpty()
            ) {
                imageView.invalidate()
            }
            // States 1, 2 and 3 show the icon drawable, so it is given the view's current scale.
            if (item.state == 2 ||
                item.state == 1 ||
                item.state == 3
            ) {
                imageView.invalidate()
                iconDrawable.setScale(view.scaleX, view.scaleY)
            }
        }
    }

    /**
     * Reruns loadImage with the stored layer so that a changed state picks the placeholder or the
     * picture; before the first bind it does nothing.
     */
    fun updateUploadState() {
        val item = this.item ?: return
        loadImage(item)
    }
}
