package com.belrofen.video.module.common.ui

import android.text.InputFilter
import android.text.Spanned

/** A length limit that tells [setOnMaxLength]'s listener each time input is cut at the limit. */
class LengthObserveFilter(max: Int) : InputFilter.LengthFilter(max) {
    private var onMaxLength: (() -> Unit)? = null

    fun setOnMaxLength(block: () -> Unit) {
        onMaxLength = block
    }

    override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
        val result = super.filter(source, start, end, dest, dstart, dend)
        if (result != null && result.length < end - start) onMaxLength?.invoke()
        return result
    }
}
