/*
 * Shows Android toasts either from a string or from a string resource. The static `toast` field
 * tracks the last toast made by `showNewToast`, `showShortCancelLast` and `showCustom`. Each of
 * these cancels that toast before making its own, so only one of them is on screen at a time.
 * Plain `show`, `showShort` and `showLong` toasts are never stored, so nothing here cancels them.
 * Resource-id variants resolve text through `applyLocale`.
 */
package com.ws.libs.utils

import android.content.Context
import android.content.res.Configuration
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import java.util.Locale

object ToastUtils {
    /**
     * Null until the first tracked toast is made. It is never set back to null, and cancelling
     * leaves the reference in place.
     */
    private var toast: Toast? = null

    fun showNewToast(context: Context, text: String, gravity: Int = Gravity.CENTER, duration: Int = Toast.LENGTH_SHORT) {
        //取消上一条消息
        toast?.cancel()
        // The application context keeps this static field from holding an activity.
        toast = Toast.makeText(context.applicationContext, text, duration)
        // Inflates `layout_custom_toast`, writes the text into its `content` view and installs the
        // layout as the toast's view.
        val toast_layout_root =
            LayoutInflater.from(context.applicationContext).inflate(R.layout.layout_custom_toast, null) as LinearLayout // 获取自定义布局
        val tv: TextView = toast_layout_root.findViewById(R.id.content)
        tv.text = text
        //设置Toast显示位置，非居中时向下偏移 64dp
        var yOffset = 0
        if (gravity != Gravity.CENTER) {
            // Converts 64dp to pixels, rounding to nearest. At density 2.75 this gives 64 × 2.75 +
            // 0.5 = 176.5, which becomes 176 px. For `CENTER` the offset stays 0.
            yOffset = (64 * context.applicationContext.resources.displayMetrics.density + 0.5f).toInt()

        }
        toast?.setGravity(gravity, 0, yOffset)

        //设置Toast样式
        toast?.view = toast_layout_root
        toast?.show()
    }

    @JvmStatic
    fun showShortCancelLast(context: Context, resId: Int) {
        //取消上一条消息
        toast?.cancel()
        // The resource string is looked up in a context whose locale is `Locale.getDefault()`.
        toast = Toast.makeText(applyLocale(context.applicationContext), resId, Toast.LENGTH_SHORT)
        toast?.show()
    }

    /**
     * The context argument is not used. This only cancels the tracked toast.
     */
    @JvmStatic
    fun tryCancelLast(context: Context) {
        //取消上一条消息
        toast?.cancel()
    }

    /**
     * 以默认地区创建新的配置上下文
     */
    fun applyLocale(context: Context): Context {
        // Copies the configuration so the application context's own configuration is not changed
        // by `setLocale`.
        val config = Configuration(context.resources.configuration)
        config.setLocale(Locale.getDefault())
        // `!!` turns a null context into a NullPointerException.
        return context.createConfigurationContext(config)!!
    }

    /**
     * @param context
     * @param resId R.xxx
     * @param duration Toast.LENGTH_SHORT or Toast.LENGTH_LONG
     */
    @JvmStatic
    fun show(context: Context, resId: Int, duration: Int) {
        // Untracked toast that later cancel calls do not affect.
        Toast.makeText(applyLocale(context.applicationContext), resId, duration).show()
    }

    /**
     * @param context
     * @param resId R.xxx
     * @param duration Toast.LENGTH_SHORT or Toast.LENGTH_LONG
     */
    @JvmStatic
    fun show(context: Context, resId: Int, duration: Int, gravity: Int) {
        Toast.makeText(applyLocale(context.applicationContext), resId, duration).apply {
            // Offsets are zero, so only gravity moves the toast.
            setGravity(gravity, 0, 0)
            show()
        }
    }

    /**
     * @param context
     * @param message
     */
    @JvmStatic
    fun showShortCancelLast(context: Context, message: String) {
        //取消上一条消息
        toast?.cancel()
        // String variant skips `applyLocale` because the text is already resolved.
        toast = Toast.makeText(context.applicationContext, message, Toast.LENGTH_SHORT)
        toast?.show()
    }

    /**
     * @param context
     * @param msg
     * @param duration
     */
    @JvmStatic
    fun show(context: Context, msg: String, duration: Int) {
        Toast.makeText(context.applicationContext, msg, duration).show()
    }

    /**
     * @param context
     * @param msg
     * @param duration
     * @describe 自定义Toast 位置 Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL
     */
    @JvmStatic
    fun show(context: Context, msg: String, duration: Int, gravity: Int) {
        Toast.makeText(context.applicationContext, msg, duration).apply {
            setGravity(gravity, 0, 0)
            show()
        }
    }

    /**
     * @param context
     * @param msg
     */
    @JvmStatic
    fun showShort(context: Context, msg: String) {
        // Uses the untracked `String` overload of `show`.
        show(context, msg, Toast.LENGTH_SHORT)
    }

    @JvmStatic
    fun showShort(context: Context, strResId: Int) {
        // Uses the untracked resource-id overload, which applies the default locale.
        show(context, strResId, Toast.LENGTH_SHORT)
    }


    /**
     * @param context
     * @param msg
     */
    @JvmStatic
    fun showLong(context: Context, msg: String) {
        show(context, msg, Toast.LENGTH_LONG)
    }

    @JvmStatic
    fun showLong(context: Context, strResId: Int) {
        show(context, strResId, Toast.LENGTH_LONG)
    }

    fun showCustom(
        context: Context,
        view: View?,
        text: String,
        duration: Int,
        gravity: Int,
        xOff: Int,
        yOff: Int
    ) {
        //取消上一条消息
        toast?.cancel()
        // `setView` replaces the toast's standard content, so what appears is the supplied view.
        // `text` reaches the screen only if that view shows it.
        toast = Toast.makeText(context.applicationContext, text, duration)
        toast?.setGravity(gravity, xOff, yOff)
        toast?.setView(view)
        toast?.show()
    }

    @JvmStatic
    fun showCustom(
        context: Context,
        view: View?,
        duration: Int,
        gravity: Int,
        xOff: Int,
        yOff: Int,
    ) {
        //取消上一条消息
        toast?.cancel()
        // `makeText` needs text. The empty string is never shown because the visible content comes
        // from `view`.
        toast = Toast.makeText(context.applicationContext, "", duration)
        toast?.setGravity(gravity, xOff, yOff)
        toast?.setView(view)
        toast?.show()
    }
}
