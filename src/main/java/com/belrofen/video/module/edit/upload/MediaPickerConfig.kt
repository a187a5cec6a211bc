package com.belrofen.video.module.edit.upload

import com.belrofen.video.module.common.services.PictureDemoType

/**
 * Picker 配置
 */
data class MediaPickerConfig(
    val mediaType: Int,
    val demoType: PictureDemoType = PictureDemoType.NONE,
    val helpText: String? = null
)
