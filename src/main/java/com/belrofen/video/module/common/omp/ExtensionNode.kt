package com.belrofen.video.module.common.omp

import java.io.Serializable

/**
 * Free-form extras of a resource; resourceType "pro" marks a members-only one.
 */
data class ExtensionNode(
    val resourceType: String? = null,
    val cfg: Map<String, String>? = null,
) : Serializable
