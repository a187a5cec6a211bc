/*
 * Fills a rect or oval covering the view, then strokes the same outline when a border width is
 * set; setting borderWidth redraws the view.
 */
package com.belrofen.video.module.edit.weight.shape

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.view.View

/** A rect or circle shape layer with a border. */
class ComplexShapeView(context: Context) : View(context) {
    var borderWidth = 0
        set(value) { field = value; invalidate() }
    var isCircle = false
    val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val rect = RectF()

    override fun onDraw(canvas: Canvas) {
        val half = borderWidth / 2f
        // Insetting by half the stroke keeps the centred stroke inside the view: a 10 px border on
        // a 100 px wide view spans 5 to 95.
        rect.set(half, half, width - half, height - half)
        borderPaint.strokeWidth = borderWidth.toFloat()
        if (isCircle) canvas.drawOval(rect, fillPaint) else canvas.drawRect(rect, fillPaint)
        // A border width of zero draws the fill only.
        if (borderWidth > 0) if (isCircle) canvas.drawOval(rect, borderPaint) else canvas.drawRect(rect, borderPaint)
    }
}
