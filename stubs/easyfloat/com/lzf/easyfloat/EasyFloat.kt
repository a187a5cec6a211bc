/*
 * Stand-in for EasyFloat (com.lzf.easyfloat, not served): an activity-level floating window, here a
 * view laid over the activity's content at the given gravity and offset, with the builder calls
 * and callbacks the app uses. No system-wide overlay, no dragging, no animation.
 */
package com.lzf.easyfloat

import android.animation.Animator
import android.app.Activity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

object EasyFloat {
    private val shown = HashMap<String, View>()

    @JvmStatic
    fun with(activity: Activity) = Builder(activity)

    /** Removes the float shown under [tag]; nothing when none is. */
    @JvmStatic
    @JvmOverloads
    fun dismiss(tag: String?, force: Boolean = false) {
        val view = shown.remove(tag ?: return) ?: return
        (view.parent as? ViewGroup)?.removeView(view)
    }

    /** Whether a float is shown under [tag]. */
    @JvmStatic
    fun isShow(tag: String?): Boolean = shown.containsKey(tag)

    class Builder(private val activity: Activity) {
        private var tag: String = javaClass.name
        private var layoutId = 0
        private var gravity = 0
        private var offsetX = 0
        private var offsetY = 0
        private val callbacks = Callbacks()

        fun setDragEnable(enable: Boolean) = this
        fun setTag(tag: String?) = apply { this.tag = tag ?: this.tag }
        fun setLayout(layoutId: Int) = apply { this.layoutId = layoutId }
        fun setAnimator(animator: Animator?) = this
        fun setGravity(gravity: Int, offsetX: Int = 0, offsetY: Int = 0) = apply {
            this.gravity = gravity; this.offsetX = offsetX; this.offsetY = offsetY
        }

        fun registerCallback(block: Callbacks.() -> Unit) = apply { callbacks.block() }

        fun show() {
            val content = activity.findViewById<FrameLayout>(android.R.id.content)
            dismiss(tag)
            val view = LayoutInflater.from(activity).inflate(layoutId, content, false)
            view.tag = tag
            val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, gravity)
            view.translationX = offsetX.toFloat()
            view.translationY = offsetY.toFloat()
            view.setOnTouchListener { v, e -> callbacks.touch?.invoke(v, e); false }
            content.addView(view, params)
            shown[tag] = view
            callbacks.created?.invoke(true, null, view)
        }
    }

    class Callbacks {
        internal var created: ((Boolean, String?, View?) -> Unit)? = null
        internal var touch: ((View, MotionEvent) -> Unit)? = null

        fun createResult(action: (isCreated: Boolean, msg: String?, view: View?) -> Unit) { created = action }
        fun touchEvent(action: (view: View, event: MotionEvent) -> Unit) { touch = action }
    }
}
