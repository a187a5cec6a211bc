package com.belrofen.video.module.common.creative

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONObject

/**
 * Tracking events of the creation benefits (export time, cloud space).
 */
object CreativeTrack {

    /** The benefit warning of the Me tab was closed; type as MineVipFragment.getWarningType maps it. */
    fun trackBenefitWarningQuit(type: Int) {
        SensorsDataAPI.sharedInstance().track("BenefitWarningQuit", JSONObject().put("type", type))
    }

    /** How the user came to a made video. */
    enum class EnterVideoType(val value: String) {
        DEFAULT("0"),
    }

    /** When the last download of a made video started (ms). */
    var startMyVideoDownloadTime: Long = 0L

    /** A made video's download ended; result "0" done, "1" failed with reason. */
    fun myVideoDownload(result: String, reason: String) {
        SensorsDataAPI.sharedInstance().track(
            "MyVideoDownload",
            JSONObject().put("result", result).put("reason", reason)
        )
    }

    /** A made video's drive download ended; timeCost in ms, result "0" done, "1" failed. */
    fun videoDownload(
        fileId: String,
        timeCost: Long,
        type: Int,
        enterType: String,
        templateId: String?,
        templateName: String?,
        pageType: String?,
        result: String,
        failReason: String?,
    ) {
        SensorsDataAPI.sharedInstance().track(
            "VideoDownload",
            JSONObject().put("file_id", fileId).put("time_cost", timeCost).put("type", type)
                .put("enter_type", enterType).put("template_id", templateId.orEmpty())
                .put("template_name", templateName.orEmpty()).put("page_type", pageType.orEmpty())
                .put("result", result).put("fail_reason", failReason.orEmpty())
        )
    }
}
