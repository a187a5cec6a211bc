package com.belrofen.video.module.common.lang

import java.io.Serializable

/**
 * A selectable language: the display name and the code sent to the translate and record-audio
 * features. languageCode may be missing.
 */
data class LanguageInfo(
    val name: String = "",
    val languageCode: String? = null
) : Serializable
