/*
 * Returns language[lang][title], or empty if lang or any lookup is missing.
 */
package com.belrofen.video.module.common.omp

fun BatchElementInfo.languageTitle(lang: String?): String {
    return if (lang == null) "" else this.language?.get(lang)?.get(title) ?: ""
}
