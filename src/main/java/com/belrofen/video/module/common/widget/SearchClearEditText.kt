package com.belrofen.video.module.common.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import com.belrofen.video.module.res.R
import com.ws.libs.utils.KeyboardUtils

/**
 * A search box with a clear icon at its end, shown while it holds text. Tapping the icon empties
 * the box and then calls the listener set with setOnClearIconClick.
 */
class SearchClearEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    private val clearIcon: Drawable? =
        ContextCompat.getDrawable(context, R.drawable.ic16_close)?.apply {
            setBounds(0, 0, intrinsicWidth, intrinsicHeight)
        }

    private var onClearIconClick: (() -> Unit)? = null

    init {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                updateClearIcon()
            }
        })
        updateClearIcon()
    }

    fun setOnClearIconClick(listener: () -> Unit) {
        onClearIconClick = listener
    }

    /**
     * Focuses the box and raises the keyboard.
     */
    fun showSoftInput() {
        requestFocus()
        KeyboardUtils.showSoftInput(this)
    }

    private fun updateClearIcon() {
        val icon = if (text.isNullOrEmpty()) null else clearIcon
        val drawables = compoundDrawablesRelative
        setCompoundDrawablesRelative(drawables[0], drawables[1], icon, drawables[3])
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val icon = compoundDrawablesRelative[2]
        // A tap that ends on the icon clears the text instead of moving the cursor.
        if (icon != null && event.action == MotionEvent.ACTION_UP &&
            event.x >= width - paddingEnd - icon.bounds.width()
        ) {
            setText("")
            onClearIconClick?.invoke()
            return true
        }
        return super.onTouchEvent(event)
    }
}
