/*
 * An AppCompatEditText that offers each touch first to externally registered hint spans, then to
 * the TouchSpan instances found in its own text, and only then to a gesture detector and normal
 * editing. The text span list is rebuilt every time the text is set or changes. This lets spans
 * embedded in the text take over touches on themselves. The gesture detector only records whether
 * the gesture scrolled and reports that to onTap. Paste actions are flagged briefly, and context
 * menu actions that throw are caught and the selection is repaired.
 */
package com.belrofen.video.module.edit.ui.text

import android.content.Context
import android.text.Spanned
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import java.util.LinkedList

class ScrollHandlerEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatEditText(context, attrs, defStyleAttr) {

    private var hasScroll: Boolean = false
    /**
     * True from a paste menu action until the posted reset runs on a later main-thread turn, so
     * code reacting to the paste's text change can read it.
     */
    var isPasteAction = false
        private set
    var onTap: (hasScroll: Boolean) -> Unit = { }
    private val touchSpans: LinkedList<TouchSpan> by lazy {
        LinkedList<TouchSpan>()
    }
    /**
     * Registered from outside and kept until clearHintTouchSpan; these get each touch before any
     * span in the text.
     */
    private val hintTouchSpans = mutableListOf<TouchSpan>()

    fun addHintTouchSpan(touchSpan: TouchSpan) {
        hintTouchSpans.add(touchSpan)
    }

    fun clearHintTouchSpan() {
        hintTouchSpans.clear()
    }

    /**
     * Kotlin initializers run after the superclass constructor, so this is still false while that
     * constructor calls setText; getTouchSpans then skips work before touchSpans exists.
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
            return false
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
        getTouchSpans(getText())
    }

    override fun onTextContextMenuItem(id: Int): Boolean {
        if (id == android.R.id.paste) {
            isPasteAction = true
            // Posted, so the flag stays set through the synchronous text change made by the paste.
            post { isPasteAction = false }
        }
        // If the action throws, the exception is printed and control falls through to the
        // selection repair below.
        try {
            return super.onTextContextMenuItem(id)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val textLength = text?.length ?: 0
        // For example, selectionEnd 10 on a 6-character text after a failed action moves the
        // cursor to 0 on the next main-thread turn.
        if (selectionEnd > textLength || selectionStart > textLength) {
            post { setSelection(0) }
        }
        return false
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The first span that returns true consumes the event, so neither the detector nor the
        // default handling sees it.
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
        // The detector's result is ignored; it only updates hasScroll and fires onTap.
        gestureDetector.onTouchEvent(event)
        // An exception from the default handling is swallowed and reported as not handled.
        return runCatching { super.onTouchEvent(event) }.getOrDefault(false)
    }

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        super.setText(text, type)
        getTouchSpans(text)
    }

    private fun getTouchSpans(text: CharSequence?) {
        if (isInit) {
            (text as? Spanned)?.let {
                // Replaced wholesale; if the text is not Spanned, the previous list is left as it
                // was.
                touchSpans.clear()
                it.getSpans(0, it.length, TouchSpan::class.java).forEach { touchSpan ->
                    touchSpans.add(touchSpan)
                }
            }
        }
    }
}
