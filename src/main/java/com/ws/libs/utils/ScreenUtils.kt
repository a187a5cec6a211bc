package com.ws.libs.utils

import android.content.Context
import android.graphics.Point
import android.view.WindowManager

/**
 * ***************************************************************************************************
 * 类 名 称：ScreenUtils
 *
 * 类 描 述：屏幕尺寸工具类
 *
 * Sizes are of the whole display in its current orientation, in pixels, system bars included
 * (Display.getRealSize). If no WindowManager is reachable from the context, the resources' display
 * metrics are used instead.
 * ***************************************************************************************************
 */
object ScreenUtils {

    /**
     * 获取屏幕宽度（px）
     */
    @JvmStatic
    fun getScreenWidth(context: Context): Int = getScreenSize(context).x

    /**
     * 获取屏幕高度（px）
     */
    @JvmStatic
    fun getScreenHeight(context: Context): Int = getScreenSize(context).y

    private fun getScreenSize(context: Context): Point {
        val point = Point()
        try {
            val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
            @Suppress("DEPRECATION")
            windowManager?.defaultDisplay?.getRealSize(point)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (point.x <= 0 || point.y <= 0) {
            val metrics = context.resources.displayMetrics
            point.set(metrics.widthPixels, metrics.heightPixels)
        }
        return point
    }
}
