/*
 * Handles a failure from deleting a video: null and CancellationException are skipped silently,
 * and every other throwable's stack trace is printed.
 */
package com.belrofen.video.module.ai.dialogue

import java.util.concurrent.CancellationException

class DeleteVideoExceptionHandler : (Throwable?) -> Unit {
    override fun invoke(exception: Throwable?) {
        exception?.let {
            if (exception is CancellationException)
                return@let
            exception.printStackTrace()
        }
    }
}
