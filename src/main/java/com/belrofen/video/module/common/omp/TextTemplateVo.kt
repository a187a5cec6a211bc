/*
 * Serializable text style values, all nullable, defaulting to hex colour strings and border size
 * 1.
 */
package com.belrofen.video.module.common.omp

import java.io.Serializable

internal data class TextTemplateVo(
    val borderColor: String? = "#FFFFFFFF",
    val borderSize: Int? = 1,
    val textColor: String? = "#FFFFFFFF",
    val backgroundColor: String? = "#00FFFFFF"
) : Serializable
