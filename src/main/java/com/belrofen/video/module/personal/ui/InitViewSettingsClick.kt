/*
 * Ignores the clicked view, logs the settings click through TrackCommon, and then starts ARouter
 * navigation to the fixed route.
 */
package com.belrofen.video.module.personal.ui

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.belrofen.video.module.common.track.TrackCommon

object InitViewSettingsClick : Function1<View, Unit> {
    override fun invoke(it: View) {
        TrackCommon.trackSettingsClick()
        ARouter.getInstance().build("/module_main_v2/set_activity_v2").navigation()
    }
}
