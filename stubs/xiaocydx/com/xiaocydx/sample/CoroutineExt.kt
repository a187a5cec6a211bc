/*
 * Stand-in for the com.xiaocydx.sample coroutine helpers the app imports (no such library is
 * published): a launch whose failure is logged and handed to invokeOnException instead of
 * cancelling the calling scope.
 */
package com.xiaocydx.sample

import android.util.Log
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

fun CoroutineScope.launchSafely(
    context: CoroutineContext = EmptyCoroutineContext,
    block: suspend CoroutineScope.() -> Unit
): Job {
    // The supervisor keeps a failure from reaching the scope's own job; completing it lets it end
    // with the launched child.
    val supervisor = SupervisorJob(coroutineContext[Job])
    val handler = CoroutineExceptionHandler { _, e -> Log.w("launchSafely", e) }
    return launch(context + supervisor + handler, block = block).also { supervisor.complete() }
}

/** Runs handler when the job ends with a failure (not on cancellation). */
fun Job.invokeOnException(handler: (Throwable) -> Unit): Job = apply {
    invokeOnCompletion { cause ->
        if (cause != null && cause !is CancellationException) handler(cause)
    }
}
