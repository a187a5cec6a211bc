/*
 * Serializable pair of music resource identifiers, both nullable and defaulting to empty strings.
 */
package com.belrofen.video.module.common.omp

import java.io.Serializable

data class ProjMusicResourceVo(
    val resourceId: String? = "", val fileId: String? = ""
) : Serializable
