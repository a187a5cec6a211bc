/*
 * Draws a diagonal white highlight band that sweeps across the image inside a rounded clip,
 * repeating forever. onMeasure sizes the clip path, the band and its gradient. An infinite
 * ValueAnimator invalidates the view on every frame, and onDraw turns the animator's current value
 * into a horizontal offset for the band. Attaching to the window starts the sweep, detaching stops
 * it, and hiding the view pauses it until it is visible again.
 */
package com.belrofen.video.module.main.v2.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator

import androidx.appcompat.widget.AppCompatImageView

import com.ws.libs.utils.dp

class ShimmerFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {
    private val shimmerPaint = Paint()
    private val shimmerRect = RectF()
    private val drawRect = Rect()
    private val path = Path()
    private var stoppedShimmerBecauseVisibility = false
    /**
     * Rotation of the band in degrees; its tangent also lengthens the travel distance in onDraw.
     */
    private val tilt = 40f
    /**
     * Both values are Long, so their quotient in updateValueAnimator is integer division: 3000 /
     * 3000 gives 1.
     */
    private val repeatDelay: Long = 3000
    private val animationDuration: Long = 3000

    private var mValueAnimator: ValueAnimator? = null

    /**
     * Invalidating on each frame makes onDraw read the new animated value.
     */
    private val mUpdateListener: ValueAnimator.AnimatorUpdateListener = ValueAnimator.AnimatorUpdateListener { _ -> invalidate() }

    // A negative value means the progress is taken from the running animator.
    private var mStaticAnimationProgress = -1f

    init {
        updateValueAnimator()
    }

    /**
     * The gradient spans only the band's width, transparent at both edges and opaque white in the
     * middle. CLAMP keeps pixels beyond that width transparent.
     */
    private fun updateShader() {
        val gradient = LinearGradient(
            0f, 0f, shimmerRect.width(), 0f,
            intArrayOf(Color.parseColor("#00FFFFFF"), Color.parseColor("#FFFFFFFF"), Color.parseColor("#00FFFFFF")),
            floatArrayOf(0.0f, .5f, 1.0f),
            Shader.TileMode.CLAMP
        )
        shimmerPaint.shader = gradient
    }

    /**
     * Rebuilds the animator and restarts it if the old one had been started.
     */
    private fun updateValueAnimator() {
        var isStarted = false
        mValueAnimator?.let {
            isStarted = it.isStarted
            it.cancel()
            it.removeAllUpdateListeners()
        }

        // The value runs from 0 to 2 over 6000 ms. Values 0 to 1 carry the band across the view,
        // and values above 1 push it past the right edge, which gives the pause between sweeps.
        mValueAnimator = ValueAnimator.ofFloat(0f, (repeatDelay / animationDuration) + 1f)
        mValueAnimator?.let {
            it.interpolator = LinearInterpolator()
            it.repeatMode = ValueAnimator.RESTART
            // The start delay applies once per start() call, not between repeats.
            it.startDelay = 1000
            it.repeatCount = ValueAnimator.INFINITE
            it.duration = animationDuration + repeatDelay
            it.addUpdateListener(mUpdateListener)
            if (isStarted) {
                it.start()
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startShimmer()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopShimmer()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val tiltTan = Math.tan(Math.toRadians(tilt.toDouble())).toFloat()
        // For a 300 px wide view, the band is 900 px tall, so the travel distance is 300 +
        // tan(40°)·900 ≈ 1055 px.
        val translateWidth = drawRect.width() + tiltTan * shimmerRect.height()
        // At progress 0 the band sits one travel distance to the left, and at 1 it sits one travel
        // distance to the right.
        val dx = getTranslateDx(translateWidth.unaryMinus(), translateWidth)
        canvas.save()
        with(canvas) {
            // Clipping comes first, so the translated and rotated band shows only inside the
            // rounded rectangle.
            clipPath(path)
            translate(dx, 0f)
            rotate(tilt, drawRect.width() / 2f, drawRect.height() / 2f)
            drawRect(shimmerRect, shimmerPaint)
            restore()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        drawRect.set(0, 0, measuredWidth, measuredHeight)
        with(path) {
            reset()
            addRoundRect(0f, 0f, measuredWidth.toFloat(), measuredHeight.toFloat(), 16.dp.toFloat(), 16.dp.toFloat(), Path.Direction.CW)
        }

        // The band is 72 dp wide and three times the view width tall. The shader is rebuilt
        // afterwards because its gradient depends on that width.
        shimmerRect.set(0f, 0f, 72.dp.toFloat(), 3 * measuredWidth.toFloat())
        updateShader()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)

        when (visibility) {
            VISIBLE -> {
                // Restarts only a sweep that this method stopped, so a shimmer stopped through
                // stopShimmer stays stopped.
                if (stoppedShimmerBecauseVisibility) {
                    startShimmer()
                    stoppedShimmerBecauseVisibility = false
                }
            }
            else -> if (isShimmerStarted) {
                stopShimmer()
                stoppedShimmerBecauseVisibility = true
            }
        }
    }

    /**
     * Does nothing while the animator is already started, so a running sweep is not reset to zero.
     */
    fun startShimmer() {
        mValueAnimator?.let {
            if (!isShimmerStarted) {
                it.start()
            }
        }
    }

    fun stopShimmer() {
        mValueAnimator?.let {
            if (isShimmerStarted) {
                it.cancel()
            }
        }
    }

    /**
     * A non-negative mStaticAnimationProgress overrides the animator. Otherwise the animator's
     * value is used, or 0 if there is none.
     */
    private fun getTranslateDx(startDx: Float, endDx: Float): Float {
        val percent = if (mStaticAnimationProgress < 0f) {
            mValueAnimator?.let { it.animatedValue as Float } ?: 0f
        } else {
            mStaticAnimationProgress
        }
        return offset(startDx, endDx, percent)
    }

    private fun offset(start: Float, end: Float, percent: Float): Float {
        return start + (end - start) * percent
    }

    /**
     * True from start() onward, including the start delay, until cancel().
     */
    private val isShimmerStarted: Boolean
        get() = mValueAnimator != null && mValueAnimator!!.isStarted
}
