/*
 * Fields Gson reads from an upload's extend JSON; absent keys stay null.
 */
package com.belrofen.video.module.main.v2.ai_portrait.entity

import java.io.Serializable

data class UploadExtendInfo(
    val cloudName: String?,
    val suffix: String?,
    val width: Int?,
    val height: Int?
):Serializable
