/*
 * Stand-in for the cloud-drive SDK's transfer listener (the SDK is not served here): told the
 * progress of each task, by the id the caller gave the task.
 */
package com.cydalin.drive.callback

import com.cydalin.drive.bean.ProgressInfo

interface ProgressCallback {
    fun onProgress(customId: String, progressInfo: ProgressInfo)
}
