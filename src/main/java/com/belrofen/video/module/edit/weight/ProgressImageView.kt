/*
 * Shows an image clipped to a rounded rectangle, covers it with a translucent mask and a centred
 * percentage label, and traces progress as a stroke running clockwise around the rectangle's edge.
 * onSizeChanged measures the track's perimeter, and drawProgress maps progress (0 to 100) onto
 * that length segment by segment, drawing over a full grey track. Every draw step reuses one Path,
 * resetting it first, and one stroke Paint whose colour each step sets for itself.
 * animateToProgress only ever moves progress upward. setImageDrawable resizes the view's height to
 * the drawable's aspect ratio, with an optional animation.
 */
package com.belrofen.video.module.edit.weight

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.appcompat.widget.AppCompatImageView
import kotlin.math.roundToInt

class ProgressImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {
    private val paint: Paint
    private val maskPaint: Paint
    private val path = Path()

    // 百分比缓存值
    private var currentProgress: Int = 0
    /**
     * Reused across animateToProgress calls: a running animation is cancelled and restarted from
     * the current progress value rather than from its old end value.
     */
    private val progressAnimator = ValueAnimator()

    var progressBackgroundColor: Int = Color.parseColor("#9B9B9B")
        set(value) {
            field = value
            invalidate()
        }
    var progressColor: Int = Color.parseColor("#FF6940")
        set(value) {
            field = value
            invalidate()
        }
    /**
     * The stroke straddles its path, so every outline is inset by half the stroke width to stay
     * inside the view; the setter keeps halfProgressSize and the paint's stroke width in step with
     * it.
     */
    var progressSize: Float = 4f
        set(value) {
            field = value
            halfProgressSize = value / 2f
            paint.strokeWidth = value
            invalidate()
        }

    /**
     * Corner radius shared by the image clip, the mask, the track and the progress arcs.
     */
    var radius: Int = 8
        set(value) {
            field = value
            invalidate()
        }
    var maskColor: Int = Color.parseColor("#80000000")
        set(value) {
            field = value
            invalidate()
        }
    var textSize: Float = 16f
        set(value) {
            field = value
            maskPaint.textSize = value
            invalidate()
        }
    var textColor: Int = Color.WHITE
        set(value) {
            field = value
            invalidate()
        }
    private var halfProgressSize: Float = 2f
    /**
     * Full perimeter length of the track, recomputed only in onSizeChanged from the radius and
     * stroke width in effect at that time; drawProgress scales progress against it.
     */
    private var totalLength: Float = 0.0f
    /**
     * Percentage drawn by drawMask and drawProgress; setting it directly neither animates it nor
     * updates currentProgress.
     */
    var progress: Int = 0
        set(value) {
            field = value
            invalidate()
        }
    /**
     * Only decides whether setImageDrawable animates the height change.
     */
    var enableAnim: Boolean = false

    /**
     * Runs after the property initializers above, which set backing fields without calling their
     * setters, so the default stroke width and text size are copied into the paints here.
     */
    init {
        paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            strokeCap = Paint.Cap.ROUND
            strokeWidth = progressSize
            style = Paint.Style.STROKE
            color = progressColor
        }
        maskPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            textSize = this@ProgressImageView.textSize
            color = maskColor
            style = Paint.Style.FILL
            isFakeBoldText = true
            textAlign = Paint.Align.CENTER
        }
    }

    /**
     * Animates progress from its current value up to target, capped at 100, over 500 ms. Targets
     * not above the last requested one are ignored, and the uncapped target is the one remembered,
     * so after a call with 150 a call with 120 does nothing.
     */
    fun animateToProgress(target: Int) {
        if (target <= currentProgress) return

        val startProgress = progress
        val endProgress = target.coerceAtMost(100)
        currentProgress = target

        if (progressAnimator.isRunning) progressAnimator.cancel()
        progressAnimator.apply {
            setIntValues(startProgress, endProgress)
            duration = 500L
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener { animator -> progress = animator.animatedValue as Int }
            start()
        }
    }

    /**
     * Fills the inset rounded rectangle with maskColor, then reuses the same fill paint in
     * textColor for the label, so both colours are read again at every draw.
     */
    private fun drawMask(canvas: Canvas) {
        maskPaint.color = maskColor
        canvas.drawRoundRect(
            halfProgressSize,
            halfProgressSize,
            measuredWidth - halfProgressSize,
            measuredHeight - halfProgressSize,
            radius.toFloat(),
            radius.toFloat(),
            maskPaint
        )
        maskPaint.color = textColor
        val progressText = "$progress%"
        val fontMetrics: Paint.FontMetrics = maskPaint.fontMetrics
        // Offset from the vertical centre down to the baseline that centres the glyphs: with top
        // -20 and bottom 5 it is 12.5 - 5 = 7.5, so the baseline sits 7.5 px below centre.
        val y = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom
        canvas.drawText(
            progressText,
            measuredWidth / 2f,
            measuredHeight / 2f + y,
            maskPaint
        )
    }

    /**
     * Walks the perimeter clockwise from the end of the top-left arc: top edge, top-right arc,
     * right edge, bottom-right arc, bottom edge, bottom-left arc, left edge, top-left arc. Each
     * segment is added once progressLength reaches its start and is cut to the length left. With
     * width 100, height 60, radius 8 and stroke 4, the edges are 80 and 40, each arc about 12.57
     * and the total about 290.3; at 40% (about 116.1) the top edge and first arc are full and 23.5
     * of the right edge is drawn.
     */
    private fun drawProgress(canvas: Canvas) {
        // At zero nothing is drawn, leaving only the grey track.
        if (progress == 0) return

        val topLength = measuredWidth - (halfProgressSize + radius) * 2
        val rightLength = measuredHeight - (halfProgressSize + radius) * 2
        val cornerLength = (radius * Math.PI / 2).toFloat()
        val progressLength = progress * totalLength / 100

        // 进度
        path.reset()

        // 头部圆角
        if (progressLength >= 0) {
            // Starts just past the top-left arc, on the centre line of the top stroke.
            path.moveTo(radius + halfProgressSize, halfProgressSize)
            path.rLineTo(topLength.coerceAtMost(progressLength), 0f)
        }

        // 上部
        val topEnd = 0f + topLength
        if (progressLength >= topEnd) {
            // Distance past the top edge as a fraction of the quarter arc, turned into degrees and
            // capped at 90; -90° is the top point of the top-right corner's oval.
            val progressSweep = (progressLength - topEnd) / cornerLength * 90
            val sweep = Math.min(progressSweep, 90f)
            // With forceMoveTo false each arc joins the current point, which already sits at the
            // arc's start, so the stroke stays continuous.
            path.arcTo(
                measuredWidth - halfProgressSize - radius * 2,
                halfProgressSize,
                measuredWidth - halfProgressSize,
                halfProgressSize + radius * 2,
                -90f,
                sweep,
                false
            )
        }

        // 右上角圆角
        val topRightCornerEnd = topEnd + cornerLength
        if (progressLength >= topRightCornerEnd) {
            // progressLength - topLength - cornerLength is the distance already covered along the
            // right edge; the relative move continues from where the arc ended.
            path.rLineTo(0f, rightLength.coerceAtMost(progressLength - topLength - cornerLength))
        }

        // 右部
        val rightEnd = topRightCornerEnd + rightLength
        if (progressLength >= rightEnd) {
            val progressSweep = (progressLength - rightEnd) / cornerLength * 90
            val sweep = Math.min(progressSweep, 90f)
            path.arcTo(
                measuredWidth - halfProgressSize - radius * 2,
                measuredHeight - halfProgressSize - radius * 2,
                measuredWidth - halfProgressSize,
                measuredHeight - halfProgressSize,
                0f,
                sweep,
                false
            )
        }

        // 右下角圆角
        val bottomRightCornerEnd = rightEnd + cornerLength
        if (progressLength >= bottomRightCornerEnd) {
            // Distance covered along the bottom edge; the negative x move draws it from right to
            // left.
            val length = progressLength - topLength - rightLength - 2 * cornerLength
            path.rLineTo(-topLength.coerceAtMost(length), 0f)
        }

        // 下部
        val bottomEnd = bottomRightCornerEnd + topLength
        if (progressLength >= bottomEnd) {
            val progressSweep = (progressLength - bottomEnd) / cornerLength * 90
            val sweep = Math.min(progressSweep, 90f)
            path.arcTo(
                halfProgressSize,
                measuredHeight - halfProgressSize - radius * 2,
                radius * 2 + halfProgressSize,
                measuredHeight - halfProgressSize,
                90f,
                sweep,
                false
            )
        }

        // 左下角圆角
        val bottomLeftCornerEnd = bottomEnd + cornerLength
        if (progressLength >= bottomLeftCornerEnd) {
            // Distance covered along the left edge, drawn upward by the negative y move.
            val length = progressLength - 2 * topLength - 3 * cornerLength - rightLength
            path.rLineTo(0f, -rightLength.coerceAtMost(length))
        }

        // 左部
        val leftEnd = bottomLeftCornerEnd + rightLength
        if (progressLength >= leftEnd) {
            val progressSweep = (progressLength - leftEnd) / cornerLength * 90
            val sweep = Math.min(progressSweep, 90f)
            // The last arc, from 180° toward 270°, brings the stroke back to its start point at
            // 100%.
            path.arcTo(
                halfProgressSize,
                halfProgressSize,
                halfProgressSize + radius * 2,
                halfProgressSize + radius * 2,
                180f,
                sweep,
                false
            )
        }

        paint.color = progressColor
        canvas.drawPath(path, paint)
    }

    /**
     * Builds the whole loop in the same order and direction as drawProgress, so the progress
     * stroke lies exactly over it.
     */
    private fun drawProgressBackground(canvas: Canvas) {
        // 进度背景轨道
        path.reset()
        path.moveTo(radius + halfProgressSize, halfProgressSize)
        path.lineTo(measuredWidth - halfProgressSize - radius, halfProgressSize)
        path.arcTo(
            measuredWidth - halfProgressSize - radius * 2,
            halfProgressSize,
            measuredWidth - halfProgressSize,
            halfProgressSize + radius * 2,
            -90f,
            90f,
            false
        )
        path.lineTo(
            measuredWidth - halfProgressSize,
            measuredHeight - halfProgressSize - radius
        )
        path.arcTo(
            measuredWidth - halfProgressSize - radius * 2,
            measuredHeight - halfProgressSize - radius * 2,
            measuredWidth - halfProgressSize,
            measuredHeight - halfProgressSize,
            0f,
            90f,
            false
        )
        path.lineTo(halfProgressSize + radius, measuredHeight - halfProgressSize)
        path.arcTo(
            halfProgressSize,
            measuredHeight - halfProgressSize - radius * 2,
            halfProgressSize + radius * 2,
            measuredHeight - halfProgressSize,
            90f,
            90f,
            false
        )
        path.lineTo(halfProgressSize, halfProgressSize + radius)
        path.arcTo(
            halfProgressSize,
            halfProgressSize,
            halfProgressSize + radius * 2,
            halfProgressSize + radius * 2,
            180f,
            90f,
            false
        )

        // The shared stroke paint is recoloured here and again in drawProgress, so neither step
        // relies on the colour the other left behind.
        paint.color = progressBackgroundColor
        canvas.drawPath(path, paint)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Both animators are stopped on detach so their listeners no longer change progress or
        // layout params on a view that is off screen.
        animator?.takeIf { it.isStarted || it.isRunning }?.cancel()
        progressAnimator.takeIf { it.isStarted || it.isRunning }?.cancel()
    }

    /**
     * Only the image is clipped: the canvas is restored before the mask, track and progress are
     * drawn, and each of these paints over the ones before it.
     */
    override fun onDraw(canvas: Canvas) {
        // 裁剪超出圆角矩形区域的图像
        canvas.save()
        path.reset()
        path.addRoundRect(
            halfProgressSize,
            halfProgressSize,
            measuredWidth - halfProgressSize,
            measuredHeight - halfProgressSize,
            radius.toFloat(),
            radius.toFloat(),
            Path.Direction.CCW
        )
        canvas.clipPath(path)
        super.onDraw(canvas)
        canvas.restore()

        drawMask(canvas)
        drawProgressBackground(canvas)
        drawProgress(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val topLength = measuredWidth - (halfProgressSize + radius) * 2
        val rightLength = measuredHeight - (halfProgressSize + radius) * 2
        val cornerLength = (radius * Math.PI / 2).toFloat()
        // Two straight edges of each length plus four quarter arcs, matching the segments that
        // drawProgress walks.
        totalLength = topLength * 2 + cornerLength * 4 + rightLength * 2
    }

    /**
     * Height animator for setImageDrawable; a new one is created each time the height changes
     * while enableAnim is on.
     */
    private var animator: ValueAnimator? = null
    /**
     * Only acts once the view is measured and the drawable has a size; before layout the height is
     * left as it is.
     */
    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        if (drawable != null && drawable.intrinsicWidth != 0 && drawable.intrinsicHeight != 0 && measuredWidth != 0 && measuredHeight != 0) {
            // 根据宽度比动态计算出图片高度
            val scale: Float = drawable.intrinsicWidth / measuredWidth.toFloat()
            // Height that keeps the drawable's aspect ratio at the current width: a 200×300
            // drawable in a view 100 px wide gives scale 2 and height 150, which is then capped at
            // maxHeight.
            val height = (drawable.intrinsicHeight / scale).roundToInt()
            if (measuredHeight != height) {
                if (enableAnim) {
                    // Animates from the current measured height, requesting layout on each frame
                    // so the parent resizes the view as it grows or shrinks.
                    animator = ValueAnimator.ofInt(measuredHeight, height.coerceAtMost(maxHeight))
                    animator?.duration = 500
                    animator?.addUpdateListener { animator ->
                        layoutParams.height = animator.animatedValue as Int
                        requestLayout()
                        invalidate()
                    }
                    animator?.start()
                } else {
                    layoutParams.height = height.coerceAtMost(maxHeight)
                    requestLayout()
                    invalidate()
                }
            }
        }
    }
}
