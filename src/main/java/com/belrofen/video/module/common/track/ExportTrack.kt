/*
 * Reports each button of the export success screen as one ExportSuccessClick event, told apart by
 * its button value.
 */
package com.belrofen.video.module.common.track

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONObject

/** Analytics events of the export success screen. */
object ExportTrack {
    fun clickBackHome() = click("back_home")

    fun clickSave() = click("save")

    fun clickShare() = click("share")

    private fun click(button: String) {
        SensorsDataAPI.sharedInstance().track("ExportSuccessClick", JSONObject().put("button", button))
    }
}
