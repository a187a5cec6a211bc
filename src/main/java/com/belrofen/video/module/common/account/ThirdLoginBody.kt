package com.belrofen.video.module.common.account

import java.io.Serializable

/**
 * Third-party login: code carries the access token from the provider's sign-in, deviceId the
 * device.
 */
data class ThirdLoginBody(
    val code: String = "",
    val deviceId: String = ""
) : Serializable
