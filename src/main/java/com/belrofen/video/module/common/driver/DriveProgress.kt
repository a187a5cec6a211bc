/*
 * Fans the drive's single progress callback out to many app listeners. Adding a listener installs
 * the dispatcher and registers that listener only once. Removing a listener leaves the dispatcher
 * in place, so it tells no one when the list is empty.
 */
package com.belrofen.video.module.common.driver

import com.cydalin.drive.CydalinDriveApi
import com.cydalin.drive.bean.ProgressInfo
import com.cydalin.drive.callback.ProgressCallback
import java.util.concurrent.CopyOnWriteArrayList

/** The app's transfer listeners: the drive has one, which tells each of these. */
private val progressCallbacks = CopyOnWriteArrayList<ProgressCallback>()

/**
 * Iterates over a snapshot, so a listener may remove itself during a callback.
 */
private val dispatcher = object : ProgressCallback {
    override fun onProgress(customId: String, progressInfo: ProgressInfo) {
        progressCallbacks.forEach { it.onProgress(customId, progressInfo) }
    }
}

fun CydalinDriveApi.addProgressCallback(callback: ProgressCallback) {
    progressCallback = dispatcher
    progressCallbacks.addIfAbsent(callback)
}

fun CydalinDriveApi.removeProgressCallback(callback: ProgressCallback) {
    progressCallbacks.remove(callback)
}
