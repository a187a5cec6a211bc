package com.belrofen.video.module.common.omp

import java.io.Serializable

/**
 * A node of the resource category tree; total counts the resources filed under it.
 */
data class CategoryNode(
    val id: Int? = null,
    val name: String? = null,
    val slug: String? = null,
    val total: Int? = null,
    val children: MutableList<CategoryNode>? = null,
) : Serializable {
    /** The name, as the template panel reads it. */
    val title: String? get() = name
}
