package com.belrofen.video.module.common.omp

import java.io.Serializable

/**
 * One featured (hot) search keyword of v1/dispatch/featured/keywords.
 */
data class HotSearchEntity(
    val id: Int? = null,
    val keyword: String? = null,
) : Serializable
