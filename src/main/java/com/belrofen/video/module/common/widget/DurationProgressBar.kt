/*
 * Draws two rounded bars in onDraw: a background bar over the full width, then a progress bar
 * whose width is the share of progress between min and max. Each setter stores its value and calls
 * invalidate, so the next draw uses it.
 */
package com.belrofen.video.module.common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View

/**
 * A rounded bar of the time used (the pack dialog): [progress] between the min and max progress,
 * each part filled with one colour or a left-to-right gradient of several.
 */
class DurationProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()
    private var min = 0
    private var max = 100
    private var backgroundColors = intArrayOf(0x14FFFFFF)
    private var progressColors = intArrayOf(0xFFFF6940.toInt())

    var progress = 0
        private set

    fun setProgress(value: Int) {
        // Clamped to the min and max that are set now. Setting min or max later does not clamp
        // progress again.
        progress = value.coerceIn(min, max)
        invalidate()
    }

    fun setMaxProgress(value: Int) {
        max = value
        invalidate()
    }

    fun setMinProgress(value: Int) {
        min = value
        invalidate()
    }

    fun setProgressBackgroundColor(colors: IntArray) {
        backgroundColors = colors
        invalidate()
    }

    fun setProgressColor(colors: IntArray) {
        progressColors = colors
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // A radius of half the height gives the bar round ends.
        val radius = height / 2f
        fill(canvas, width.toFloat(), backgroundColors, radius)
        // Example: min 0, max 200, progress 50 and width 400 fill 400 × 50 / 200 = 100 px. When
        // max is not above min, only the background is drawn.
        if (max > min) fill(canvas, width * (progress - min).toFloat() / (max - min), progressColors, radius)
    }

    private fun fill(canvas: Canvas, right: Float, colors: IntArray, radius: Float) {
        // A zero width or an empty colour list draws nothing.
        if (right <= 0f || colors.isEmpty()) return
        rect.set(0f, 0f, right, height.toFloat())
        if (colors.size == 1) {
            // The paint is shared by both bars, so a single colour must clear the shader the other
            // bar may have left.
            paint.shader = null
            paint.color = colors[0]
        } else {
            // The gradient stretches over the filled width only, so all its colours show however
            // short the bar is.
            paint.shader = LinearGradient(0f, 0f, right, 0f, colors, null, Shader.TileMode.CLAMP)
        }
        canvas.drawRoundRect(rect, radius, radius, paint)
    }
}
