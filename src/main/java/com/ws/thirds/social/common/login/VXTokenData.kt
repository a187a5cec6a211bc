package com.ws.thirds.social.common.login

import java.io.Serializable

/**
 * 微信登录获取到的用户信息
 */
data class VXTokenData(
    val access_token: String="",
    val expires_in: Int=0,
    val refresh_token: String="",
    val openid: String="",
    val scope: String="",
    val unionid: String=""
):Serializable
