/*
 * Filters each edit before the EditText applies it: it walks the inserted text by code point,
 * drops emoji, then cuts what is left to fit the room under maxLength. It returns null when
 * nothing changed, so the edit is applied as typed.
 */
package com.belrofen.video.module.common.utils

import android.text.InputFilter
import android.text.Spanned

/**
 * Drops emoji (surrogate pairs and other symbol characters) from typed or pasted text and keeps
 * the whole text within maxLength characters.
 */
class EmojiFilter(private val maxLength: Int) : InputFilter {
    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int,
    ): CharSequence? {
        val kept = StringBuilder()
        var i = start
        while (i < end) {
            val codePoint = Character.codePointAt(source, i)
            val count = Character.charCount(codePoint)
            if (!isEmoji(codePoint)) kept.appendCodePoint(codePoint)
            i += count
        }
        // The room is maxLength minus the text that stays: maxLength 10, dest 8 chars with 2
        // selected for replacement gives 10 - 6 = 4.
        val room = maxLength - (dest.length - (dend - dstart))
        if (room <= 0) return ""
        // kept never holds supplementary code points, so cutting at room can't split a surrogate
        // pair.
        val result = if (kept.length > room) kept.substring(0, room) else kept.toString()
        // A result as long as the input means nothing was dropped or cut.
        return if (result.length == end - start) null else result
    }

    private fun isEmoji(codePoint: Int): Boolean {
        if (Character.isSupplementaryCodePoint(codePoint)) return true
        val type = Character.getType(codePoint)
        return type == Character.OTHER_SYMBOL.toInt() || codePoint in 0xFE00..0xFE0F || codePoint == 0x200D
    }
}
