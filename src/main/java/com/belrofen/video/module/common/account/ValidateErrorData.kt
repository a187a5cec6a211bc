package com.belrofen.video.module.common.account

import java.io.Serializable

/**
 * The result of LoginViewModel.validateMobile: code 0 and an empty msg when the code was right,
 * otherwise the server's code and the text to show; type echoes the captcha type validated.
 */
data class ValidateErrorData(
    val code: Int = 0,
    val msg: String = "",
    val type: String = ""
) : Serializable
