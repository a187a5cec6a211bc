/*
 * Turns each scene layer into a board child: onCreateViewHolder picks a holder and view by the
 * layer's kind. Each holder's onBindViewHolder runs the LayerViewHolder binding first and then
 * fills in its own content. Text holders take color, background, alignment and pixel size from the
 * layer's text, and plain image holders load the media URL through Glide.
 */
package com.belrofen.video.module.edit.weight.preview

import android.view.Gravity
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.belrofen.video.module.common.project.LayerEntity
import com.belrofen.video.module.common.project.TextEntity
import com.belrofen.video.module.common.project.isBackground
import com.belrofen.video.module.common.project.isImage
import com.belrofen.video.module.common.project.isShape
import com.belrofen.video.module.common.project.isSticker
import com.belrofen.video.module.common.project.isVideo
import com.belrofen.video.module.common.project.isSubTitle
import com.belrofen.video.module.common.project.isText
import com.belrofen.video.module.edit.di.TextMeasurer
import com.belrofen.video.module.edit.weight.MirrorImageView
import com.belrofen.video.module.edit.weight.shape.ComplexShapeView

/** The scene's layers as board views: shapes, text and subtitles, media layers (masks, flips, filters, upload states), and plain images for the rest. */
class PreviewBoardAdapter : AdapterBoardView.Adapter<LayerEntity>() {

    /**
     * The checks run in order, so a layer matching more than one kind gets the first match's
     * holder; a layer of none of the listed kinds falls to an ImageView whose FIT_XY stretches the
     * picture over the layer's bounds.
     */
    override fun onCreateViewHolder(board: AdapterBoardView, item: LayerEntity): ViewHolder<LayerEntity> = when {
        item.isShape() -> ShapeViewHolder(ComplexShapeView(board.context))
        item.isText() || item.isSubTitle() -> TextHolder(TextView(board.context).apply { gravity = Gravity.CENTER })
        item.isImage() || item.isSticker() || item.isVideo() || item.isBackground() -> ImageViewHolder(MirrorImageView(board.context))
        else -> ImageHolder(ImageView(board.context).apply { scaleType = ImageView.ScaleType.FIT_XY })
    }

    class TextHolder(val textView: TextView) : LayerViewHolder(textView) {
        override fun onBindViewHolder(item: LayerEntity) {
            super.onBindViewHolder(item)
            // Without a text entity the binding stops after the base binding, leaving the view's
            // text and colors untouched.
            val text = item.text ?: return
            textView.text = text.textData
            // The fallbacks are -1 for opaque white text and 0 for a transparent background.
            textView.setTextColor(TextEntity.parseColor(text.textColor, -1))
            textView.setBackgroundColor(TextEntity.parseColor(text.backgroundColor, 0))
            textView.gravity = text.align
            // Sized in project pixels as TextMeasurer measures it (getSubTitleViewParams places a subtitle by that
            // height, setSubNormalization saves by this view's); the board shows the project scaled down.
            val ratio = getViewRatio()
            val size = TextMeasurer().getPixelSize(text, projectWidth, projectHeight)
            // For example, a 48 px project size at ratio 2 draws at 24 px; a ratio of zero or less
            // uses the size unscaled rather than dividing by it.
            textView.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, if (ratio > 0f) size / ratio else size)
        }
    }

    class ImageHolder(val imageView: ImageView) : LayerViewHolder(imageView) {
        override fun onBindViewHolder(item: LayerEntity) {
            super.onBindViewHolder(item)
            val url = item.media?.imageUrl
            // A missing or empty URL clears the drawable instead of starting a load.
            if (url.isNullOrEmpty()) imageView.setImageDrawable(null)
            else Glide.with(imageView).load(url).into(imageView)
        }
    }
}
