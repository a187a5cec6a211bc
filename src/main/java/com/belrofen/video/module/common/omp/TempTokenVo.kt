/*
 * Serializable temporary token fields, each nullable, defaulting to empty or zero.
 */
package com.belrofen.video.module.common.omp

import java.io.Serializable

data class TempTokenVo(
    val access_token: String? = "",
    val expires_in: Int? = 0,
    val scope: String? = "",
    val token_type: String? = ""
) : Serializable
