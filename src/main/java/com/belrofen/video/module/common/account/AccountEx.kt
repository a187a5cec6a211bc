package com.belrofen.video.module.common.account

import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Waits until the cloud disk info reports a non-zero total size.
 * Returns false if that does not happen within [timeOut] milliseconds.
 * */
suspend fun AccountService.waitCloud(timeOut: Long = 8000L): Boolean {
    return withContext(Dispatchers.IO) {
        val result = withTimeoutOrNull(timeOut) {
            while (true) {
                // Missing cloud info counts as zero, so polling continues.
                val total = cloudInfo.value?.total_size ?: 0L
                if (total != 0L) {
                    break
                }
                delay(100)
            }
            Log.d("AccountService", "end")
        }
        // withTimeoutOrNull returns null only on timeout; a completed loop returns Unit, so
        // non-null means a size arrived.
        return@withContext result != null
    }
}
