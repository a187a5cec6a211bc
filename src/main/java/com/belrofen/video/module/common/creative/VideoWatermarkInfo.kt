/*
 * Wraps a nullable list of watermark file pairs, null by default.
 */
package com.belrofen.video.module.common.creative

import java.io.Serializable

data class VideoWatermarkInfo(
    val watermark_infos: List<WatermarkInfo>? = null
) : Serializable
