/*
 * Reports one asset upload as an "assets_upload_done" event to TrackManger, with the call's
 * arguments packed into a JSONObject.
 */
package com.belrofen.video.module.edit.track

import com.belrofen.video.module.common.track.TrackManger
import org.json.JSONObject

object UploadTracker {

    fun uploadDone(
        format: String,
        size: Long,
        duration: Long,
        uploadTime: Long,
        isSuccess: Boolean,
        failReason: String,
        uploadNum: Int
    ) {
        // A negative duration, or one above Int.MAX_VALUE, is dropped and no event is sent.
        if (duration < 0 || duration > Int.MAX_VALUE) {
            return
        }
        // The size is sent after integer division by 1024, so 2047 becomes 1. Success maps to "0"
        // and failure to "1".
        val json = JSONObject(
            mapOf(
                "assets_upload_format" to format,
                "assets_upload_size" to size / 1024,
                "assets_upload_time" to uploadTime,
                "assets_upload_duration" to duration,
                "assets_upload_result" to if (isSuccess) "0" else "1",
                "assets_upload_failure_reason" to failReason,
                "assets_upload_num" to uploadNum
            )
        ).also { it.toString() }
        TrackManger.track("assets_upload_done", json)
    }

}
