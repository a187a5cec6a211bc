package com.belrofen.video.module.common.track.adjust

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONObject

/**
 * Attribution events. The Adjust SDK isn't in this build, so they go to the tracking channel the
 * app has (Sensors), under the event's name.
 */
object AdjustHelper {
    fun trackClickEvent(event: AdjustEventEnum) {
        SensorsDataAPI.sharedInstance().track("Adjust_" + event.name, JSONObject())
    }

    fun trackRevenueEvent(event: AdjustEventEnum, revenue: Double, currency: String) {
        SensorsDataAPI.sharedInstance().track(
            "Adjust_" + event.name, JSONObject().put("revenue", revenue).put("currency", currency)
        )
    }
}
