package com.belrofen.video.module.common.account

import java.io.Serializable

/** A failed account call as LoginViewModel posts it: the server's code and the text to show. */
data class ErrorData(
    val code: Int = 0,
    val msg: String = ""
) : Serializable
