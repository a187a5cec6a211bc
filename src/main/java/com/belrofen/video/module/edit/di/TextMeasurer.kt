/*
 * Converts between a text entity's font size and on-screen pixel sizes. It measures font metrics
 * with a paint set to a large fixed text size, then scales by the target width divided by the 640
 * reference width. The typeface comes from OmpFontManager using the entity's font resource id
 * parsed as an int. getNlePixelBorderSize reuses getPixelSize at the reference width.
 */
package com.belrofen.video.module.edit.di

import android.graphics.Typeface
import android.text.TextPaint
import com.belrofen.video.module.common.project.TextEntity
import kotlin.math.abs

class TextMeasurer {
    private fun getUnitPaint(text: TextEntity, unit: Float) =
        TextPaint().apply {
            typeface =
                OmpFontManager.getTypeface(text.fontResourceId?.toIntOrNull() ?: 0)
            textSize = unit
        }

    fun getLineSpacing(
        text: TextEntity?,
        width: Int,
        lineSpace: Int
    ): Float {
        if (text == null) return 0F
        // For example, a width of 1280 gives a factor of 2.
        val factor = width / EDIT_TEXT_REF_WIDTH
        val fm = getUnitPaint(text, text.fontSize).fontMetricsInt
        val height = fm?.run {
            // The extra gap measured outside ascent and descent is added to the requested spacing.
            abs(fm.top - fm.ascent) + abs(fm.bottom - fm.descent)
        } ?: 0
        // A negative spacing is returned unscaled; otherwise, for example, lineSpace 10, height 4
        // and width 1280 give (10+4)*2 = 28.
        return if (lineSpace < 0) lineSpace.toFloat() else (lineSpace + height) * factor
    }

    fun getNleFontSize(text: TextEntity): Float {
        val paint = getUnitPaint(text, NLE_PIXEL_UNIT)
        val unitH = abs(paint.fontMetrics.top - paint.fontMetrics.bottom)
        // Scales fontSize by the ratio of the ascent-to-descent span to the top-to-bottom span,
        // measured at 2048.
        return text.fontSize * NLE_PIXEL_UNIT / unitH * (abs((paint.fontMetricsInt.descent - paint.fontMetricsInt.ascent)) / NLE_PIXEL_UNIT)
    }

    fun getNlePixelBorderSize(
        text: TextEntity,
        borderSize: Int = text.borderSize.toInt(),
        pixelWidth: Int
    ): Float {
        // borderSize is treated as a percentage of the reference-width pixel size, then scaled to
        // pixelWidth.
        return getPixelSize(text, EDIT_TEXT_REF_WIDTH.toInt(), 0) /
                100f * borderSize * (pixelWidth / EDIT_TEXT_REF_WIDTH)
    }

    fun getPixelSize(text: TextEntity, width: Int, height: Int): Float {
        val paint = getUnitPaint(text, PIXEL_UNIT)
        val unitH = abs(paint.fontMetrics.top - paint.fontMetrics.bottom)
        // For example, a top-to-bottom span of 1200 at size 1000, fontSize 30 and width 640 give
        // 25.
        return (width / EDIT_TEXT_REF_WIDTH) * PIXEL_UNIT * text.fontSize / unitH
    }

    fun getTextSize(pixelSize: Float, text: TextEntity, width: Int, height: Int): Float {
        val factor = width / EDIT_TEXT_REF_WIDTH
        val paint = TextPaint()
        paint.typeface =
            OmpFontManager.getTypeface(text.fontResourceId?.toIntOrNull() ?: 0)
        paint.textSize = PIXEL_UNIT
        // Reverses getPixelSize by multiplying back by the integer top-to-bottom span per unit.
        return pixelSize * abs(
            paint.fontMetricsInt.top -
                    paint.fontMetricsInt.bottom
        ) / (factor * PIXEL_UNIT)
    }

    fun getPixelSize(fontSize: Int, typeface: Typeface, width: Int, unit: Float = PIXEL_UNIT): Float {
        val paint = TextPaint()
        paint.typeface = typeface
        paint.textSize = unit
        return unit * (width / EDIT_TEXT_REF_WIDTH) * fontSize / abs(
            paint.fontMetricsInt.top -
                    paint.fontMetricsInt.bottom
        )
    }

    private companion object {
        // Reference canvas width that all sizes are scaled against
        const val EDIT_TEXT_REF_WIDTH = 640f

        // Text size used when measuring font metrics
        const val PIXEL_UNIT = 1000f

        // Text size used when measuring font metrics for NLE font sizes
        const val NLE_PIXEL_UNIT = 2048f
    }
}
