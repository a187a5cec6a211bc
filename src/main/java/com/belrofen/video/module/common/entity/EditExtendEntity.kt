/*
 * Carries optional edit parameters for one resource: blur radius and sampling, color filter,
 * dimensions and several ids.
 */
package com.belrofen.video.module.common.entity

import java.io.Serializable

/**
 * Every field except srcType defaults to null, and srcType defaults to "upload".
 */
data class EditExtendEntity(
    val resourceType: String? = null,
    val srcType: String = "upload",
    val taskId: String? = null,
    val subType: String? = null,
    val blurRadius: Int? = null,
    val blurSampling: Int? = null,
    val colorFilter: Int? = null,
    val fileId: String? = null,
    val width: Int? = null,
    val height: Int? = null,
    val tpId: String? = null,
): Serializable
