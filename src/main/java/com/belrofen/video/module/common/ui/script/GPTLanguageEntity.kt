/*
 * Holds one script language choice: a display name, voice and human ids, and a language code that
 * must always be given.
 */
package com.belrofen.video.module.common.ui.script

import com.belrofen.video.module.common.extensions.getStr
import com.belrofen.video.module.res.R

import java.io.Serializable

/**
 * With no name given, the default is read through getStr on each construction.
 */
data class GPTLanguageEntity(
    val name: String = getStr(R.string.language_chinese),
    var voiceId: Int = 9014384,
    var humanId: Int = 8737924,
    val languageCode: String
) : Serializable
