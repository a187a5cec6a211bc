/*
 * Runs the sign-in screen, where a user can log in with email and password or continue with a
 * Google account, in both cases through AccountViewModel. Requests start from click and keyboard
 * listeners set up in initView, and outcomes come back only through the observers in initObserve:
 * an emitted user leads to forwardLoginSuccess, and an HTTP error goes to handleException. The
 * Google path stores the account in tempAccount before requesting, so that handleException can
 * hand that account to BindAccountActivity. After the first layout pass, compatView may move the
 * form into a scroll container when the screen is too short.
 */
package com.belrofen.video.module.account.ui.login

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.belrofen.video.i18n.module.account.databinding.ActivityLoginBinding
import com.belrofen.video.module.account.api.AccountManager
import com.belrofen.video.module.account.ex.setLoginAgreementSpan
import com.belrofen.video.module.account.ex.setRegisterSpan
import com.belrofen.video.module.account.ex.doOnEnterDone
import com.belrofen.video.module.account.ex.forwardLoginSuccess
import com.belrofen.video.module.account.ui.bind.BindAccountActivity
import com.belrofen.video.module.account.ui.email.EmailTipsWindow
import com.belrofen.video.module.account.ui.register.RegisterActivity
import com.belrofen.video.module.account.vm.AccountViewModel
import com.belrofen.video.module.account.weight.watchCleanBtn
import com.belrofen.video.module.account.weight.watchPasswordBtn
import com.belrofen.video.module.account.weight.watchRegisterEditEnable
import com.belrofen.video.module.common.forwardEmailPassword
import com.belrofen.video.module.common.opt.DrawableIconBinder
import com.belrofen.video.module.common.base.BaseActivity
import com.belrofen.video.module.common.base.listener.IShowUserCancelDialog
import com.belrofen.video.module.common.base.view.ViewBindingProvider
import com.belrofen.video.module.common.extensions.offsetStatusBarPadding
import com.belrofen.video.module.common.extensions.showToast
import com.belrofen.video.module.common.extensions.toImmersive
import com.belrofen.video.module.common.extensions.hasNetwork
import com.belrofen.video.module.common.http.CustomHttpException
import com.belrofen.video.module.common.track.TrackCommon
import com.belrofen.video.module.res.R
import com.ws.libs.app.AppManager
import com.ws.libs.utils.ClickUtils
import com.ws.libs.utils.dp
import com.ws.libs.utils.KeyboardUtils
import kotlin.math.abs

public class LoginActivity : BaseActivity, IShowUserCancelDialog {
    private val viewProvider: ViewBindingProvider<ActivityLoginBinding> =
        ViewBindingProvider<ActivityLoginBinding>(ActivityLoginBinding::class.java)
    private val binding: ActivityLoginBinding by viewProvider

    public constructor() : super() {
        // Registers the provider with the base class; binding below reads through this same
        // provider.
        setViewProvider(viewProvider)
    }

    private val accountViewModel: AccountViewModel by viewModels()
    private val emailTipsWindow: EmailTipsWindow by lazy { EmailTipsWindow(this) }
    /**
     * Set only by the Google success callback and read when code 231208 arrives, so it holds the
     * most recent Google account, or null if Google was never used.
     */
    private var tempAccount: GoogleSignInAccount? = null

    private val googleLoginControl = GoogleLoginControl(this)
    /**
     * Read fresh from the field on each access, and empty rather than null when the field has no
     * text.
     */
    private val email: String
        get() = binding.layoutEmail.edInput.text?.toString().orEmpty()

    // Enlarges the container and moves it into the scroll view when the space above the continue button is too small
    private fun compatView(): Boolean {
        // The return value only reports whether the runnable was queued. Running after layout
        // means the view tops and bottoms are measured.
        return binding.root.post {
            // The activity may be destroyed before the queued runnable runs.
            if (isDestroyed) return@post
            val spaceBetween = binding.tvContinue.top - binding.tvCreate.bottom
            val minSpace = 40.dp
            if (spaceBetween < minSpace) {
                binding.container.layoutParams =
                    binding.container.layoutParams.apply {
                        // If minSpace comes to 120 px: a gap of 20 adds 120, an overlap of -50
                        // adds 120, and an overlap of -200 adds 200.
                        height = binding.root.height + abs(spaceBetween).coerceAtLeast(minSpace)
                    }

                (binding.container.parent as? ViewGroup)?.removeView(binding.container)
                // Cleared so the moved container is the scroll container's only child.
                binding.scrollContainer.removeAllViews()
                binding.scrollContainer.addView(binding.container)
            }
        }
    }

    private fun continueWithGoogle() {
        googleLoginControl.login(
            { account ->
                tempAccount = account
                accountViewModel.loginOrRegisterThird(
                    account.idToken!!,
                    account.email.orEmpty()
                )
            },
            {
                showToast(R.string.login_fail)
            }
        )
    }

    private fun handleException(exception: CustomHttpException) {
        when (exception.code) {
            231000 -> {
                binding.tvPasswordTip.visibility = View.VISIBLE
                binding.layoutPassword.line.isSelected = true
            }

            231208 -> {
                // If the account is null, account?.email is null and the toast branch runs, so the
                // account!! below only sees a non-null value.
                val account = tempAccount
                if (account?.email.isNullOrEmpty()) {
                    showToast(exception.message ?: getString(R.string.login_fail))
                } else {
                    BindAccountActivity.start(
                        this@LoginActivity,
                        account!!,
                        email = account.email
                    )
                }
            }

            else -> {
                showToast(exception.message ?: getString(R.string.login_fail))
            }
        }
    }

    private fun login() {
        // Guards run in order: repeated taps are dropped, a disabled login button only closes the
        // keyboard, and a missing network shows a toast. The Enter action on the password field
        // reaches this check even while the button is disabled.
        if (ClickUtils.isFastClick()) return
        if (!binding.tvLogin.isEnabled) {
            KeyboardUtils.hideSoftInput(this)
            return
        }
        if (!hasNetwork()) {
            showToast(R.string.net_error)
            return
        }
        // Clears the password error left by an earlier code 231000, before the new request is
        // sent.
        binding.tvPasswordTip.visibility = View.GONE
        binding.layoutPassword.line.isSelected = false
        accountViewModel.login(
            email,
            binding.layoutPassword.edInput.text?.toString().orEmpty()
        )
    }

    override fun canShowDialogOnBack(fromBack: Boolean): Boolean {
        // Explicitly picks the interface's implementation instead of the one inherited from
        // BaseActivity.
        return super<IShowUserCancelDialog>.canShowDialogOnBack(fromBack)
    }

    override fun initObserve() {
        super.initObserve()
        // Hooks the view model's loading state to this lifecycle.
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
        compatView()
        binding.layoutEmail.apply {
            DrawableIconBinder.bindIcon(ivHandle, R.drawable.ic16_close)
            edInput.watchCleanBtn(ivHandle)
            edInput.hint = getString(R.string.email_address)
        }
        emailTipsWindow.bindEditText(binding.layoutEmail.edInput)
        binding.layoutPassword.apply {
            edInput.watchPasswordBtn(ivHandle)
            edInput.hint = getString(R.string.input_password)
            edInput.doOnEnterDone { login() }
        }
        binding.apply {
            // Receives both inputs and tvLogin; login() relies on tvLogin's enabled state to
            // decide whether to send the request.
            layoutEmail.edInput.watchRegisterEditEnable(
                layoutPassword.edInput,
                tvLogin
            )
            tvAgreement.setLoginAgreementSpan()
            tvCreate.setRegisterSpan()
            tvLogin.setOnClickListener {
                TrackCommon.loginPageClick("1")
                login()
            }
            ivGoogle.setOnClickListener {
                TrackCommon.loginPageClick("3")
                continueWithGoogle()
            }
            tvForgetPassword.setOnClickListener {
                forwardEmailPassword(email)
            }
            // Tapping outside the inputs closes the keyboard.
            root.setOnClickListener {
                KeyboardUtils.hideSoftInput(this@LoginActivity)
            }
        }
        // When no one is logged in, any open RegisterActivity is finished.
        if (!AccountManager.isLogin()) {
            AppManager.finishActivity(RegisterActivity::class.java)
        }
    }

    public override fun canShowUserCancelDialog(): Boolean {
        // Always false for this screen.
        return false
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Tracked after the default back handling has run.
        TrackCommon.loginPageClick("0")
    }

    public companion object {
        public fun start(context: Context): Unit {
            // Failures from startActivity are printed and then swallowed, so a failed launch
            // leaves the caller where it was. One example is starting from a non-activity context
            // without FLAG_ACTIVITY_NEW_TASK.
            try {
                context.startActivity(Intent(context, LoginActivity::class.java))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
