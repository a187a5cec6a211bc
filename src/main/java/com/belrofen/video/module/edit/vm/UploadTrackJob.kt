package com.belrofen.video.module.edit.vm

import com.belrofen.video.module.edit.track.UploadTracker
import com.ws.libs.utils.FileUtils
import com.ws.libs.utils.MediaUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Reports one finished layer upload: the file's [format], size and (a video's) length in ms, how
 * long the upload took and how many materials the scene has.
 */
internal suspend fun trackDoneJob(
    path: String, format: String, uploadTime: Long, isSuccess: Boolean, failReason: String, uploadNum: Int,
) {
    val (size, duration) = withContext(Dispatchers.IO) {
        File(path).length() to (if (FileUtils.isVideo(path)) MediaUtils.getMediaDuration(path) else 0L)
    }
    UploadTracker.uploadDone(format, size, duration, uploadTime, isSuccess, failReason, uploadNum)
}
