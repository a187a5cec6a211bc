/*
 * Serializable pair of a pack id and slug, both nullable.
 */
package com.belrofen.video.module.common.omp

import java.io.Serializable

data class PackUpgradeInfoNode(
    val pack_id: Int? = 0,
    val slug: String? = ""
) : Serializable
