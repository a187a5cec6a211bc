/*
 * Handler for an optional failure cause that prints the stack trace of real errors and stays
 * silent otherwise.
 */
package com.belrofen.video.module.ai.dialogue

import java.util.concurrent.CancellationException

class UpdateAiDialogueTaskExceptionHandler : (Throwable?) -> Unit {
    // Logs any failure except cancellation
    override fun invoke(cause: Throwable?) {
        // A null cause prints nothing, and coroutine cancellations are skipped because kotlinx's
        // CancellationException is this same Java type.
        cause?.takeIf { it !is CancellationException }?.printStackTrace()
    }
}
