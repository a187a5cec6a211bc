package com.belrofen.video.module.common.omp

import java.io.Serializable

/**
 * The category tree: its top-level nodes come under "name".
 */
data class CategoryTreeVo(
    val name: List<CategoryNode>? = null,
) : Serializable
