/*
 * Serializable record of a layer's resource identifiers; every field is nullable and defaults to
 * empty.
 */
package com.belrofen.video.module.common.omp

import java.io.Serializable

data class ProjLayerResourceVo(
    val resourceId: String? = "",
    val fileId: String? = "",
    val cloudFileName: String? = "",
    val thirdPartId: String? = ""
) : Serializable
