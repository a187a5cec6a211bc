/*
 * Rounds a view's corners by clipping it to a rounded-rectangle outline supplied by a provider.
 */
package com.ws.libs.utils

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/**
 *
 *@描述: 圆角工具类
 *
 */

/**
 * 四个圆角的简化方式
 */
fun View.corners(radius: Float = getDpf(8)) {
    clipToOutline = true
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View?, outline: Outline?) {
            if (view != null && outline != null) {
                // The outline is rebuilt from the view's current width and height on each call, so
                // it follows resizes. The radius is fixed when `corners` is called.
                outline.setRoundRect(0, 0, view.width, view.height, radius)
            }
        }
    }
}
