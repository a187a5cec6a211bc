package com.belrofen.video.module.common.account

import java.io.Serializable

/**
 * Binds mobile to the signed-in account, proven by the verification code in captcha.
 */
data class BindMobileBody(
    val mobile: String = "",
    val captcha: String = ""
) : Serializable
