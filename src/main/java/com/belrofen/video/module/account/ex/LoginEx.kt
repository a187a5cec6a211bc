package com.belrofen.video.module.account.ex

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.belrofen.video.module.account.ui.AccountActivity
import com.belrofen.video.module.account.ui.bind.BindAccountActivity
import com.belrofen.video.module.account.ui.login.LoginActivity
import com.belrofen.video.module.account.ui.register.RegisterActivity
import com.belrofen.video.module.common.forwardMainActivity
import com.belrofen.video.module.common.http.UrlInstance
import com.belrofen.video.module.common.track.TrackCommon
import com.belrofen.video.module.common.web.WebViewActivity
import com.belrofen.video.module.res.R
import com.ws.libs.app.AppManager

/**
 * After a successful login (or registration, or Google bind): opens the main screen
 * ("/module_main/main_activity") and closes every account screen, this one included, so back does
 * not lead into the login flow again.
 */
fun Activity.forwardLoginSuccess() {
    forwardMainActivity()
    AppManager.finishActivity(AccountActivity::class.java)
    AppManager.finishActivity(LoginActivity::class.java)
    AppManager.finishActivity(RegisterActivity::class.java)
    AppManager.finishActivity(BindAccountActivity::class.java)
    // Covers an account screen that AppManager does not track (e.g. before AppManager.init).
    if (!isFinishing) finish()
}

/**
 * "Already have an account? Log in" with "Log in" styled as a link. The whole TextView is the tap
 * target: the caller sets its click listener (AccountActivity opens LoginActivity there), so no
 * movement method is installed and the span cannot fire a second click.
 */
fun TextView.setLoginSpan() {
    val action = context.getString(R.string.account_log_in)
    text = buildActionText(context, context.getString(R.string.account_have_account, action), action)
}

/**
 * "Don't have an account? Sign up" with "Sign up" styled as a link. The caller (LoginActivity) sets
 * no listener of its own, so a tap on the text opens RegisterActivity (tracked as click "2", the
 * register entry, as on AccountActivity).
 */
fun TextView.setRegisterSpan() {
    val action = context.getString(R.string.account_sign_up)
    text = buildActionText(context, context.getString(R.string.account_no_account, action), action)
    setOnClickListener {
        TrackCommon.loginPageClick("2")
        RegisterActivity.start(it.context)
    }
}

/** The agreement line under the login form: "By logging in, you agree to our ... and ...". */
fun TextView.setLoginAgreementSpan() {
    setAgreementSpan(R.string.account_login_agreement)
}

/** The agreement line of the register and account screens: "By creating an account, ...". */
fun TextView.setRegisterAgreementSpan() {
    setAgreementSpan(R.string.account_register_agreement)
}

/**
 * Runs [action] when the keyboard's Done action or a hardware Enter is pressed (once per press:
 * the Enter key-up is consumed without running it again). Sets the IME action to Done.
 */
fun EditText.doOnEnterDone(action: () -> Unit) {
    imeOptions = EditorInfo.IME_ACTION_DONE
    setOnEditorActionListener { _, actionId, event ->
        when {
            actionId == EditorInfo.IME_ACTION_DONE -> {
                action()
                true
            }

            event != null && event.keyCode == KeyEvent.KEYCODE_ENTER -> {
                if (event.action == KeyEvent.ACTION_DOWN) action()
                true
            }

            else -> false
        }
    }
}

private fun buildActionText(context: Context, full: String, action: String): CharSequence {
    val builder = SpannableStringBuilder(full)
    val start = full.lastIndexOf(action)
    if (start >= 0) {
        val end = start + action.length
        builder.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.account_link)),
            start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        builder.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    return builder
}

/**
 * Sets the agreement text with "User Agreement" and "Privacy Policy" as separate clickable links.
 */
private fun TextView.setAgreementSpan(@StringRes textRes: Int) {
    val userAgreement = context.getString(R.string.account_user_agreement)
    val privacyPolicy = context.getString(R.string.account_privacy_policy)
    val full = context.getString(textRes, userAgreement, privacyPolicy)
    val builder = SpannableStringBuilder(full)
    val linkColor = ContextCompat.getColor(context, R.color.account_link)
    builder.setLink(full, userAgreement, linkColor) { openUserAgreement(it.context) }
    builder.setLink(full, privacyPolicy, linkColor) { openPrivacyPolicy(it.context) }
    text = builder
    movementMethod = LinkMovementMethod.getInstance()
    highlightColor = Color.TRANSPARENT
}

private fun SpannableStringBuilder.setLink(
    full: String,
    target: String,
    color: Int,
    onClick: (View) -> Unit,
) {
    val start = full.indexOf(target)
    if (start < 0) return
    setSpan(object : ClickableSpan() {
        override fun onClick(widget: View) {
            onClick(widget)
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.color = color
            ds.isUnderlineText = false
        }
    }, start, start + target.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
}

/** The user agreement page (WebViewActivity with UrlInstance.USER_AGREEMENT). */
private fun openUserAgreement(context: Context) {
    WebViewActivity.start(context, UrlInstance.USER_AGREEMENT, context.getString(R.string.account_user_agreement))
}

/** The privacy policy page (WebViewActivity with UrlInstance.PRIVACY_POLICY). */
private fun openPrivacyPolicy(context: Context) {
    WebViewActivity.start(context, UrlInstance.PRIVACY_POLICY, context.getString(R.string.account_privacy_policy))
}
