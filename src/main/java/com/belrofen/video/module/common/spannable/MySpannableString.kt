package com.belrofen.video.module.common.spannable

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * A SpannableString styled part by part: [first] picks the first occurrence of a text, then
 * [onClick] and [textColor] style that part.
 */
class MySpannableString(private val context: Context, text: CharSequence) : SpannableString(text) {

    private var start = 0
    private var end = 0

    /** Selects the first occurrence of [target]; throws when the text doesn't hold it. */
    fun first(target: String): MySpannableString {
        start = toString().indexOf(target)
        require(start >= 0) { "\"$target\" is not in the text" }
        end = start + target.length
        return this
    }

    /** Runs [action] when the selected part is tapped in [textView]. */
    fun onClick(textView: TextView, action: () -> Unit): MySpannableString {
        setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = action()

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.highlightColor = android.graphics.Color.TRANSPARENT
        return this
    }

    fun textColor(@ColorRes colorRes: Int): MySpannableString {
        setSpan(ForegroundColorSpan(ContextCompat.getColor(context, colorRes)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return this
    }

    /** Sets the selected part's text size to [sp]. */
    fun size(sp: Int): MySpannableString {
        setSpan(AbsoluteSizeSpan(sp, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return this
    }
}
