/*
 * A read-only AppCompatTextView with the same touch routing as the editable variant. Touches go to
 * hint spans first, then to TouchSpan instances in the current text, then to a gesture detector
 * and the default handling. The span list is rebuilt on every setText and text change. The
 * detector tracks whether a gesture scrolled and passes that to onTap on single tap up.
 */
package com.belrofen.video.module.edit.ui.text

import android.content.Context
import android.text.Spanned
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import java.util.LinkedList

class ScrollHandlerTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Cleared in onDown and set in onScroll, so it describes only the current gesture.
     */
    private var hasScroll: Boolean = false

    /**
     * Receives the scroll flag of the gesture that ended in a tap.
     */
    var onTap: (hasScroll: Boolean) -> Unit = { }
    private val touchSpans: LinkedList<TouchSpan> by lazy {
        LinkedList<TouchSpan>()
    }
    /**
     * Checked ahead of text spans on every touch, until cleared.
     */
    private val hintTouchSpans = mutableListOf<TouchSpan>()

    fun addHintTouchSpan(touchSpan: TouchSpan) {
        hintTouchSpans.add(touchSpan)
    }

    fun clearHintTouchSpan() {
        hintTouchSpans.clear()
    }

    /**
     * Still false during the superclass constructor's setText call, because property initializers
     * have not run yet; this keeps getTouchSpans from touching touchSpans before it exists.
     */
    private var isInit = true

    private val onGestureListener = object : GestureDetector.SimpleOnGestureListener() {
        override fun onScroll(
            e1: MotionEvent?,
            e2: MotionEvent,
            distanceX: Float,
            distanceY: Float
        ): Boolean {
            hasScroll = true
            return true
        }

        override fun onDown(e: MotionEvent): Boolean {
            hasScroll = false
            return super.onDown(e)
        }

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            onTap(hasScroll)
            return false
        }
    }

    private val gestureDetector = GestureDetector(context, onGestureListener)

    override fun onTextChanged(
        text: CharSequence?,
        start: Int,
        lengthBefore: Int,
        lengthAfter: Int
    ) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        // Rescans the view's current buffer rather than the callback argument.
        getTouchSpans(getText())
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        for (touchSpan in hintTouchSpans) {
            if (touchSpan.onTouch(this, event)) {
                return true
            }
        }
        for (touchSpan in touchSpans) {
            if (touchSpan.onTouch(this, event)) {
                return true
            }
        }
        // The result is ignored; the detector only feeds hasScroll and onTap.
        gestureDetector.onTouchEvent(event)
        return runCatching { super.onTouchEvent(event) }.getOrDefault(false)
    }

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        super.setText(text, type)
        getTouchSpans(text)
    }

    private fun getTouchSpans(text: CharSequence?) {
        if (isInit) {
            (text as? Spanned)?.let {
                // The old spans are dropped before the rescan, so removed spans stop receiving
                // touches.
                touchSpans.clear()
                it.getSpans(0, it.length, TouchSpan::class.java).forEach { touchSpan ->
                    touchSpans.add(touchSpan)
                }
            }
        }
    }
}
