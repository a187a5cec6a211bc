/*
 * Reports consent popup events. Each call puts its single value under a fixed key in a new
 * JSONObject and passes it, with a fixed event name, to TrackManger.track.
 */
package com.belrofen.video.i18n.module.cmp

import com.belrofen.video.module.common.track.TrackManger
import org.json.JSONObject

object CmpTrack {
    fun cmpPopupClick(@CmpButtonType buttonType: String) {
        val json = JSONObject()
        json.put("button_type", buttonType)
        TrackManger.track("cmp_popup_click", json)
    }

    fun cmpPopupResult(result: String) {
        val json = JSONObject()
        json.put("check_result", result)
        TrackManger.track("cmp_popup_result", json)
    }

    fun cmpPopupShow(useDuration: Long) {
        val json = JSONObject()
        json.put("use_duration", useDuration)
        TrackManger.track("cmp_popup_show", json)
    }
}
