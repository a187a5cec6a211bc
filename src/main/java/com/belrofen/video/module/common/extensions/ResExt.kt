package com.belrofen.video.module.common.extensions

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.os.Handler
import android.os.Looper
import android.os.StatFs
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.ws.libs.app.base.BaseApplication
import com.ws.libs.utils.NetworkUtils
import java.util.Locale

/**
 * getString without arguments does no formatting, so a literal % in an unformatted string stays
 * intact.
 */
fun getStr(@StringRes resId: Int, vararg formatArgs: Any): String {
    if (formatArgs.isEmpty()) {
        return app.applyLocale().getString(resId)
    } else {
        return app.applyLocale().getString(resId, *formatArgs)
    }
}

/** The string resource's text, as getStr(resId). */
fun @receiver:StringRes Int.getStr(): String = getStr(this)

@SuppressLint("ObsoleteSdkInt")
fun Context.applyLocale(locale: Locale = Locale.getDefault()): Context {
    // Copies the configuration so the app's own resources are left unchanged.
    val config = Configuration(resources.configuration)
    config.setLocale(locale)
    // A new context is built on every call.
    return createConfigurationContext(config)
}

fun hasNetwork(): Boolean {
    return NetworkUtils.isNetworkAvailable(BaseApplication.appContext)
}

val app: Application
    get() = BaseApplication.instance

@JvmName("getAppInstance")
fun getApp(): Application = app

/** Runs [block] now on the main thread, or posts it there from any other thread. */
fun runOnUIThread(block: () -> Unit) {
    if (Looper.myLooper() == Looper.getMainLooper()) block() else Handler(Looper.getMainLooper()).post(block)
}

fun Context.getCompatColor(@ColorRes resId: Int): Int = ContextCompat.getColor(this, resId)

/** Free space in MB on the storage that holds the app's files. */
val freeSpace: Long
    get() = StatFs(app.filesDir.path).availableBytes / (1024 * 1024)

/** The uri of a raw resource of this app, e.g. a video to play. */
fun getRawUri(context: Context, rawId: Int): android.net.Uri =
    android.net.Uri.parse("android.resource://${context.packageName}/$rawId")

/** The android.resource address of the raw resource [name]; Uri.EMPTY when the app has none. */
fun Context.parseRawToUri(name: String): android.net.Uri {
    val id = resources.getIdentifier(name, "raw", packageName)
    return if (id == 0) android.net.Uri.EMPTY else android.net.Uri.parse("android.resource://$packageName/$id")
}
