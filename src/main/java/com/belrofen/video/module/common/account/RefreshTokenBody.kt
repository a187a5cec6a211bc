package com.belrofen.video.module.common.account

import com.belrofen.video.module.common.lang.LanguageInstance

/**
 * Token refresh on POST user-api/v3/user/client/token, the endpoint PasswordLoginBody logs in
 * through: same app_secret, with grant_type "refresh_token". Like AutoLoginBody, the token
 * defaults to empty; the app_secret default is taken from LanguageInstance.appSecret() on each
 * construction unless passed.
 */
data class RefreshTokenBody(
    val refresh_token: String = "",
    val app_secret: String = LanguageInstance.appSecret(),
    val grant_type: String = "refresh_token"
) : java.io.Serializable
