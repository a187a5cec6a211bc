package com.belrofen.video.module.edit.ui.text.pause

import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.widget.TextView
import com.belrofen.video.module.common.project.SceneEntity
import com.belrofen.video.module.common.project.SymbolEntity
import com.belrofen.video.module.common.project.TextEntity
import com.belrofen.video.module.common.project.VoicePauseSymbol
import com.belrofen.video.module.common.project.subTittleLayer
import com.belrofen.video.module.edit.ui.text.DragSpan

/**
 * The voice pauses of a subtitle inside its editor: each pause is one [MARK] character under a
 * [DragSpan] whose data is its length in seconds. [parse] fills the editor from a subtitle,
 * [setTextEntry] writes the text and the pauses (their index in the text without marks) back.
 */
class PauseHelper(private val editor: TextView, isVertical: Boolean) {
    companion object {
        const val MARK = '\uFFFC'
    }

    /** A tap on a pause while pauses are enabled. */
    var onSpanClick: ((DragSpan) -> Unit)? = null

    private var enable = true

    fun isEnanble() = enable

    fun setEnanble(value: Boolean) {
        enable = value
    }

    private fun newSpan(duration: Float) = DragSpan(duration) { if (enable) onSpanClick?.invoke(it) }

    fun parse(scene: SceneEntity) = parse(scene.subTittleLayer?.text ?: TextEntity())

    fun parse(textEntity: TextEntity) {
        val builder = SpannableStringBuilder(textEntity.textData)
        // From the last pause back, so that the indexes before it still hold.
        textEntity.symbol?.voicePauseSymbols.orEmpty().sortedByDescending { it.index }.forEach {
            val index = it.index.coerceIn(0, textEntity.textData.length)
            builder.insert(index, MARK.toString())
            builder.setSpan(newSpan(it.duration), index, index + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        editor.setText(builder, TextView.BufferType.SPANNABLE)
    }

    /** Adds a pause of [duration] s at [index] of the editor's text (its end when out of range). */
    fun insetPause(index: Int, duration: Float) {
        if (!enable) return
        val text = editor.text as? Editable ?: SpannableStringBuilder(editor.text)
        val at = if (index in 0..text.length) index else text.length
        text.insert(at, MARK.toString())
        text.setSpan(newSpan(duration), at, at + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        if (text !== editor.text) editor.setText(text, TextView.BufferType.SPANNABLE)
    }

    fun updateDuration(span: DragSpan, duration: Float) {
        val text = editor.text as? Spannable ?: return
        val start = text.getSpanStart(span)
        if (start < 0) return
        span.data = duration
        // Set again so that the chip is measured again.
        text.removeSpan(span)
        text.setSpan(span, start, start + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /** Writes the editor's text and pauses into the scene's subtitle. */
    fun setTextEntry(scene: SceneEntity) {
        val entity = scene.subTittleLayer?.text ?: return
        val text = editor.text
        val spanned = text as? Spanned
        val plain = StringBuilder()
        val pauses = mutableListOf<VoicePauseSymbol>()
        text.forEachIndexed { i, c ->
            val span = if (c == MARK) {
                spanned?.getSpans(i, i + 1, DragSpan::class.java)?.firstOrNull { spanned.getSpanStart(it) == i }
            } else null
            if (span != null) {
                pauses.add(VoicePauseSymbol(plain.length, (span.data as Number).toFloat()))
            } else {
                plain.append(c)
            }
        }
        entity.textData = plain.toString()
        entity.symbol = SymbolEntity(pauses)
    }
}
