/*
 * Serializable bundle of three nullable entry context values for video export.
 */
package com.belrofen.video.module.common.helper.auth.pay

import java.io.Serializable

data class VideoExportAuthData(
    val enterType:Int?,
    val entrance:Int?,
    val sourcePage:Int?,
): Serializable
