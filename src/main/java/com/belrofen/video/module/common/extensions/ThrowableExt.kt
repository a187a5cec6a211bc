/*
 * Extension helpers that classify and report failures. isNonCompliance flags content-check
 * refusals, which arrive either as NonComplianceException or as a CustomHttpException carrying one
 * of three server codes. The other helpers log, toast or swallow errors.
 */
package com.belrofen.video.module.common.extensions

import android.util.Log
import com.belrofen.video.module.common.http.CustomHttpException

/**
 * A null receiver yields false, since null matches neither type check.
 */
val Throwable?.isNonCompliance: Boolean
    get() {
        return this is NonComplianceException || this is CustomHttpException && (this.code == 600078
                || this.code == 600079
                || this.code == 600080)
    }

fun Throwable.logHttpError() {
    if (this is CustomHttpException && this.message != null) {
        runOnUIThread {
            Log.d("ThrowableExt", this.message!!)
        }
    } else {
        this.printStackTrace()
    }
}

fun Throwable.showHttpToast() {
    if (this is CustomHttpException) {
        this.message?.let {
            runOnUIThread {
                showToast(this.message!!)
            }
        }
    }
}

/**
 * Only Exception is caught, so Errors such as OutOfMemoryError still reach the caller.
 */
fun tryCatch(callback: () -> Unit) {
    try {
        callback.invoke()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/** The content check refused the user's text, picture or video. */
class NonComplianceException : Exception()
