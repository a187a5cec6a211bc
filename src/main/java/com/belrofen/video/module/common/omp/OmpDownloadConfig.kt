/*
 * Download settings with defaults: skip completed files, priority, progress callback interval.
 */
package com.belrofen.video.module.common.omp

data class OmpDownloadConfig(
    val passIfAlreadyCompleted: Boolean = true,
    val priority: Int = 0,
    val minIntervalMillisCallbackProcess: Int = 100,
)
