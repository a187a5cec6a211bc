package com.belrofen.video.module.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.belrofen.video.module.res.R

/**
 * The line under a pay button with the "Restore purchases" link; the screen sets what a tap on it does.
 * The links sit in one row, the auto-renewal tip on its own line below them.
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

    private val linksRow = LinearLayout(context).apply { gravity = Gravity.CENTER }

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        linksRow.addView(restoreView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(linksRow, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun setOnRestoreClickListener(block: () -> Unit) {
        restoreView.setOnClickListener { block() }
    }

    // The space pack's footer: which links show and how they look (null text, -1 colour, null size: as they are)

    private val autoRenewalTipsView = TextView(context).apply {
        setText(R.string.pay_auto_renewal_tips)
        gravity = Gravity.CENTER
        visibility = GONE
    }
    private val userAgreementView = TextView(context).apply { setText(R.string.account_user_agreement) }
    private val privacyPolicyView = TextView(context).apply { setText(R.string.account_privacy_policy) }

    init {
        linksRow.addView(userAgreementView, 0)
        linksRow.addView(privacyPolicyView, 1)
        addView(autoRenewalTipsView)
        // The links side by side keep a gap between them.
        val gap = (4 * resources.displayMetrics.density).toInt()
        listOf(userAgreementView, privacyPolicyView, restoreView).forEach { it.setPadding(gap, 0, gap, 0) }
    }

    fun setRestoreVisible(visible: Boolean) {
        restoreView.visibility = if (visible) VISIBLE else GONE
    }

    fun setAutoRenewalTipsVisible(visible: Boolean) {
        autoRenewalTipsView.visibility = if (visible) VISIBLE else GONE
    }

    fun setAutoSubTipsText(text: CharSequence?, color: Int, sizeSp: Float?) = style(autoRenewalTipsView, text, color, sizeSp)

    fun setRestoreText(text: CharSequence?, color: Int, sizeSp: Float?) = style(restoreView, text, color, sizeSp)

    fun setUserAgreementText(text: CharSequence?, color: Int, sizeSp: Float?) = style(userAgreementView, text, color, sizeSp)

    fun setPrivacyPolicyText(text: CharSequence?, color: Int, sizeSp: Float?) = style(privacyPolicyView, text, color, sizeSp)

    private fun style(view: TextView, text: CharSequence?, color: Int, sizeSp: Float?) {
        if (text != null) view.text = text
        if (color != -1) view.setTextColor(color)
        if (sizeSp != null) view.textSize = sizeSp
    }
}
