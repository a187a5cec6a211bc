/*
 * Serializable record of per-resource auth data whose nullable fields default to zero or empty.
 */
package com.belrofen.video.module.common.omp

import java.io.Serializable

data class ResourceAuthNode(
    val id: Int? = 0,
    val slug: String? = "",
    val sale_mode: Int? = 0,
    val status: Int? = 0,
    val is_login: Int? = 0,
) : Serializable
