package com.belrofen.video.module.common.upgrade

import android.content.BroadcastReceiver
import com.ws.libs.app.base.BaseApplication

/**
 * The APK download of an upgrade outside the store; its receiver is dropped with the main screen.
 */
object AppUpgradeManager {
    private var downloadReceiver: BroadcastReceiver? = null

    fun unregisterBroadcastReceiver() {
        downloadReceiver?.let { BaseApplication.getAppContext().unregisterReceiver(it) }
        downloadReceiver = null
    }
}
