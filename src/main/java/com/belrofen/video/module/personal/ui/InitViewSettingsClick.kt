package com.belrofen.video.module.personal.ui

import android.view.View
import com.belrofen.video.module.common.track.TrackCommon
import q1.a_2

object InitViewSettingsClick : Function1<View, Unit> {
    override fun invoke(it: View) {
        // The click is tracked before navigating to the settings route.
        TrackCommon.trackSettingsClick()
        a_2.c().a("/module_main_v2/set_activity_v2").navigation()
    }
}
