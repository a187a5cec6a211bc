/*
 * Serializable id and version pair, defaulting to zero and an empty string.
 */
package com.belrofen.video.module.common.omp

import java.io.Serializable

data class VersionInfo(
    val id: Int? = 0,
    val version: String? = ""
) : Serializable
