/*
 * Bundles a uid and an auto-login token; app_secret defaults to LanguageInstance.appSecret(),
 * evaluated anew at each construction.
 */
package com.belrofen.video.module.common.account

import com.belrofen.video.module.common.lang.LanguageInstance

data class AutoLoginBody(
    val uid: Long = 0, val auto_login_token: String = "",
    val app_secret: String = LanguageInstance.appSecret()
) : java.io.Serializable
