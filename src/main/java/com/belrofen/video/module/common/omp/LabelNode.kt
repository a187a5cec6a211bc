package com.belrofen.video.module.common.omp

import java.io.Serializable

/**
 * A resource label: type 1 is "hot", 2 is "new".
 */
data class LabelNode(
    val type: Int? = null,
) : Serializable
