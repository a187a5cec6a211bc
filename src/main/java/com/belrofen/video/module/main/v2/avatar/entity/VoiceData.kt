package com.belrofen.video.module.main.v2.avatar.entity

import com.belrofen.video.module.common.account.CBSI18n

import java.io.Serializable

/**
 * 语音东西类型
 */
data class VoiceData(
    val title: CBSI18n? = null,
    val resourceList: List<String>? = null
): Serializable
