/*
 * Draws its text over a filled rounded rectangle that is as wide as the text plus one radius on
 * each side, with the text inset by one radius.
 */
package com.belrofen.video.module.edit.ui.text

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan

/** Draws its text on a rounded background of [backColor] with corners of [radius] px. */
class RadiusBackColorSpan(private val backColor: Int, private val radius: Float) : ReplacementSpan() {
    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int =
        (paint.measureText(text, start, end) + radius * 2).toInt()

    override fun draw(
        canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        val color = paint.color
        paint.color = backColor
        // The size is measured again here so the fill matches the width reported to the layout.
        canvas.drawRoundRect(RectF(x, top.toFloat(), x + getSize(paint, text, start, end, null), bottom.toFloat()), radius, radius, paint)
        paint.color = color
        // With no text, only the background is drawn.
        canvas.drawText(text ?: return, start, end, x + radius, y.toFloat(), paint)
    }
}
