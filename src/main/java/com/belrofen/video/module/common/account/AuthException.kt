package com.belrofen.video.module.common.account

import com.cydalin.drive.bean.GetDiskInfoResult

/** A paid feature refused: the user's plan and cloud space as they were checked. */
class AuthException(
    message: String,
    val planData: BBaoPlanData?,
    val cloudInfo: GetDiskInfoResult?,
) : Exception(message)
