/*
 * Counts whole seconds with a main-thread runnable that reposts itself: startDuration schedules a
 * tick every second, stopDuration cancels it, and reading duration hands back the count and zeroes
 * it.
 */
package com.belrofen.video.module.common.utils

import android.os.Handler
import android.os.Looper

class VideoPlayDurationHelper {
    private var durationCount: Int = 0

    // Returns the counted seconds and resets the counter
    val duration: Int get() {
        val duration = this.durationCount
        this.durationCount = 0
        return duration
    }

    private val durationHandler = Handler(Looper.getMainLooper())
    private var stopDuration = false
    private val durationRunnable = object : Runnable {
        override fun run() {
            ++durationCount
            if (stopDuration) return
            durationHandler.postDelayed(this, 1000)
        }
    }

    fun startDuration() {
        stopDuration = false
        // Removing any pending tick first keeps repeated starts from running two chains that would
        // count double.
        durationHandler.removeCallbacks(durationRunnable)
        durationHandler.postDelayed(durationRunnable, 1000)
    }

    fun stopDuration() {
        stopDuration = true
        durationHandler.removeCallbacks(durationRunnable)
    }

}
