package com.ws.libs.utils

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * ***************************************************************************************************
 * 类 名 称：KeyboardUtils
 *
 * 类 描 述：软键盘工具类
 * ***************************************************************************************************
 */
object KeyboardUtils {

    /**
     * 弹出软键盘
     *
     * The view is made focusable and given focus first, since the input method only opens for the
     * focused view.
     */
    @JvmStatic
    fun showSoftInput(view: View?) {
        if (view == null) {
            return
        }
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            ?: return
        view.isFocusable = true
        view.isFocusableInTouchMode = true
        view.requestFocus()
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * 收起软键盘
     *
     * Uses the focused view of the activity, or its decor view when nothing has focus; a null
     * activity is ignored.
     */
    @JvmStatic
    fun hideSoftInput(activity: Activity?) {
        if (activity == null) {
            return
        }
        val view = activity.currentFocus ?: activity.window?.decorView ?: return
        hideSoftInput(view)
    }

    /**
     * 收起软键盘（通过 View 所在窗口）
     */
    @JvmStatic
    fun hideSoftInput(view: View?) {
        if (view == null) {
            return
        }
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            ?: return
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
