package com.belrofen.video.module.edit.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView

/**
 * Wraps a horizontally scrolling child inside a vertically scrolling parent: while a gesture is mostly
 * horizontal (dx more than twice dy) the parent is kept from taking it.
 */
open class NestedScrollableLayout @JvmOverloads constructor(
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

    /** The number of items the list [rv] holds. */
    open fun getItemTotal(rv: RecyclerView): Int = rv.adapter?.itemCount ?: 0
}
