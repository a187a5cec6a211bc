/*
 * A layout view provider is registered in the constructor, so it is in place before any lifecycle
 * callback. Both actions first pass canSend, then build a JsonObject body from the fields and hand
 * the API call to request. request shows the loading dialog while the call runs and hides it
 * however the call ends. It then runs the action's success step, stays silent on cancellation, or
 * shows the failure's message.
 */
package com.belrofen.video.module.account.ui.email

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.JsonObject
import com.belrofen.video.module.account.api.EmailPasswordApi
import com.belrofen.video.module.common.base.BaseActivity
import com.belrofen.video.module.common.base.view.ViewProvider
import com.belrofen.video.module.common.emailPasswordActivityPath
import com.belrofen.video.module.common.extensions.hasNetwork
import com.belrofen.video.module.common.extensions.showToast
import com.belrofen.video.module.common.http.RetrofitClient
import com.belrofen.video.module.res.R
import com.ws.libs.utils.ClickUtils
import com.ws.libs.utils.KeyboardUtils
import com.xiaocydx.sample.launchSafely
import kotlinx.coroutines.Job
import java.util.concurrent.CancellationException

/**
 * Reset a forgotten password (LoginActivity's "Forgot password?", through forwardEmailPassword):
 * the server e-mails a code to the account's address, and the code with a new password sets it.
 * The e-mail typed on the login screen arrives as the "email" extra.
 */
@Route(path = emailPasswordActivityPath)
class EmailPasswordActivity : BaseActivity() {

    /**
     * One API instance is created with the activity and used by both requests.
     */
    private val api = RetrofitClient.create(EmailPasswordApi::class.java)

    private lateinit var etEmail: EditText
    private lateinit var etCode: EditText
    private lateinit var etPassword: EditText

    /**
     * This runs in the constructor, so the layout provider is set before the base class builds the
     * view.
     */
    init {
        setViewProvider(object : ViewProvider {
            override fun get(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): View =
                inflater.inflate(R.layout.activity_email_password, parent, attachToParent)
        })
    }

    override fun initView() {
        super.initView()
        etEmail = findViewById(R.id.etEmail)
        etCode = findViewById(R.id.etCode)
        etPassword = findViewById(R.id.etPassword)
        // A missing extra leaves the field empty instead of showing null.
        etEmail.setText(intent.getStringExtra("email").orEmpty())
        findViewById<View>(R.id.ivBack).setOnClickListener { finish() }
        findViewById<TextView>(R.id.tvGetCode).setOnClickListener { sendCode() }
        findViewById<TextView>(R.id.tvConfirm).setOnClickListener { resetPassword() }
    }

    /**
     * Read fresh on every use and trimmed, so the value sent is always what the field shows now.
     */
    private val email: String
        get() = etEmail.text?.toString()?.trim().orEmpty()

    /** The same local checks as the login screen: a network and an e-mail with "@". */
    private fun canSend(): Boolean {
        // When isFastClick reports true, the tap is dropped with no message.
        if (ClickUtils.isFastClick()) return false
        KeyboardUtils.hideSoftInput(this)
        if (!hasNetwork()) {
            showToast(R.string.net_error)
            return false
        }
        // "@" is the only format check, so "a@" passes and the server decides the rest.
        if (!email.contains("@")) {
            showToast(R.string.please_input_right_email)
            return false
        }
        return true
    }

    private fun sendCode() {
        if (!canSend()) return
        val body = JsonObject().apply { addProperty("email", email) }
        request({ api.sendResetCode(body) }) {
            showToast(R.string.account_code_sent)
        }
    }

    private fun resetPassword() {
        if (!canSend()) return
        val code = etCode.text?.toString()?.trim().orEmpty()
        // The password is not trimmed, so leading and trailing spaces are part of it.
        val password = etPassword.text?.toString().orEmpty()
        // An empty code or password stops here, before any request.
        if (code.isEmpty() || password.isEmpty()) {
            showToast(R.string.login_fail)
            return
        }
        val body = JsonObject().apply {
            addProperty("email", email)
            addProperty("captcha", code)
            addProperty("password", password)
        }
        request({ api.resetPassword(body) }) {
            showToast(R.string.account_password_reset_done)
            finish()
        }
    }

    /** Runs the call with the loading dialog; a failure shows the server's message. */
    private fun request(call: suspend () -> Unit, onSuccess: () -> Unit): Job {
        return lifecycleScope.launchSafely {
            showLoading(delayMs = 500)
            call()
        }.apply {
            // The completion handler runs however the job ends, so the loading dialog is always
            // hidden. A null cause means the call returned normally.
            invokeOnCompletion {
                hideLoading()
                when (it) {
                    // For the reset this shows a toast and closes the screen; for the code it only
                    // shows a toast.
                    null -> onSuccess()
                    is CancellationException -> {}
                    else -> showToast(it.message ?: getString(R.string.login_fail))
                }
            }
        }
    }
}
