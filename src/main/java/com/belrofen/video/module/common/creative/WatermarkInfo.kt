/*
 * Pairs an original file id with its watermarked file id.
 */
package com.belrofen.video.module.common.creative

import java.io.Serializable

data class WatermarkInfo(
    val origin_file_id: String? = null,
    val watermark_file_id: String? = null
) : Serializable
