package com.belrofen.video.module.common.extensions

import android.widget.Toast
import androidx.annotation.StringRes
import com.ws.libs.utils.ToastUtils
import com.ws.libs.utils.runOnMainThread

/**
 * Shows a toast from anywhere (activity, fragment, view model, completion handlers off the main
 * thread): it is shown on the main thread with the application context. type true is a short
 * toast, false a long one (used for the longer "exported to ..." messages). An empty text still
 * shows an (empty) toast.
 */
fun showToast(msg: String, type: Boolean = true) {
    runOnMainThread {
        ToastUtils.show(app, msg, toastDuration(type))
    }
}

/**
 * The string is resolved in the current default locale (ToastUtils.applyLocale).
 */
fun showToast(@StringRes resId: Int, type: Boolean = true) {
    runOnMainThread {
        ToastUtils.show(app, resId, toastDuration(type))
    }
}

private fun toastDuration(type: Boolean): Int = if (type) Toast.LENGTH_SHORT else Toast.LENGTH_LONG
