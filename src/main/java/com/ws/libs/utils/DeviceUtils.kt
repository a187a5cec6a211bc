package com.ws.libs.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.View

/**
 * ***************************************************************************************************
 * 类 名 称：DeviceUtils
 *
 * 类 描 述：设备相关工具类（状态栏、导航栏）
 * ***************************************************************************************************
 */
object DeviceUtils {

    /**
     * 获取状态栏高度（px）
     *
     * Read from the framework dimension "status_bar_height"; 0 when the system does not define it.
     */
    @JvmStatic
    @SuppressLint("InternalInsetResource", "DiscouragedApi")
    fun getStatusBarHeight(context: Context): Int {
        val resources = context.resources
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId <= 0) {
            return 0
        }
        return try {
            resources.getDimensionPixelSize(resourceId)
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
    }

    /**
     * 隐藏虚拟导航栏
     *
     * Sets the decor view's system UI flags: the navigation bar is hidden and the layout extends
     * under it; with the sticky immersive flag a swipe from the edge shows it only for a moment.
     * The flags already set (for example by a status bar style) are kept.
     */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun hideNavigationBar(activity: Activity?) {
        val decorView = activity?.window?.decorView ?: return
        decorView.systemUiVisibility = decorView.systemUiVisibility or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
    }
}
