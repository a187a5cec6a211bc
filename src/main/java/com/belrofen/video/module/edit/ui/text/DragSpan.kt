/*
 * Replaces one character with a rounded chip that shows data plus "s". getSize measures the label,
 * adds one text size of padding and stores the result in width, which draw and onTouch both reuse.
 * The chip must therefore be measured before it is drawn or hit-tested. For example, a label 30 px
 * wide at a text size of 40 px gives a chip 70 px wide.
 */
package com.belrofen.video.module.edit.ui.text

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.Spanned
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

/**
 * A chip standing for one character of the text (a pause mark): it shows [data] as seconds, and a
 * tap on it goes to [onClick].
 */
class DragSpan(var data: Any?, private val onClick: (DragSpan) -> Unit) : TouchSpan() {
    private var width = 0

    private fun label() = "${data}s"

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        // Half a text size of padding goes on each side of the label.
        width = (paint.measureText(label()) + paint.textSize).toInt()
        return width
    }

    override fun draw(
        canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        val color = paint.color
        // A translucent white fill for the chip.
        paint.color = 0x33FFFFFF
        // A radius of half the line height gives the chip round ends.
        val radius = (bottom - top) / 2f
        // The fill is inset 2 px at each side, so neighbouring chips don't touch.
        canvas.drawRoundRect(RectF(x + 2, top.toFloat(), x + width - 2, bottom.toFloat()), radius, radius, paint)
        // The text color is restored, so the label and the text after the chip keep their own
        // color.
        paint.color = color
        // Starting half a text size in centres the label within the chip's padding.
        canvas.drawText(label(), x + paint.textSize / 2, y.toFloat(), paint)
    }

    /** A finger lifted over the chip is a tap. */
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        if (event.action != MotionEvent.ACTION_UP) return false
        val textView = view as? TextView ?: return false
        // Finds where this span sits in the text. A view that doesn't hold it is not a tap.
        val start = (textView.text as? Spanned)?.getSpanStart(this) ?: return false
        val layout = textView.layout ?: return false
        if (start < 0) return false
        val line = layout.getLineForOffset(start)
        // Converts the touch point to layout coordinates by removing padding and adding scroll.
        val x = event.x - textView.totalPaddingLeft + textView.scrollX
        val y = event.y - textView.totalPaddingTop + textView.scrollY
        val left = layout.getPrimaryHorizontal(start)
        // The hit box runs from the span's left edge across the stored width and spans the
        // vertical bounds of its line.
        if (x < left || x > left + width || y < layout.getLineTop(line) || y > layout.getLineBottom(line)) return false
        onClick(this)
        return true
    }
}
