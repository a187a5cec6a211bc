package com.belrofen.video.module.common.omp

import com.belrofen.video.module.common.lang.LanguageInstance
import java.io.Serializable

/**
 * Asks v3/user/client/token for a token without a user (answered by TempTokenVo). Same endpoint
 * and app_secret as PasswordLoginBody, with the client-credentials grant instead of a password.
 */
data class TempTokenBody(
    val app_secret: String? = LanguageInstance.appSecret(),
    val grant_type: String? = "client_credentials",
) : Serializable
