package com.belrofen.video.module.common.account

import java.io.Serializable

/**
 * exists is 1 when an account with the queried mobile or email exists; any other value means it
 * does not.
 */
data class UserExistsData(
    val exists: Int = 0
) : Serializable
