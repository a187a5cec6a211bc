package com.belrofen.video.module.common.account

import java.io.Serializable

/**
 * One-click login with the mobile number in user and the verification code in captcha.
 */
data class OnClickedMobileBody(
    val user: String = "",
    val captcha: String = ""
) : Serializable
