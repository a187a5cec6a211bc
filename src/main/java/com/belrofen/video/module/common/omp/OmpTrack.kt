package com.belrofen.video.module.common.omp

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONObject

/** Analytics events of the resource lists: how long a type's first page took, or why it failed. */
object OmpTrack {
    fun assetsLoadDoneTrack(type: Int, duration: Long) {
        SensorsDataAPI.sharedInstance().track("AssetsLoad", JSONObject().put("type", type).put("duration", duration).put("result", "success"))
    }

    fun assetsLoadFailureTrack(type: Int, code: Int, msg: String, duration: Long) {
        SensorsDataAPI.sharedInstance().track(
            "AssetsLoad",
            JSONObject().put("type", type).put("duration", duration).put("result", "failure").put("code", code).put("msg", msg)
        )
    }
}
