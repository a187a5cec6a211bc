package com.belrofen.video.module.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.belrofen.video.module.res.R

/**
 * The line under a pay button with the "Restore purchases" link; the screen sets what a tap on it does.
 */
class PayAgreementLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val restoreView = TextView(context).apply {
        setText(R.string.pay_restore_purchases)
        gravity = Gravity.CENTER
    }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        addView(restoreView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    fun setOnRestoreClickListener(block: () -> Unit) {
        restoreView.setOnClickListener { block() }
    }
}
