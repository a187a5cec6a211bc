package com.belrofen.video.module.common.utils

import android.annotation.SuppressLint
import android.provider.Settings
import com.ws.libs.app.base.BaseApplication

/**
 * The device's identity for analytics.
 */
object DeviceHelper {
    /** The device's Android id; empty when the system has none. */
    @SuppressLint("HardwareIds")
    fun getDeviceId(): String =
        Settings.Secure.getString(BaseApplication.instance.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
}
