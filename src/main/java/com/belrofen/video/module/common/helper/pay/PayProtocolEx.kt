/*
 * Turns the agreement sentence into text with two tappable spans, each opening its page in
 * WebViewActivity with the name as the title.
 */
package com.belrofen.video.module.common.helper.pay

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.belrofen.video.module.common.http.UrlInstance
import com.belrofen.video.module.common.web.WebViewActivity
import com.belrofen.video.module.res.R

/** The "by paying you agree" line under a pay button; its two names open the agreement pages. */
fun initPayProtocolView(context: Context, textView: TextView) {
    val agreement = context.getString(R.string.account_user_agreement)
    val privacy = context.getString(R.string.account_privacy_policy)
    val text = SpannableString(context.getString(R.string.pay_agreement, agreement, privacy))
    listOf(agreement to UrlInstance.USER_AGREEMENT, privacy to UrlInstance.PRIVACY_POLICY).forEach { (name, url) ->
        val start = text.indexOf(name)
        text.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = WebViewActivity.start(context, url, name)
        }, start, start + name.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    textView.text = text
    // LinkMovementMethod is what makes the ClickableSpans in a TextView respond to taps.
    textView.movementMethod = LinkMovementMethod.getInstance()
}
