/*
 * An AppCompatEditText that calls an optional click callback whenever a single tap ends. The
 * callback runs alongside the normal editing touch handling and does not replace it, so focus and
 * cursor behaviour stay unchanged.
 */
package com.belrofen.video.module.edit.ui.text

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatEditText

class SrtEditText(context: Context, attrs: AttributeSet? = null) : AppCompatEditText(context, attrs) {

    private var onClick: (() -> Unit)? = null

    private val onGestureListener = object : GestureDetector.SimpleOnGestureListener() {

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            onClick?.invoke()
            return false
        }
    }

    private val gestureDetector = GestureDetector(context, onGestureListener)

    /**
     * Replaces any earlier callback; until this is called, taps do nothing extra.
     */
    fun onClick(click: () -> Unit) {
        this.onClick = click
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The detector's result is ignored, so default handling always runs too.
        gestureDetector.onTouchEvent(event)
        return super.onTouchEvent(event)
    }
}
