package com.belrofen.video.module.common.account

import java.io.Serializable

/**
 * Body of POST user-api/v3/user/account/third/register-login (Google sign-in): code carries the
 * Google id token, email the Google account's e-mail (the new account's e-mail when none is bound
 * yet).
 */
data class ThirdRegisterBody(
    val code: String = "",
    val email: String = ""
) : Serializable
