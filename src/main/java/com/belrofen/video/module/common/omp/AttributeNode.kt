/*
 * Serializable data holder of nullable counts plus a format string, each defaulting to zero or
 * empty.
 */
package com.belrofen.video.module.common.omp

import java.io.Serializable

data class AttributeNode (
    val file_size: Int? = 0,
    val format: String? = "",
    val titles: Int? = 0,
    val music: Int? = 0,
    val elements: Int? = 0,
    val overlays: Int? = 0,
    val transitions: Int? = 0,
    val filters: Int? = 0,
    val background: Int? = 0
) : Serializable
