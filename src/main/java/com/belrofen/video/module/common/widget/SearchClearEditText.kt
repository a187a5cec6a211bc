package com.belrofen.video.module.common.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatEditText

/**
 * A search box with a clear icon at its end (its end compound drawable): the icon shows while there is
 * text, and a tap on it empties the box and calls the listener set with [setOnClearIconClick].
 */
class SearchClearEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    private val clearIcon: Drawable? = compoundDrawablesRelative[2]
    private var onClearIconClick: (() -> Unit)? = null

    init {
        updateClearIcon()
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) = updateClearIcon()
        })
    }

    fun setOnClearIconClick(block: () -> Unit) {
        onClearIconClick = block
    }

    private fun updateClearIcon() {
        val d = compoundDrawablesRelative
        val icon = if (text.isNullOrEmpty()) null else clearIcon
        setCompoundDrawablesRelativeWithIntrinsicBounds(d[0], d[1], icon, d[3])
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val icon = compoundDrawablesRelative[2]
        if (icon != null && event.action == MotionEvent.ACTION_UP &&
            event.x >= width - paddingEnd - icon.intrinsicWidth
        ) {
            setText("")
            onClearIconClick?.invoke()
            return true
        }
        return super.onTouchEvent(event)
    }
}
