/*
 * Serializable scene holding one voice value and a mutable layer list, both defaulted.
 */
package com.belrofen.video.module.common.omp

import java.io.Serializable

data class ProjSceneVo(
    val voice: ProjVoiceVo? = ProjVoiceVo(),
    val layers: MutableList<ProjLayerVo>? = mutableListOf(),
) : Serializable
