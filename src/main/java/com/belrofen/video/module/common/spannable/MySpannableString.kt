package com.belrofen.video.module.common.spannable

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/** A text whose parts are styled in turn: [first] picks a part, [textColor] colours it. */
class MySpannableString(private val context: Context, text: CharSequence) : SpannableString(text) {
    private var start = 0
    private var end = 0

    /** Picks the first occurrence of [target]; throws when the text has none. */
    fun first(target: String): MySpannableString {
        start = toString().indexOf(target)
        require(start >= 0) { "\"$target\" is not in the text" }
        end = start + target.length
        return this
    }

    fun textColor(@ColorRes color: Int): MySpannableString {
        setSpan(ForegroundColorSpan(ContextCompat.getColor(context, color)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return this
    }
}
