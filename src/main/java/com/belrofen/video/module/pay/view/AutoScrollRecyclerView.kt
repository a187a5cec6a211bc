package com.belrofen.video.module.pay.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * A list that scrolls itself slowly (one step every frame tick) while it is on screen, until its end, used for
 * the benefit carousel of the pay screens. A touch stops it until the view is attached again.
 */
class AutoScrollRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private var running = false
    private val step = Runnable { tick() }

    private fun tick() {
        if (!running) return
        // stops at the end of the list (and at once when there is nothing to scroll)
        if (!canScrollHorizontally(1)) {
            running = false
            return
        }
        scrollBy(2, 0)
        postDelayed(step, 16)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        running = true
        postDelayed(step, 16)
    }

    override fun onDetachedFromWindow() {
        running = false
        removeCallbacks(step)
        super.onDetachedFromWindow()
    }

    override fun onInterceptTouchEvent(e: android.view.MotionEvent): Boolean {
        running = false
        removeCallbacks(step)
        return super.onInterceptTouchEvent(e)
    }
}
