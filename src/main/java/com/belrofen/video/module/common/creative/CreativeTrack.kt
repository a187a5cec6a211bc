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
}
