/*
 * Serializable music entry wrapping one resource value, which defaults to an empty instance.
 */
package com.belrofen.video.module.common.omp

import java.io.Serializable

data class ProjMusicVo(
    val resource: ProjMusicResourceVo? = ProjMusicResourceVo()
) : Serializable
