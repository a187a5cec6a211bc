/*
 * Serializable category record holding a nullable id, name and slug.
 */
package com.belrofen.video.module.common.omp

import java.io.Serializable

data class CategoriesNode(
    val id: Int? = 0,
    val name: String? = "",
    val slug: String? = ""
) : Serializable
