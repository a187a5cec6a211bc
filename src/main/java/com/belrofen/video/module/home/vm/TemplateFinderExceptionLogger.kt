/*
 * Logs each stack frame of a reported throwable as its own error line under one tag, ignoring null
 * and cancellation.
 */
package com.belrofen.video.module.home.vm

import android.util.Log
import java.util.concurrent.CancellationException

class TemplateFinderExceptionLogger : (Throwable?) -> Unit {
    override fun invoke(throwable: Throwable?) {
        throwable ?: return

        if(throwable !is CancellationException) {
            throwable.stackTrace.forEach {
                Log.e("TemplateFinder", it.toString())
            }
        }
    }
}
