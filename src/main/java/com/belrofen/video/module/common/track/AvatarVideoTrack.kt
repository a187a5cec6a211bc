package com.belrofen.video.module.common.track

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONObject

/** Analytics events of the avatar videos. */
object AvatarVideoTrack {

    /** An avatar of category [categoryId] was used to make a video ([isVertical]: 9:16). */
    fun useTrack(categoryId: Int, avatarId: Int, isVertical: Boolean, from: String) {
        SensorsDataAPI.sharedInstance().track(
            "AvatarUse",
            JSONObject().put("category_id", categoryId).put("avatar_id", avatarId)
                .put("ratio", if (isVertical) "9:16" else "16:9").put("from", from)
        )
    }

    /** The avatar at [index] of category [categoryId] was opened from [from]. */
    fun clickTrack(categoryId: Int, index: Int, from: String) {
        SensorsDataAPI.sharedInstance().track(
            "AvatarClick", JSONObject().put("category_id", categoryId).put("index", index).put("from", from)
        )
    }

    /** Customizing an avatar was started from [from]. */
    fun avatarCustom(from: String) {
        SensorsDataAPI.sharedInstance().track("AvatarCustom", JSONObject().put("from", from))
    }

    /** The export format dialog was shown. */
    fun exportFormatSetTrack() {
        SensorsDataAPI.sharedInstance().track("ExportFormatSet", JSONObject())
    }

    /** The export format dialog closed: type 0 webm, 1 mp4, 2 closed without a choice. */
    fun exportFormatChooseTrack(type: Int) {
        SensorsDataAPI.sharedInstance().track("ExportFormatChoose", JSONObject().put("type", type))
    }
}
