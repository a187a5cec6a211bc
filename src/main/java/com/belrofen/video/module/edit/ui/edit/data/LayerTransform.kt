/*
 * Converts layer sizes and positions between pixels on a board and values normalized to the
 * parent, and back. Most conversions start from getStandardSize: the largest box with the
 * content's aspect ratio that fits in the parent, or the whole parent for text. A normalized scale
 * is a pixel size divided by that box, and a normalized position is the layer's centre as a
 * fraction of the parent. The subtitle helpers measure one line of text with StaticLayout and
 * write BoardView.LayoutParams, or write the view's placement back into the layer's layout. They
 * share the transform matrix.
 */
package com.belrofen.video.module.edit.ui.edit.data

import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.RectF
import android.os.Build
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils
import android.util.Size
import android.util.SizeF
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.belrofen.video.module.common.project.LayerEntity
import com.belrofen.video.module.common.project.LayoutEntity
import com.belrofen.video.module.common.project.TextEntity
import com.belrofen.video.module.common.project.isSubTitle
import com.belrofen.video.module.edit.di.OmpFontManager
import com.belrofen.video.module.edit.di.TextMeasurer
import com.belrofen.video.module.edit.weight.board.BoardView
import com.belrofen.video.module.edit.weight.shape.ComplexShapeView
import java.util.Objects
import kotlin.math.abs

object LayerTransform {

    //使用复用 transformMatrix
    val transform = Matrix()

    fun getNormalizationSize(
        normalizationScaleX: Float,
        normalizationScaleY: Float,
        width: Int,
        height: Int,
        parentWidth: Int,
        parentHeight: Int
    ): SizeF {
        // Returns the layer's pixel size, which is the standard box times the normalized scale.
        // Example: a 1000x500 image in a 1080x1920 parent gets a 1080x540 box, so a scale of 0.5
        // gives 540x270.
        if (width <= 0 || height < 0 || normalizationScaleX <= 0 || normalizationScaleY < 0) {
            return SizeF(0f, 0f)
        }
        val standardSize = getStandardSize(
            width.toFloat(),
            height.toFloat(),
            parentWidth,
            parentHeight
        )
        val nw = standardSize.width
        val nh = standardSize.height
        return SizeF(nw * normalizationScaleX, nh * normalizationScaleY)
    }
    fun getStandardSize(
        width: Float,
        height: Float,
        parentWidth: Int,
        parentHeight: Int,
        isText: Boolean = false
    ): SizeF {

        // Text is measured against the whole parent, so a text layer's scale is its pixel size
        // over the parent size.
        if (isText) {
            return SizeF(
                parentWidth.toFloat(),
                parentHeight.toFloat()
            )
        }
        val imageRatio = width / height
        val parentRatio = parentWidth.toFloat() / parentHeight.toFloat()
        var nw = parentWidth.toFloat()
        var nh = parentHeight.toFloat()
        // A wider aspect ratio than the parent fills the width; otherwise the height is filled.
        // Example: 500x1000 in 1080x1920 gives 0.5 < 0.5625, so nh = 1920 and nw = 960.
        if (imageRatio > parentRatio) {
            nh = nw / imageRatio
        } else {
            nw = nh * imageRatio
        }
        // When width and height are both 0, the ratio is NaN and a 0.5x0.5 box is returned
        // instead.
        if (nw.isNaN() || nh.isNaN()) {
            return SizeF(0.5f, 0.5f)
        }
        return SizeF(
            nw,
            nh
        )
    }


    fun getNormalizationLeftTop(
        normalizationPosition: PointF,
        normalizationScale: PointF,
        size: Size,
        parentSize: Size
    ): PointF {
        if (size.width <= 0 || size.height < 0 || normalizationScale.x <= 0 || normalizationScale.y < 0) {
            return PointF(0f, 0f)
        }
        val standardSize = getStandardSize(
            size.width.toFloat(),
            size.height.toFloat(),
            parentSize.width,
            parentSize.height
        )
        val nw = standardSize.width
        val nh = standardSize.height

        val scaledWidth = nw * normalizationScale.x
        val scaledHeight = nh * normalizationScale.y
        // Example: position (0.5, 0.5) in 1080x1920 with a scaled size of 540x270 gives a centre
        // of (540, 960), so left = 270 and top = 825.
        val centerX = normalizationPosition.x * parentSize.width
        val centerY = normalizationPosition.y * parentSize.height

        val left = centerX - (scaledWidth / 2)
        val top = centerY - (scaledHeight / 2)

        return PointF(left, top)
    }

    fun getNormalizationScale(
        width: Float,
        height: Float,
        parentWidth: Int,
        parentHeight: Int,
        isText: Boolean = false
    ): PointF {
        val result = PointF(0f, 0f)
        if (width <= 0 || height < 0 || parentWidth <= 0 || parentHeight <= 0) {
            return result
        }
        val standardSize = getStandardSize(width, height, parentWidth, parentHeight, isText)
        val nw = standardSize.width
        val nh = standardSize.height
        // Inverse of getNormalizationSize: 540x270 in a 1080x540 box gives (0.5, 0.5).
        result.x = width / nw
        result.y = height / nh
        return result
    }

    fun getNormalizationScale(
        view: View,
        parentWidth: Int,
        parentHeight: Int
    ): PointF {
        val result = PointF(0f, 0f)

        // Uses the drawn size, including the view's own scale; a TextView is scaled against the
        // whole parent.
        val viewWidth = view.width * view.scaleX
        val viewHeight = view.height * view.scaleY

        if (viewWidth <= 0 || viewHeight < 0 || parentWidth <= 0 || parentHeight <= 0) {
            return result
        }
        return getNormalizationScale(
            viewWidth,
            viewHeight,
            parentWidth,
            parentHeight,
            isText = view is TextView
        )
    }

    fun getNormalizationScale(
        toWidth: Float,
        toHeight: Float,
        sourceWidth: Int,
        sourceHeight: Int,
        parentWidth: Int,
        parentHeight: Int,
        isText: Boolean = false
    ): PointF {
        val result = PointF(0f, 0f)
        // Divides the target pixel size by the box of the source's aspect ratio, so the new scale
        // stays relative to the source content.
        if (toWidth <= 0 || toHeight < 0 || parentWidth <= 0 || parentHeight <= 0) {
            return result
        }
        val standardSize =
            getStandardSize(
                sourceWidth.toFloat(),
                sourceHeight.toFloat(),
                parentWidth,
                parentHeight,
                isText
            )
        val nw = standardSize.width
        val nh = standardSize.height
        result.x = toWidth / nw
        result.y = toHeight / nh
        return result
    }

    fun getDimenRatio(
        normalizationScaleX: Float,
        normalizationScaleY: Float,
        width: Int,
        height: Int,
        parentWidth: Int,
        parentHeight: Int
    ): PointF {
        if (width <= 0 || height < 0 || normalizationScaleX <= 0 || normalizationScaleY < 0) {
            return PointF(0f, 0f)
        }
        val standardSize = getStandardSize(
            width.toFloat(),
            height.toFloat(),
            parentWidth,
            parentHeight
        )
        val nw = standardSize.width
        val nh = standardSize.height
        // Same size as getNormalizationSize, but as fractions of the parent: 540x270 in 1080x1920
        // gives (0.5, about 0.14).
        return PointF(
            (nw * normalizationScaleX) / parentWidth,
            (nh * normalizationScaleY) / parentHeight
        )
    }

    fun getShapeBorderPx(
        borderWidth: Float,
        parentWidth: Int
    ): Float {
        val multiple = getShapeBorderScaleX(borderWidth)
        return multiple * parentWidth
    }

    fun getShapeBorderScaleX(
        borderWidth: Float
    ): Float {
        // Border width is counted in 1/600ths of the parent width: 6 gives 0.01, which is 10.8 px
        // on a 1080-wide parent.
        return borderWidth / 600
    }

    fun getShapeScale(view: ComplexShapeView, parentWidth: Int, parentHeight: Int): PointF {
        val params = view.layoutParams
        if (params !is BoardView.LayoutParams) {
            return PointF(1f, 1f)
        }
        // The dimension ratios times the view's scale, less the border on both sides as a fraction
        // of the parent; params that are not BoardView.LayoutParams give (1, 1).
        val scaleWidth = (params.dimenHorizontalRatio * view.scaleX)
        val scaleHeight = (params.dimenVerticalRatio * view.scaleY)

        val borderRatioX = (view.borderWidth * view.scaleX) / parentWidth
        val borderRatioY = (view.borderWidth * view.scaleY) / parentHeight
        return PointF(
            scaleWidth - borderRatioX * 2,
            scaleHeight - borderRatioY * 2
        )
    }

    fun getSubTitleViewParams(
        layer: LayerEntity,
        layoutParams: BoardView.LayoutParams,
        parentWidth: Int,
        parentHeight: Int
    ) {
        // Leaves layoutParams unchanged when the layer is not a subtitle, lacks text or layout, or
        // the parent has no size.
        if (!layer.isSubTitle() || layer.layout == null || layer.text == null || parentWidth <= 0 || parentHeight <= 0) {
            return
        }
        val text = layer.text!!
        val layout = layer.layout!!
        val textPaint = TextPaint().apply {
            textSize = TextMeasurer().getPixelSize(text, parentWidth, parentHeight)
            // A missing or non-numeric font id falls back to typeface 0.
            this.typeface =
                OmpFontManager.getTypeface(text.fontResourceId?.toIntOrNull() ?: 0)
        }

        // Both branches lay the text out on one line, ellipsized at the end within parentWidth;
        // only API 28+ also takes line spacing from fallback fonts.
        val staticLayout = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            StaticLayout.Builder.obtain(text.textData, 0, text.textData.length, textPaint, parentWidth)
                .setUseLineSpacingFromFallbacks(true)
                .setMaxLines(1)
                .setEllipsize(TextUtils.TruncateAt.END)
                .build()
        } else {
            StaticLayout.Builder.obtain(text.textData, 0, text.textData.length, textPaint, parentWidth)
                .setMaxLines(1)
                .setEllipsize(TextUtils.TruncateAt.END)
                .build()
        }

        val nh = if (staticLayout.lineCount > 1) {
            staticLayout.getLineBottom(0)
        } else {
            staticLayout.height
        }.toFloat()
        val subtitleBottom = layout.position_y - abs(0.5f - nh / parentHeight) / 2 * 1f
        val subtitleMaxWidth = parentWidth * 1f * layout.scale_x
        val rect = RectF(0f, 0f, subtitleMaxWidth, nh)
        // Only translations are applied, so after mapRect the rect's centre is exactly (position_x
        // * parentWidth, subtitleBottom * parentHeight).
        transform.apply {
            reset()
            postTranslate(-rect.centerX(), -rect.centerY())
            postTranslate(layout.position_x * parentWidth, subtitleBottom * parentHeight)
            mapRect(rect)
        }

        // The horizontal ratio works out to layout.scale_x; the height wraps its content, and the
        // vertical ratio is 0.
        layoutParams.width = 0
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        layoutParams.positionX = rect.centerX() / parentWidth
        layoutParams.positionY = rect.centerY() / parentHeight
        layoutParams.dimenHorizontalRatio = (subtitleMaxWidth) / parentWidth
        layoutParams.dimenVerticalRatio = 0f
    }

    /**
     * Writes the view's current placement back into the layer's layout; the layout's scale is
     * always reset to 0.9 x 0.5.
     */
    fun setSubNormalization(
        view: View,
        layer: LayerEntity,
        parentWidth: Int,
        parentHeight: Int
    ) {
        val params = view.layoutParams
        if (params !is BoardView.LayoutParams) {
            return
        }

        // Content height without padding, times the view's scale, as a fraction of the parent
        // height.
        val nh = ((view.height - view.paddingTop - view.paddingBottom) * view.scaleY / parentHeight)
        val layoutScaleMax = params.dimenHorizontalRatio / 0.9f;
        // Example: dimenHorizontalRatio 0.9 gives layoutScaleMax 1; with nh 0.05 and positionY
        // 0.675, newBottom = 0.675 + 0.225 = 0.9.
        val newBottom = params.positionY + abs(0.5f - nh) / 2 * (layoutScaleMax)
        val newCenterX = params.positionX;
        layer.layout?.apply {
            position_x = newCenterX
            position_y = newBottom
            scale_x = 0.9f;
            scale_y = 0.5f;
        }
        Objects.toString(layer.layout)
    }
}
