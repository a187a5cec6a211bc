/*
 * Login landing screen that offers email login, registration and Google sign-in. A successful
 * Google sign-in stores the account in tempAccount. If the account has no email it goes to the
 * bind screen in Register mode; otherwise the view model logs in or registers with the ID token.
 * Results come back through the observers set in initObserve: a user emission forwards login
 * success, and an HTTP error is routed by code in handleException, which may reuse tempAccount.
 */
package com.belrofen.video.module.account.ui

import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.ApiException
import com.belrofen.video.i18n.module.account.databinding.ActivityAccountBinding
import com.belrofen.video.module.account.api.AccountManager
import com.belrofen.video.module.account.ex.forwardLoginSuccess
import com.belrofen.video.module.account.ex.setLoginSpan
import com.belrofen.video.module.account.ex.setRegisterAgreementSpan
import com.belrofen.video.module.account.ui.bind.BindAccountActivity
import com.belrofen.video.module.account.ui.bind.BindMode
import com.belrofen.video.module.account.ui.login.GoogleLoginControl
import com.belrofen.video.module.account.ui.login.LoginActivity
import com.belrofen.video.module.account.ui.register.RegisterActivity
import com.belrofen.video.module.account.vm.AccountViewModel
import com.belrofen.video.module.common.base.BaseActivity
import com.belrofen.video.module.common.base.view.ViewBindingProvider
import com.belrofen.video.module.common.extensions.hasNetwork
import com.belrofen.video.module.common.extensions.offsetStatusBarMargin
import com.belrofen.video.module.common.extensions.showToast
import com.belrofen.video.module.common.extensions.toImmersive
import com.belrofen.video.module.common.http.CustomHttpException
import com.belrofen.video.module.common.track.TrackCommon

@Route(path = "/module_account/login_activity")
class AccountActivity : BaseActivity() {

    /**
     * Set by each successful Google sign-in and cleared on a failed one, so handleException can
     * only open the bind flow after a Google sign-in in this activity.
     */
    private var tempAccount: GoogleSignInAccount? = null

    private val binding by ViewBindingProvider(ActivityAccountBinding::class.java).also { setViewProvider(it) }
    private val googleLogin = GoogleLoginControl(this)

    private val accountViewModel by viewModels<AccountViewModel>()

    private fun handleException(exception: CustomHttpException) {
        when (exception.code) {
            // For these two codes, a stored Google account opens the bind screen in BindExists
            // mode with that account's email. Without a stored account, only the server message is
            // shown, or an empty toast if it has none.
            231208, 231100 -> {
                val account = tempAccount
                if (account == null) {
                    showToast(exception.message ?: "")
                    return
                }
                BindAccountActivity.start(this, account, BindMode.BindExists, account.email)
            }

            else -> {
                // Falls back to the localized login_fail text when the exception has no message.
                val msg = exception.message ?: getString(com.belrofen.video.module.res.R.string.login_fail)
                showToast(msg)
            }
        }
    }

    private fun signIn() {
        // Checked before contacting Google, so offline taps only show net_error and leave
        // tempAccount unchanged.
        if (!hasNetwork()) {
            showToast(com.belrofen.video.module.res.R.string.net_error)
            return
        }
        googleLogin.login({ account ->
            tempAccount = account
            if (account.email.isNullOrEmpty()) {
                // 没有邮箱，进入注册添加邮箱流程
                BindAccountActivity.start(this, account, BindMode.Register)
            } else {
                // 注册或登录
                accountViewModel.loginOrRegisterThird(account.idToken!!, account.email ?: "")
            }
        }, { _: ApiException ->
            tempAccount = null
            showToast(com.belrofen.video.module.res.R.string.login_fail)
        })
    }

    override fun initObserve() {
        super.initObserve()
        accountViewModel.loadingObserver.observer(this)
        accountViewModel.httpException.observe(this) { handleException(it) }
        accountViewModel.user.observe(this) {
            forwardLoginSuccess()
        }
        // When no user is logged in, a Google sign-out is queued to run once the activity reaches
        // the resumed state.
        if (!AccountManager.isLogin()) {
            lifecycleScope.launchWhenResumed {
                googleLogin.signOut()
            }
        }
    }

    override fun initView() {
        super.initView()
        toImmersive()
        binding.tvLogin.setLoginSpan()
        binding.ivLogo.offsetStatusBarMargin()
        binding.ivClose.offsetStatusBarMargin()
        binding.tvAgreement.setRegisterAgreementSpan()
        // Each click handler first sends its tracking code, where 0 is close, 1 is login, 2 is
        // register and 3 is Google, then performs its action.
        binding.tvLogin.setOnClickListener {
            TrackCommon.loginPageClick("1")
            LoginActivity.start(this)
        }
        binding.viewCreate.setOnClickListener {
            TrackCommon.loginPageClick("2")
            RegisterActivity.start(this)
        }
        binding.viewLoginGoogle.setOnClickListener {
            TrackCommon.loginPageClick("3")
            signIn()
        }
        binding.ivClose.setOnClickListener {
            TrackCommon.loginPageClick("0")
            finish()
        }
    }
}
