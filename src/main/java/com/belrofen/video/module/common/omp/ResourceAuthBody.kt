/*
 * Serializable request body carrying a list of integer resource ids.
 */
package com.belrofen.video.module.common.omp

import java.io.Serializable

data class ResourceAuthBody(
    val id_list: List<Int>,
) : Serializable
