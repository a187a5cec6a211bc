package com.belrofen.video.module.edit.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

/**
 * Wraps a horizontally scrolling child inside a vertically scrolling parent: while a gesture is mostly
 * horizontal (dx more than twice dy) the parent is kept from taking it.
 */
class NestedScrollableLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var lastTouchX = 0f
    private var lastTouchY = 0f

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastTouchX = ev.x
                lastTouchY = ev.y
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = Math.abs(ev.x - lastTouchX)
                val dy = Math.abs(ev.y - lastTouchY)
                parent?.requestDisallowInterceptTouchEvent(dx > dy * 2)
            }
        }
        return super.onInterceptTouchEvent(ev)
    }
}
