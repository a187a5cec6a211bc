/*
 * Serializable layer that pairs a type with text and resource values, which default to empty
 * instances.
 */
package com.belrofen.video.module.common.omp

import java.io.Serializable

data class ProjLayerVo(
    val type: String? = "",
    val text: ProjTextVo? = ProjTextVo(),
    val resource: ProjLayerResourceVo? = ProjLayerResourceVo()
) : Serializable
