package com.belrofen.video.module.common.track

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONObject

/**
 * Quality events: where the user came to the login screen from, and how drive downloads went.
 */
object QualityTrack {
    var loginEnterType: String = ""
        private set

    fun setLoginEnterType(type: String) {
        loginEnterType = type
    }

    /** A drive download ended: size in bytes (-1 when it failed), time in ms. */
    fun downloadCloud(type: String, size: Long, time: Long, success: Boolean, reason: String?, fileId: String) {
        SensorsDataAPI.sharedInstance().track(
            "DownloadCloud",
            JSONObject().put("type", type).put("size", size).put("time", time).put("success", success)
                .put("reason", reason.orEmpty()).put("file_id", fileId)
        )
    }

    /** A resource pack download ended ([type] the kind of resource, [size] bytes, [time] ms). */
    fun downloadOmp(type: String, size: Long, time: Long, success: Boolean, reason: String?) {
        SensorsDataAPI.sharedInstance().track(
            "DownloadOmp",
            JSONObject().put("type", type).put("size", size).put("time", time).put("success", success)
                .put("reason", reason.orEmpty())
        )
    }

    /** A drive upload ended: [type] 2 picture, 3 video; size in bytes, time in ms. */
    fun uploadCloud(type: Int, size: Long, time: Long, success: Boolean, reason: String?) {
        SensorsDataAPI.sharedInstance().track(
            "UploadCloud",
            JSONObject().put("type", type).put("size", size).put("time", time).put("success", success)
                .put("reason", reason.orEmpty())
        )
    }
}
