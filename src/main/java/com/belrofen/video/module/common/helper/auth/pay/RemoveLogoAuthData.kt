/*
 * Serializable bundle of entry context values and a user label type, which defaults to 1.
 */
package com.belrofen.video.module.common.helper.auth.pay

import java.io.Serializable

data class RemoveLogoAuthData(
    val enterType:Int?,
    val entrance:Int?,
    val sourcePage:Int?,
    val userLabelType:Int=1
): Serializable
