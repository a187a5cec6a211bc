/*
 * Serializable text settings carrying only a font resource id, defaulting to empty.
 */
package com.belrofen.video.module.common.omp

import java.io.Serializable

data class ProjTextVo(
    val fontResourceId: String? = ""
) : Serializable
