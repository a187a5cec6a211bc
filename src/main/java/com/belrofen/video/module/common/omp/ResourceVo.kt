package com.belrofen.video.module.common.omp

import java.io.Serializable

/**
 * One page of resources with its pagination.
 */
data class ResourceVo(
    val list: List<ResourceNode>? = null,
    val pagination: Pagination? = null,
) : Serializable
