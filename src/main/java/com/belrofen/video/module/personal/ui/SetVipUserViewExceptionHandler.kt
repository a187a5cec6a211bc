/*
 * Failure handler that ignores null and cancellation and only prints the stack trace of any other
 * throwable, leaving the UI unchanged.
 */
package com.belrofen.video.module.personal.ui

import java.util.concurrent.CancellationException

class SetVipUserViewExceptionHandler : Function1<Throwable?, Unit> {
    override fun invoke(it: Throwable?) {
        if (it == null || it is CancellationException) return
        it.printStackTrace()
    }
}
