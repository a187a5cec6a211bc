/*
 * Extension helpers that set up the system bars through ImmersionBar and push views below the
 * status bar. Each toImmersive or helper builds a fresh ImmersionBar for the given Activity or
 * Fragment and sets options on it. None of those options take effect until init() is called, so
 * every option must be set before that call. The offset helpers read the status bar height from
 * DeviceUtils on each call and add it to the view's current margin or padding.
 */
package com.belrofen.video.module.common.extensions

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.gyf.immersionbar.ImmersionBar
import com.belrofen.video.module.common.R
import com.ws.libs.utils.DeviceUtils

/**
 * Read once, from the app context, when this file's top-level properties are first initialised, so
 * it does not follow later changes.
 */
val statusBarHeight = DeviceUtils.getStatusBarHeight(app)

fun View.offsetStatusBarMargin() {
    // Throws ClassCastException when the layout params carry no margins; each call adds the height
    // again, so calling twice doubles the offset.
    val param = (layoutParams as ViewGroup.MarginLayoutParams)
    param.topMargin += DeviceUtils.getStatusBarHeight(context)
    layoutParams = param
}

/**
 * Cumulative like offsetStatusBarMargin: the height is added to the root view's current top
 * padding on every call.
 */
fun ViewBinding.offsetStatusBarPadding() {
    root.setPadding(
        root.paddingLeft,
        root.paddingTop + DeviceUtils.getStatusBarHeight(root.context),
        root.paddingRight,
        root.paddingBottom
    )
}

fun Activity.toImmersive(
    isStatusBarDarkFont: Boolean = false,
    statusColor: Int? = null,
    @ColorRes navigationBarColor: Int? = null,
){
    val immersionBar = ImmersionBar.with(this, false)
    // Black is the default; the navigationBarColor argument, when given, overrides it before
    // init().
    immersionBar.navigationBarColor(R.color.black)
    immersionBar.transparentStatusBar()
    immersionBar.fitsSystemWindows(false)
    immersionBar.autoStatusBarDarkModeEnable(true)
    immersionBar.autoNavigationBarDarkModeEnable(true)
    immersionBar.statusBarDarkFont(isStatusBarDarkFont)
    if (statusColor != null) {
        immersionBar.statusBarColor(statusColor)
    }
    if (navigationBarColor != null) {
        immersionBar.navigationBarColor(navigationBarColor)
    }
    immersionBar.init()
}

fun Fragment.toImmersive(
    isStatusBarDarkFont: Boolean = false,
){
    val immersionBar = ImmersionBar.with(this, false)
    immersionBar.navigationBarColor(R.color.black)
    immersionBar.transparentStatusBar()
    immersionBar.fitsSystemWindows(false)
    immersionBar.autoStatusBarDarkModeEnable(true)
    immersionBar.statusBarDarkFont(isStatusBarDarkFont)
    immersionBar.init()
}

/**
 * A transparent status bar over the content (statusBarView, when given, takes its height) and the
 * navigation bar in navigationBarColor.
 */
fun initImmersionBar(activity: Activity, statusBarView: View?, @ColorRes navigationBarColor: Int) {
    ImmersionBar.with(activity, false)
        .transparentStatusBar()
        .statusBarView(statusBarView)
        .navigationBarColor(navigationBarColor)
        .init()
}

/** Light status bar icons, readable over the app's dark screens. */
fun applyStatusBarStyle(activity: Activity) {
    ImmersionBar.with(activity, false).statusBarDarkFont(false).init()
}
