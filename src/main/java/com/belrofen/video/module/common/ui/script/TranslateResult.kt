package com.belrofen.video.module.common.ui.script

import java.io.Serializable

/**
 * A translation task's state: status 0 while translating, 1 done (the text in choices), 3 failed,
 * 6 the text was refused.
 */
data class TranslateResult(
    val status: Int = 0,
    val choices: String? = null
) : Serializable {
    val isGenerating get() = status == 0
    val isGenerateSuccess get() = status == 1
    val isGenerateFail get() = status == 3
    val isIllegalText get() = status == 6
}
