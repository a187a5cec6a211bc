/*
 * Serializable record whose nullable fields default to zero, empty strings or an empty map.
 */
package com.belrofen.video.module.common.omp

import java.io.Serializable

data class RelatedInfoNode(
    val id: Int? = 0,
    val slug: String? = "",
    val version: String? = "",
    val titles: Map<String, String>? = hashMapOf(),
) : Serializable
