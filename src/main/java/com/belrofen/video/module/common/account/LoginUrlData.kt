package com.belrofen.video.module.common.account

import java.io.Serializable

/**
 * A web page address that opens already signed in (GET user-api/v3/user/login-url).
 */
data class LoginUrlData(
    val login_url: String = ""
) : Serializable
