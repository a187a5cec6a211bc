/*
 * Draws a guide pointer: a solid white triangle at one end of the view and a vertical line down
 * the middle that fades along a gradient. isArrowTop picks the end and is read on every onDraw, so
 * a change appears on the next redraw. One Paint serves both the fill pass and the stroke pass, so
 * each pass sets its own style and width, and the shader is cleared at the end.
 */
package com.belrofen.video.module.edit.ui.guide

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View

class ArrowLineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    var isArrowTop: Boolean = true

    /**
     * Both gradients are built once, from width and height as they are at first use, and run
     * corner to corner, from white to transparent or the reverse.
     */
    private val arrowTopLinearGradient by lazy {
        LinearGradient(
            0f,
            0f,
            width.toFloat(),
            height.toFloat(),
            intArrayOf(
                Color.WHITE,
                Color.TRANSPARENT
            ),
            null,
            Shader.TileMode.CLAMP
        )
    }

    private val arrowBottomLinearGradient by lazy {
        LinearGradient(
            0f,
            0f,
            width.toFloat(),
            height.toFloat(),
            intArrayOf(
                Color.TRANSPARENT,
                Color.WHITE
            ),
            null,
            Shader.TileMode.CLAMP
        )
    }

    private val paint by lazy {
        Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            color = Color.WHITE
        }
    }

    private val path = Path()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Triangle height is three fifths of the width, so width 20 gives 12. The top arrow spans
        // (0,0), (20,0), (10,12). The bottom arrow, at height 100, spans (0,100), (20,100),
        // (10,88).
        val arrowHeight = width / 5f * 3
        //画三角形
        val topX = width / 2f
        val topY = if (isArrowTop) {
            0f
        } else {
            height - arrowHeight
        }

        if (isArrowTop) {
            path.reset()
            path.moveTo(0f, 0f)
            path.lineTo(width.toFloat(), 0f)
            path.lineTo(topX, topY + arrowHeight)
            path.close()
        } else {
            path.reset()
            path.moveTo(0f, height.toFloat())
            path.lineTo(width.toFloat(), height.toFloat())
            path.lineTo(topX, topY)
            path.close()
        }
        paint.strokeWidth = 1f
        paint.style = Paint.Style.FILL
        canvas.drawPath(path, paint)

        paint.strokeWidth = 4f
        paint.style = Paint.Style.STROKE
        if (isArrowTop) {
            paint.shader = arrowTopLinearGradient
            canvas.drawLine(
                width / 2f,
                0f,
                width / 2f,
                height.toFloat(),
                paint,
            )
        } else {
            paint.shader = arrowBottomLinearGradient
            canvas.drawLine(
                width / 2f,
                0f,
                width / 2f,
                height.toFloat(),
                paint,
            )
        }
        // Cleared so the next fill pass draws plain white instead of the gradient.
        paint.shader = null
    }

}
