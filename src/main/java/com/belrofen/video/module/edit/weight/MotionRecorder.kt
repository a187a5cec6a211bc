/*
 * Turns a view's touch stream into one-finger drag deltas and two-finger scale/rotation steps,
 * each reported with a START, DOING or END state to one StateListener. Every event is first copied
 * to the forwards. curX1/curY1 and lastX1/lastY1 track the first pointer between moves. startSpan
 * and lastAngle hold the two-finger baseline. singleStarted and doubleStarted keep the two
 * gestures exclusive, so a second finger ends a running drag before the pinch starts.
 */
package com.belrofen.video.module.edit.weight

import android.content.Context
import android.view.MotionEvent
import android.view.View
import kotlin.math.atan2
import kotlin.math.hypot

/** Turns touches into one-finger moves and two-finger scale/rotate steps. */
class MotionRecorder(val context: Context) : View.OnTouchListener {
    enum class State { START, DOING, END }

    interface StateListener {
        fun onMoveSinge(offsetX: Float, offsetY: Float, type: State)
        fun onMoveDouble(scale: Float, addRotate: Float, type: State)
    }

    interface OnTouchForward {
        fun onTouch(ev: MotionEvent)
    }

    private var stateListener: StateListener? = null
    private val forwards = mutableListOf<OnTouchForward>()
    private var curX1 = 0f
    private var curY1 = 0f
    private var lastX1 = 0f
    private var lastY1 = 0f
    private var startSpan = 0f
    private var lastAngle = 0f
    private var singleStarted = false
    private var doubleStarted = false
    var hasMove = false
        private set

    fun setStateListener(listener: StateListener?) { stateListener = listener }
    fun addOnTouchForward(forward: OnTouchForward) { forwards.add(forward) }
    fun getCurX1() = curX1
    fun getCurY1() = curY1
    fun getLastX1() = lastX1
    fun getLastY1() = lastY1

    private fun span(ev: MotionEvent) = hypot(ev.getX(0) - ev.getX(1), ev.getY(0) - ev.getY(1))
    private fun angle(ev: MotionEvent) =
        Math.toDegrees(atan2((ev.getY(1) - ev.getY(0)).toDouble(), (ev.getX(1) - ev.getX(0)).toDouble())).toFloat()

    override fun onTouch(v: View?, ev: MotionEvent): Boolean {
        // Iterates a copy, so a forward may add forwards while being called without breaking the
        // loop.
        forwards.toList().forEach { it.onTouch(ev) }
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                hasMove = false
                curX1 = ev.x; curY1 = ev.y; lastX1 = ev.x; lastY1 = ev.y
            }
            // Only the second finger starts a pinch; a third finger down does not reset the
            // baseline.
            MotionEvent.ACTION_POINTER_DOWN -> if (ev.pointerCount == 2) {
                if (singleStarted) { singleStarted = false; stateListener?.onMoveSinge(0f, 0f, State.END) }
                startSpan = span(ev); lastAngle = angle(ev)
                doubleStarted = true
                stateListener?.onMoveDouble(1f, 0f, State.START)
            }
            MotionEvent.ACTION_MOVE -> {
                lastX1 = curX1; lastY1 = curY1; curX1 = ev.x; curY1 = ev.y
                if (doubleStarted && ev.pointerCount >= 2) {
                    val a = angle(ev)
                    // Scale is relative to the span when the pinch began, not the last step: a
                    // start span of 200 px and a current one of 300 px gives 1.5.
                    val scale = if (startSpan > 0f) span(ev) / startSpan else 1f
                    // Rotation is the angle change since the previous move, e.g. from 30° to 35°
                    // reports 5.
                    stateListener?.onMoveDouble(scale, a - lastAngle, State.DOING)
                    lastAngle = a
                    hasMove = true
                } else if (!doubleStarted && (curX1 != lastX1 || curY1 != lastY1)) {
                    val state = if (singleStarted) State.DOING else State.START
                    singleStarted = true
                    hasMove = true
                    stateListener?.onMoveSinge(curX1 - lastX1, curY1 - lastY1, state)
                }
            }
            MotionEvent.ACTION_POINTER_UP -> {
                // With two pointers, whichever one stays becomes the tracked point. Setting last
                // equal to current stops the next move from jumping by the gap between the
                // fingers. After the pinch ends, the remaining finger starts a fresh drag.
                val keep = if (ev.actionIndex == 0) 1 else 0
                curX1 = ev.getX(keep); curY1 = ev.getY(keep); lastX1 = curX1; lastY1 = curY1
                if (doubleStarted) {
                    doubleStarted = false
                    stateListener?.onMoveDouble(if (startSpan > 0f && ev.pointerCount >= 2) span(ev) / startSpan else 1f, 0f, State.END)
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (singleStarted) { singleStarted = false; stateListener?.onMoveSinge(0f, 0f, State.END) }
                if (doubleStarted) { doubleStarted = false; stateListener?.onMoveDouble(1f, 0f, State.END) }
            }
        }
        // Always consumes the event, so the stream keeps arriving up to ACTION_UP.
        return true
    }
}
