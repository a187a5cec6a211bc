/*
 * Handles a failure from editing a task: null and cancellation are ignored, and any other
 * throwable is printed.
 */
package com.belrofen.video.module.ai.dialogue

import java.util.concurrent.CancellationException

class EditTaskExceptionHandler: (Throwable?) -> Unit {
    override fun invoke(exception: Throwable?) {
        exception?.let {
            if (exception is CancellationException)
                return@let
            exception.printStackTrace()
        }
    }
}
