package com.belrofen.video.module.common.extensions

import android.text.Editable
import android.text.Spannable
import android.text.TextWatcher
import android.text.style.UnderlineSpan
import android.widget.EditText
import android.widget.TextView

/**
 * Keeps editText's text free of underlines: the keyboard marks the word being composed with an
 * UnderlineSpan, which is removed after every change.
 */
fun removeUnderlineSpan(editText: EditText) {
    editText.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

        override fun afterTextChanged(s: Editable?) {
            s ?: return
            s.getSpans(0, s.length, UnderlineSpan::class.java).forEach { s.removeSpan(it) }
        }
    })
}

/** The text as a Spannable (an EditText's always is); null while it is plain text. */
val TextView.textContent: Spannable?
    get() = text as? Spannable

/** Sets [text] so that it can carry spans. */
fun TextView.setTextContent(text: String) {
    setText(text, TextView.BufferType.SPANNABLE)
}
