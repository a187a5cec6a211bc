/*
 * Builds a vertical, centred column of an icon, a message and a button from XML attributes, all
 * read once in init. The attributes set the texts, the text colour, the button text size and the
 * sizes of the icon and the button. The icon and the button are hidden when they have no content.
 * setButtonListener is the only way to react to a tap.
 */
package com.belrofen.video.module.common.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.belrofen.video.module.common.R

/**
 * The empty or failed state of a list: an icon, a message and a button (setIcon, setText,
 * setButtonText attributes). The button is hidden while it has no text.
 */
class EmptyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val iconView = ImageView(context)
    private val textView = TextView(context)
    private val button = TextView(context)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        val a = context.obtainStyledAttributes(attrs, R.styleable.EmptyView)
        val icon = a.getDrawable(R.styleable.EmptyView_setIcon)
        // Icon and button sizes fall back to WRAP_CONTENT when the attribute is missing.
        val iconWidth = a.getDimensionPixelSize(R.styleable.EmptyView_setIconWidth, LayoutParams.WRAP_CONTENT)
        val iconHeight = a.getDimensionPixelSize(R.styleable.EmptyView_setIconHeight, LayoutParams.WRAP_CONTENT)
        // setIconSpace is used as the top margin of both the message and the button.
        val iconSpace = a.getDimensionPixelSize(R.styleable.EmptyView_setIconSpace, 0)
        textView.text = a.getString(R.styleable.EmptyView_setText)
        // Without the attribute, the message keeps the TextView's default colour.
        if (a.hasValue(R.styleable.EmptyView_setTextColor)) {
            textView.setTextColor(a.getColor(R.styleable.EmptyView_setTextColor, 0))
        }
        button.text = a.getString(R.styleable.EmptyView_setButtonText)
        if (a.hasValue(R.styleable.EmptyView_setButtonTextSize)) {
            // getDimension returns pixels, so the size is set in PX to avoid scaling it twice.
            button.setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getDimension(R.styleable.EmptyView_setButtonTextSize, 0f))
        }
        val buttonWidth = a.getDimensionPixelSize(R.styleable.EmptyView_setButtonWidth, LayoutParams.WRAP_CONTENT)
        val buttonHeight = a.getDimensionPixelSize(R.styleable.EmptyView_setButtonHeight, LayoutParams.WRAP_CONTENT)
        a.recycle()

        iconView.setImageDrawable(icon)
        // With no icon attribute, the icon takes no space and the message sits at the top.
        iconView.visibility = if (icon == null) GONE else VISIBLE
        addView(iconView, LayoutParams(iconWidth, iconHeight))
        addView(textView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply { topMargin = iconSpace })
        button.gravity = Gravity.CENTER
        // Visibility is decided here only, from the setButtonText attribute.
        button.visibility = if (button.text.isNullOrEmpty()) GONE else VISIBLE
        addView(button, LayoutParams(buttonWidth, buttonHeight).apply { topMargin = iconSpace })
    }

    /**
     * Only the button gets the listener; taps on the icon or the message do nothing.
     */
    fun setButtonListener(listener: OnClickListener) {
        button.setOnClickListener(listener)
    }
}
