/*
 * Sets view and window backgrounds. setBackground and setViewBackground do the same thing, and a
 * null drawable removes the view's background.
 */
package com.belrofen.video.module.common.opt

import android.graphics.drawable.Drawable
import android.view.View
import android.view.Window

/**
 * Small view helpers shared by the screens.
 */
object OptHelper {
    fun setBackground(view: View, drawable: Drawable?) {
        view.background = drawable
    }

    fun setWindowBackground(window: android.view.Window, drawable: Drawable?) {
        window.setBackgroundDrawable(drawable)
    }

    fun setViewBackground(view: View, drawable: Drawable?) {
        view.background = drawable
    }
}
