package com.belrofen.video.app.push

import java.io.Serializable

/**
 * Serializable so it can ride as an Intent extra to SplashActivity.
 */
data class PushData(
    var urlScheme: String? = null,
    val type: String? = null
) : Serializable
