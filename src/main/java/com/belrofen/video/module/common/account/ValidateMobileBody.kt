package com.belrofen.video.module.common.account

import java.io.Serializable

/**
 * Checks a verification code sent to mobile; type is the captcha type it was sent for.
 */
data class ValidateMobileBody(
    val mobile: String = "",
    val code: String = "",
    val type: Int = 0
) : Serializable
