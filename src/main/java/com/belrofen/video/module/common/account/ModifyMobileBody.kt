package com.belrofen.video.module.common.account

import java.io.Serializable

/**
 * Body of POST user-api/v3/user/edit-bind-mobile: the new mobile number and the code sent to it.
 */
data class ModifyMobileBody(
    val mobile: String = "",
    val captcha: String = ""
) : Serializable
