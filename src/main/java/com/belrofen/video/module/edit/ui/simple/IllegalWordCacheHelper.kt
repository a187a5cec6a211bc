package com.belrofen.video.module.edit.ui.simple

import com.belrofen.video.module.edit.models.CheckText

/**
 * The words the text check found illegal, kept for the session so that the script editors can mark
 * them. A compound word's parts are joined with "&".
 */
object IllegalWordCacheHelper {
    private val words = LinkedHashSet<String>()

    /** Keeps the risk words of an illegal [checkText]. */
    @Synchronized
    fun cacheIllegalWords(checkText: CheckText) {
        if (checkText.isIllegal()) checkText.risk_words?.let { words.addAll(it) }
    }

    @Synchronized
    fun getIllegalWords(): List<String> = words.toList()
}
