/*
 * Handles a failure from clearing tasks: a null argument or a CancellationException is ignored,
 * while any other throwable has its stack trace printed.
 */
package com.belrofen.video.module.ai.dialogue

import java.util.concurrent.CancellationException

class ClearTaskExceptionHandler : (Throwable?) -> Unit {
    override fun invoke(exception: Throwable?) {
        exception?.let {
            if (exception is CancellationException)
                return@let
            exception.printStackTrace()
        }
    }
}
