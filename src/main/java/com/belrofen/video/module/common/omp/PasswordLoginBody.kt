/*
 * Serializable password-grant login body; app_secret defaults to LanguageInstance.appSecret()
 * whenever it isn't passed.
 */
package com.belrofen.video.module.common.omp

import com.belrofen.video.module.common.lang.LanguageInstance
import java.io.Serializable

data class PasswordLoginBody(
    val username: String? = "",
    val password: String? = "",
    val app_secret: String? = LanguageInstance.appSecret(),
    val grant_type: String? = "password",
) : Serializable
