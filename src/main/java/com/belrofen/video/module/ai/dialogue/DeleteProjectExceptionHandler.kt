/*
 * Handles a failure from deleting a project: it does nothing for null or for a
 * CancellationException, and prints the stack trace of any other throwable.
 */
package com.belrofen.video.module.ai.dialogue

import java.util.concurrent.CancellationException

class DeleteProjectExceptionHandler : (Throwable?) -> Unit {
    override fun invoke(exception: Throwable?) {
        exception?.let {
            if (exception is CancellationException)
                return@let
            exception.printStackTrace()
        }
    }
}
