/*
 * Serializable voice entry carrying only a resource id, defaulting to empty.
 */
package com.belrofen.video.module.common.omp

import java.io.Serializable

data class ProjVoiceVo(
    val resourceId: String? = ""
) : Serializable
