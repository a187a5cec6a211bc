package com.belrofen.video.module.account.ui.register

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.belrofen.video.i18n.module.account.databinding.ActivityRegisterBinding
import com.belrofen.video.module.account.ex.doOnEnterDone
import com.belrofen.video.module.account.ex.forwardLoginSuccess
import com.belrofen.video.module.account.ex.setRegisterAgreementSpan
import com.belrofen.video.module.account.ui.bind.BindAccountActivity
import com.belrofen.video.module.account.ui.bind.BindMode
import com.belrofen.video.module.account.ui.email.EmailTipsWindow
import com.belrofen.video.module.account.ui.login.GoogleLoginControl
import com.belrofen.video.module.account.ui.login.LoginActivity
import com.belrofen.video.module.account.vm.AccountViewModel
import com.belrofen.video.module.account.weight.watchCleanBtn
import com.belrofen.video.module.account.weight.watchPasswordBtn
import com.belrofen.video.module.account.weight.watchRegisterEditEnable
import com.belrofen.video.module.common.base.BaseActivity
import com.belrofen.video.module.common.base.listener.IShowUserCancelDialog
import com.belrofen.video.module.common.base.view.ViewBindingProvider
import com.belrofen.video.module.common.extensions.hasNetwork
import com.belrofen.video.module.common.extensions.offsetStatusBarPadding
import com.belrofen.video.module.common.extensions.showToast
import com.belrofen.video.module.common.extensions.toImmersive
import com.belrofen.video.module.common.http.CustomHttpException
import com.belrofen.video.module.common.opt.DrawableIconBinder
import com.belrofen.video.module.res.R
import com.ws.libs.utils.ClickUtils
import com.ws.libs.utils.KeyboardUtils
import com.xiaocydx.sample.launchSafely
import java.util.concurrent.CancellationException

/**
 * Creates an account with e-mail and password on one page (or with Google, as on AccountActivity).
 * The e-mail is verified first; registering logs the new account in, and the user LiveData then
 * leads on through forwardLoginSuccess.
 */
class RegisterActivity : BaseActivity(), IShowUserCancelDialog {

    private val binding: ActivityRegisterBinding by ViewBindingProvider(ActivityRegisterBinding::class.java).also {
        setViewProvider(it)
    }

    private val accountViewModel: AccountViewModel by viewModels()

    private val emailTipsWindow: EmailTipsWindow by lazy { EmailTipsWindow(this) }

    private val googleLoginControl = GoogleLoginControl(this)

    /**
     * The Google account of the last successful sign-in, for the bind flow on codes 231208/231100;
     * cleared when Google sign-in fails.
     */
    private var tempAccount: GoogleSignInAccount? = null

    private val email: String
        get() = binding.layoutEmail.edInput.text?.toString()?.trim().orEmpty()

    private val password: String
        get() = binding.layoutPassword.edInput.text?.toString().orEmpty()

    override fun initObserve() {
        super.initObserve()
        accountViewModel.loadingObserver.observer(this)
        accountViewModel.httpException.observe(this) {
            handleException(it)
        }
        accountViewModel.user.observe(this) {
            forwardLoginSuccess()
        }
    }

    override fun initView() {
        super.initView()
        toImmersive()
        binding.offsetStatusBarPadding()
        binding.layoutEmail.apply {
            DrawableIconBinder.bindIcon(ivHandle, R.drawable.ic16_close)
            edInput.watchCleanBtn(ivHandle)
            edInput.hint = getString(R.string.email_address)
        }
        emailTipsWindow.bindEditText(binding.layoutEmail.edInput)
        binding.layoutPassword.apply {
            edInput.watchPasswordBtn(ivHandle)
            edInput.hint = getString(R.string.input_password)
            // The Done key runs the same checks as tapping the register button.
            edInput.doOnEnterDone { register() }
        }
        binding.apply {
            layoutEmail.edInput.watchRegisterEditEnable(
                layoutPassword.edInput,
                tvRegister
            )
            tvAgreement.setRegisterAgreementSpan()
            tvRegister.setOnClickListener {
                register()
            }
            ivGoogle.setOnClickListener {
                continueWithGoogle()
            }
            // LoginActivity closes this screen itself while nobody is logged in.
            tvLogin.setOnClickListener {
                LoginActivity.start(this@RegisterActivity)
            }
            root.setOnClickListener {
                KeyboardUtils.hideSoftInput(this@RegisterActivity)
            }
        }
    }

    /**
     * Verifies the e-mail with the server first; only when that passes is the account created.
     * A rejected e-mail shows the server's message and nothing is registered.
     */
    private fun register() {
        if (ClickUtils.isFastClick()) return
        // The Done key skips the button's enabled state, so a disabled button only hides the
        // keyboard here.
        if (!binding.tvRegister.isEnabled) {
            KeyboardUtils.hideSoftInput(this)
            return
        }
        KeyboardUtils.hideSoftInput(this)
        if (!hasNetwork()) {
            showToast(R.string.net_error)
            return
        }
        val email = this.email
        val password = this.password
        // The only local format check is the "@", as on the bind screen.
        if (email.isEmpty() || !email.contains("@")) {
            showToast(R.string.please_input_right_email)
            return
        }
        lifecycleScope.launchSafely {
            showLoading(delayMs = 500)
            accountViewModel.checkEmail(email)
        }.invokeOnCompletion {
            hideLoading()
            when (it) {
                // The view model shows its own loading and answers through user/httpException.
                null -> accountViewModel.register(email, password)
                is CancellationException -> {}
                else -> showToast(it.message ?: getString(R.string.login_fail))
            }
        }
    }

    private fun continueWithGoogle() {
        if (!hasNetwork()) {
            showToast(R.string.net_error)
            return
        }
        googleLoginControl.login({ account ->
            tempAccount = account
            // Without an e-mail the third-party login cannot be used; the bind flow adds one.
            if (account.email.isNullOrEmpty()) {
                BindAccountActivity.start(this, account, BindMode.Register)
            } else {
                accountViewModel.loginOrRegisterThird(account.idToken!!, account.email.orEmpty())
            }
        }, {
            tempAccount = null
            showToast(R.string.login_fail)
        })
    }

    private fun handleException(exception: CustomHttpException) {
        when (exception.code) {
            // The Google account belongs to, or must be bound to, an e-mail account.
            231208, 231100 -> {
                val account = tempAccount
                if (account == null) {
                    showToast(exception.message ?: getString(R.string.login_fail))
                } else {
                    BindAccountActivity.start(this, account, BindMode.BindExists, account.email)
                }
            }

            // Anything else, such as an e-mail that already has an account, shows the server's
            // message.
            else -> {
                showToast(exception.message ?: getString(R.string.login_fail))
            }
        }
    }

    override fun canShowUserCancelDialog(): Boolean {
        return false
    }

    companion object {
        fun start(context: Context) {
            // A failed start is only printed, so callers never receive the exception.
            try {
                context.startActivity(Intent(context, RegisterActivity::class.java))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
