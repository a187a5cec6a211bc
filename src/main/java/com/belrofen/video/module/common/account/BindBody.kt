package com.belrofen.video.module.common.account

import java.io.Serializable

/**
 * Body of POST user-api/v3/user/account/bind: binds the third-party account (code, the Google
 * account's token) to the e-mail account, an existing one proved by password or a new one created
 * with them.
 */
data class BindBody(
    val code: String = "",
    val email: String = "",
    val password: String = ""
) : Serializable
