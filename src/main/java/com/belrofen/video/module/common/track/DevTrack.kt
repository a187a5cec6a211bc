/*
 * Turns one PayMonitor into a single analytics event.
 */
package com.belrofen.video.module.common.track

import com.belrofen.video.module.common.entity.PayMonitor
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONObject

/** The developers' monitoring events, sent through the analytics SDK like TrackCommon's. */
object DevTrack {
    fun trackPayMonitor(monitor: PayMonitor) {
        // A null sku id or null error text becomes an empty string, a null uid becomes 0, and a
        // null enter type or source page becomes -1, so those keys always carry a value.
        SensorsDataAPI.sharedInstance().track(
            "PayMonitor",
            JSONObject().put("type", monitor.type).put("msg", monitor.msg).put("scene_name", monitor.sceneName)
                .put("sku_id", monitor.skuId.orEmpty()).put("uid", monitor.uid ?: 0L)
                .put("enter_type", monitor.enterType ?: -1).put("source_page", monitor.sourcePage ?: -1)
                .put("err_info", monitor.errInfo.orEmpty())
        )
    }
}
