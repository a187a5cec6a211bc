package com.belrofen.video.app.push

import android.content.Intent
import java.io.Serializable

/**
 * Serializable so it can ride as an Intent extra to SplashActivity.
 */
data class PushData(
    var urlScheme: String? = null,
    val type: String? = null
) : Serializable {
    companion object {
        /** The data PushServiceImpl put on the notification's intent, if the app was opened from one. */
        fun parsePushData(intent: Intent): PushData? = intent.getSerializableExtra("data") as? PushData

        fun getPushMessage(intent: Intent): String? = intent.getStringExtra("message")
    }
}
