package com.belrofen.video.module.common.extensions

import android.view.View
import com.ws.libs.utils.isFastClick

/**
 * A click listener that drops taps coming too fast after the previous one on the same view.
 */
fun View.onLightClickListener(block: (View) -> Unit) {
    setOnClickListener {
        if (it.isFastClick()) return@setOnClickListener
        block(it)
    }
}

/** Runs [block] with the new text after each change of this EditText. */
fun android.widget.EditText.afterTextChange(block: (String) -> Unit) {
    addTextChangedListener(object : android.text.TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        override fun afterTextChanged(s: android.text.Editable?) {
            block(s?.toString().orEmpty())
        }
    })
}
