package com.belrofen.video.module.common.account

import java.io.Serializable

/**
 * Asks for a verification code to be sent to the mobile number in user. captchaType says what the
 * code is for (8 by default in LoginViewModel, 11 for account deletion).
 */
data class SendCaptchaMobileBody(
    val user: String = "",
    val captchaType: Int = 0
) : Serializable
