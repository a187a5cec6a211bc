package com.belrofen.video.module.common.widget.viewpager2

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import kotlin.math.abs

/**
 * Wraps a vertically scrolling page of a horizontal ViewPager2: a drag that goes mostly up or
 * down stays with the page instead of turning the pager.
 */
class Vp2NestedScrollable @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private var downX = 0f
    private var downY = 0f

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = e.x
                downY = e.y
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                val vertical = abs(e.y - downY) > abs(e.x - downX)
                parent?.requestDisallowInterceptTouchEvent(vertical)
            }
        }
        return super.onInterceptTouchEvent(e)
    }
}
