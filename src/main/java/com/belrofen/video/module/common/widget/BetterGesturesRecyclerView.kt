package com.belrofen.video.module.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * A RecyclerView nested in a list that scrolls the other way: once a drag goes mostly along this
 * list's own direction, the parent is asked not to take the gesture.
 */
class BetterGesturesRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private var downX = 0f
    private var downY = 0f

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = e.x
                downY = e.y
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = abs(e.x - downX)
                val dy = abs(e.y - downY)
                val horizontal = layoutManager?.canScrollHorizontally() == true
                parent?.requestDisallowInterceptTouchEvent(if (horizontal) dx > dy else dy > dx)
            }
        }
        return super.onInterceptTouchEvent(e)
    }
}
