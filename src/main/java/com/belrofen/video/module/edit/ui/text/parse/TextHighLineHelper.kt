/*
 * Colors every occurrence of each word from IllegalWordCacheHelper in a TextView, red by default,
 * and reruns after each text change through the listener registered in init. A pass collects spans
 * for all words, reusing TagSpans that already cover the exact range. It then removes every
 * earlier TagSpan the pass did not return. Compound words joined by "&" are highlighted only when
 * all their parts appear, and setText and update trigger the same pass on demand.
 */
package com.belrofen.video.module.edit.ui.text.parse

import android.graphics.Color
import android.text.Spannable
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import com.belrofen.video.module.common.extensions.afterTextChange
import com.belrofen.video.module.common.extensions.setTextContent
import com.belrofen.video.module.common.extensions.textContent
import com.belrofen.video.module.edit.ui.simple.IllegalWordCacheHelper
import java.util.LinkedList

class TextHighLineHelper(
    private val editText: TextView,
    private val highLineColor: Int = Color.RED
) {
    // Separator joining the parts of a compound illegal word
    private val composeTag = "&"

    init {
        editText.afterTextChange {
            updateHighLine()
        }
    }

    /**
     * Every part must occur somewhere, case-sensitively; for example, "a&b" over "a x" highlights
     * nothing, not even "a".
     */
    private fun matchComposeWord(
        editor: Spannable,
        words: List<String>
    ): List<TagSpan> {
        for (word in words) {
            if (!editor.contains(word)) {
                return emptyList()
            }
        }
        val list = mutableListOf<TagSpan>()
        words.forEach {
            list.addAll(matchWord(editor, it))
        }
        return list
    }

    /**
     * Each search restarts at the end of the previous match, so overlaps are skipped: "aa" in
     * "aaa" marks only 0..2. The early return matters because an empty tag would match at the same
     * offset forever.
     */
    private fun matchWord(editor: Spannable, tagText: String): List<TagSpan> {
        if (tagText.isEmpty()) return emptyList()
        val oldSpans =
            editor.getSpans(0, editor.length, TagSpan::class.java).sortedBy { editor.getSpanStart(it) }
        val spanList = mutableListOf<TagSpan>()

        val list: MutableList<SpanData> = LinkedList<SpanData>()
        for (span in oldSpans) {
            val start: Int = editor.getSpanStart(span)
            val end: Int = editor.getSpanEnd(span)
            list.add(SpanData(span, start, end))
        }
        var offset = 0
        while (true) {
            val start = editor.indexOf(tagText, offset)
            if (start < 0) break
            offset = start + tagText.length
            if (start >= editor.length) break
            if (offset > editor.length) break
            // Reuse an existing span covering exactly this range
            var old: SpanData? = null
            for (data in list) {
                if (data.start == start && data.end == offset) {
                    old = data
                    break
                }
            }
            if (old != null) {
                spanList.add(old.span)
                continue
            }
            // With exclusive bounds, text typed at either edge of the match is not colored.
            val textSpan = TagSpan(highLineColor)
            spanList.add(textSpan)
            editor.setSpan(textSpan, start, offset, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spanList
    }

    private fun updateHighLine() {
        val editor = editText.textContent ?: return
        // These spans are taken before matching, so spans created during this pass are never
        // removed.
        val oldSpans = editor.getSpans(0, editor.length, TagSpan::class.java)
        val spanList = mutableListOf<TagSpan>()
        IllegalWordCacheHelper.getIllegalWords().forEach {
            if (it.contains(composeTag)) {
                spanList.addAll(matchComposeWord(editor, it.split(composeTag)))
            } else {
                spanList.addAll(matchWord(editor, it))
            }
        }
        // Membership is by reference, so a reused span survives and a span returned by any word,
        // simple or compound, is kept.
        for (span in oldSpans) {
            if (!spanList.contains(span)) {
                editor.removeSpan(span)
            }
        }
    }

    fun setText(text: CharSequence) {
        editText.setTextContent(text.toString())
        updateHighLine()
    }

    fun update() {
        updateHighLine()
    }

    /**
     * The dedicated subclass lets lookups by TagSpan class find only highlights, leaving other
     * color spans on the text untouched.
     */
    open inner class TagSpan(color: Int) : ForegroundColorSpan(color)

    /**
     * Holds a span with the range it had when the snapshot was taken, used for exact-range reuse.
     */
    data class SpanData(
        val span: TagSpan,
        val start: Int,
        val end: Int,
    )
}
