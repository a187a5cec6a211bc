/*
 * Runs a two-page flow that links a Google sign-in account to an email and password. The email
 * page checks the address and hands it to the activity. The activity verifies it through
 * AccountViewModel, sets the mode by whether a user already exists, moves to the password page and
 * refreshes that page's text. The password page sends the password back to the activity, which
 * calls bindGoogle with the Google account id. The activity and both fragments share the email and
 * mode fields; a user emission forwards login success, and closing without a login signs out of
 * Google.
 */
package com.belrofen.video.module.account.ui.bind

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.belrofen.video.i18n.module.account.databinding.ActivityBindAccountBinding
import com.belrofen.video.i18n.module.account.databinding.FragmentSetEmailBinding
import com.belrofen.video.i18n.module.account.databinding.FragmentSetPasswordBinding
import com.belrofen.video.module.account.api.AccountManager
import com.belrofen.video.module.account.ex.doOnEnterDone
import com.belrofen.video.module.account.ex.forwardLoginSuccess
import com.belrofen.video.module.account.ui.email.EmailTipsWindow
import com.belrofen.video.module.account.ui.login.GoogleLoginControl
import com.belrofen.video.module.account.vm.AccountViewModel
import com.belrofen.video.module.account.weight.watchCleanBtn
import com.belrofen.video.module.account.weight.watchEditTextLengthForEnable
import com.belrofen.video.module.account.weight.watchPasswordBtn
import com.belrofen.video.module.common.base.BaseActivity
import com.belrofen.video.module.common.base.BaseFragment
import com.belrofen.video.module.common.base.view.ViewBindingProvider
import com.belrofen.video.module.common.extensions.offsetStatusBarPadding
import com.belrofen.video.module.common.extensions.showToast
import com.belrofen.video.module.common.extensions.toImmersive
import com.belrofen.video.module.common.opt.DrawableIconBinder
import com.belrofen.video.module.res.R
import com.ws.libs.utils.ClickUtils
import com.ws.libs.utils.KeyboardUtils
import com.ws.libs.utils.NetworkUtils
import com.xiaocydx.sample.launchSafely
import java.util.concurrent.CancellationException

class BindAccountActivity : BaseActivity() {

    /**
     * Read from the "ARG_ID" extra in initView; its id is sent to bindGoogle as the access token,
     * and a null account or id makes bindEmail show login_fail instead.
     */
    private var googleSignInAccount: GoogleSignInAccount? = null

    private val binding: ActivityBindAccountBinding by ViewBindingProvider(ActivityBindAccountBinding::class.java).also {
        setViewProvider(it)
    }

    private val accountViewModel: AccountViewModel by viewModels()

    /**
     * Shared with both fragments: EmailFragment prefills from it and writes it in next(), and
     * PasswordFragment shows it in updateContent.
     */
    internal var email: String = ""

    private var pwd: String = ""

    //方式
    internal var mode: BindMode = BindMode.Register
        /**
         * Assigned only in initView and checkAndToPassword; PasswordFragment reads it to pick its
         * description text.
         */
        private set

    /**
     * Used only in onDestroy, to sign out when the user leaves without being logged in.
     */
    private val googleLoginControl = GoogleLoginControl(this)

    private val fragmentStateAdapter = object : FragmentStateAdapter(this) {
        // Two pages: PAGE_SET_EMAIL (0) and PAGE_SET_PASSWORD (1).
        override fun getItemCount(): Int = PAGE_SET_PASSWORD + 1

        override fun createFragment(position: Int): Fragment {
            return when (position) {
                PAGE_SET_EMAIL -> EmailFragment()
                else -> PasswordFragment()
            }
        }

        // FragmentStateAdapter tags its fragments "f" plus the item id, which is "f1" here;
        // returns null while the password page has not been created yet.
        fun getPasswordFragment(): PasswordFragment? {
            return supportFragmentManager
                .findFragmentByTag("f" + getItemId(PAGE_SET_PASSWORD)) as? PasswordFragment
        }
    }

    class EmailFragment : BaseFragment() {
        private val binding: FragmentSetEmailBinding by ViewBindingProvider(FragmentSetEmailBinding::class.java).also {
            setViewProvider(it)
        }

        /**
         * The cast fails if the fragment is not attached to a BindAccountActivity.
         */
        private val bindActivity: BindAccountActivity
            get() = context as BindAccountActivity

        /**
         * Lazy, so the window is built on first use in initView, when the activity exists.
         */
        private val emailTipsWindow: EmailTipsWindow by lazy {
            EmailTipsWindow(requireActivity())
        }

        override fun initView() {
            binding.run {
                super.initView()
                DrawableIconBinder.bindIcon(layoutEmail.ivHandle, R.drawable.ic16_close)

                layoutEmail.edInput.setText(bindActivity.email)

                // next() checks this enabled state, so an empty field only hides the keyboard.
                layoutEmail.edInput.watchEditTextLengthForEnable(tvNext)

                layoutEmail.edInput.watchCleanBtn(layoutEmail.ivHandle)

                layoutEmail.edInput.doOnEnterDone(::next)

                emailTipsWindow.bindEditText(binding.layoutEmail.edInput)

                tvNext.setOnClickListener {
                    next()
                }

                root.setOnClickListener {
                    KeyboardUtils.hideSoftInput(activity)
                }

            }
        }

        private fun next() {
            if (!binding.tvNext.isEnabled) {
                KeyboardUtils.hideSoftInput(activity)
                return
            }
            KeyboardUtils.hideSoftInput(activity)

            val email = binding.layoutEmail.edInput.text?.toString()

            // Only the presence of "@" is checked: "a@b" passes, while "abc" or an empty field
            // shows a toast and stays on this page.
            if (email.isNullOrEmpty() || !email.contains("@")) {
                showToast(R.string.please_input_right_email)
                return
            }
            // Must be stored before toPasswordPage, because checkAndToPassword reads the
            // activity's email field.
            bindActivity.email = email
            bindActivity.toPasswordPage()
        }
    }

    class PasswordFragment : BaseFragment() {
        private val binding: FragmentSetPasswordBinding by ViewBindingProvider(FragmentSetPasswordBinding::class.java).also {
            setViewProvider(it)
        }

        private val bindActivity: BindAccountActivity
            get() = context as BindAccountActivity

        override fun initView() {
            binding.run {
                super.initView()
                layoutPassword.edInput.watchEditTextLengthForEnable(tvNext)
                layoutPassword.edInput.watchPasswordBtn(layoutPassword.ivHandle)
                layoutPassword.edInput.hint = getString(R.string.input_password)
                layoutPassword.edInput.doOnEnterDone(::bindAccount)

                // Clears the typed password before returning to the email page.
                binding.ivEditAccount.setOnClickListener {
                    binding.layoutPassword.edInput.setText("")
                    bindActivity.toAccountPage()
                }
                tvNext.setOnClickListener {
                    bindAccount()
                }

                root.setOnClickListener {
                    KeyboardUtils.hideSoftInput(activity)
                }
            }
            // Fills in the email and mode known when the view is created; later changes come
            // through checkAndToPassword calling updateContent.
            updateContent()
        }

        private fun bindAccount() {
            if (!binding.tvNext.isEnabled) {
                KeyboardUtils.hideSoftInput(activity)
                return
            }
            KeyboardUtils.hideSoftInput(activity)
            // A null text becomes "", which bindEmail rejects with login_fail.
            val pwd = binding.layoutPassword.edInput.text?.toString() ?: ""
            bindActivity.bindAccount(pwd)
        }

        internal fun updateContent() {
            binding.run {
                tvAccount.text = (activity as BindAccountActivity).email
                // BindExists shows the text for linking an existing account; any other mode shows
                // the register text.
                tvContent.text = if (bindActivity.mode is BindMode.BindExists) {
                    getString(R.string.bind_account_for_exists)
                } else {
                    getString(R.string.bind_account_and_register)
                }
            }
        }

    }


    override fun initObserve() {
        accountViewModel.user.observe(this) {
            // Any emitted user counts as a successful login.
            forwardLoginSuccess()
        }
        accountViewModel.httpException.observe(this) {
            // Falls back to the generic login_fail text when the exception has no message.
            showToast(it.message ?: getString(R.string.login_fail))
        }
    }

    override fun initView() {
        val binding = this.binding
        super.initView()
        toImmersive()
        binding.offsetStatusBarPadding()

        // A missing or foreign extra falls back to Register, although start() defaults to
        // BindExists.
        this.mode = (intent.getSerializableExtra("ARG_SLUG") as? BindMode) ?: BindMode.Register
        this.googleSignInAccount = intent.getParcelableExtra("ARG_ID")

        email = intent.getStringExtra(AGR_EMAIL) ?: ""

        // Swiping is off, so pages change only through the code below and toAccountPage or
        // checkAndToPassword.
        binding.pager.isUserInputEnabled = false
        binding.pager.adapter = fragmentStateAdapter
        // Register starts on the email page; other modes go straight to the password page with the
        // email from the intent.
        binding.pager.currentItem = if (this.mode is BindMode.Register) {
            PAGE_SET_EMAIL
        } else {
            PAGE_SET_PASSWORD
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The Google session is kept only when the account ended up logged in.
        if (!AccountManager.isLogin()) {
            //关闭时未登录直接退出
            googleLoginControl.signOut()
        }
    }

    fun toAccountPage() {
        binding.pager.currentItem = PAGE_SET_EMAIL
    }

    fun toPasswordPage() {
        checkAndToPassword()
    }


    //前往密码,先请求验证邮箱
    private fun checkAndToPassword() {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            showToast(R.string.net_error)
            return
        }
        // Repeated taps in quick succession are dropped, after the network check.
        if (ClickUtils.isFastClick()) {
            return
        }

        lifecycleScope.launchSafely {
            showLoading(delayMs = 500)

            // The result is not used; a failure thrown here ends the block before the mode or page
            // changes.
            accountViewModel.checkEmail(email)

            val bindExist = accountViewModel.checkUserExists(email)

            // An existing user switches to BindExists, so the password page shows the linking
            // text; otherwise it is Register.
            mode = if (bindExist) {
                BindMode.BindExists
            } else {
                BindMode.Register
            }

            binding.pager.currentItem = PAGE_SET_PASSWORD
            // If the fragment does not exist yet, its own initView calls updateContent instead.
            fragmentStateAdapter.getPasswordFragment()?.updateContent()

        }.invokeOnCompletion {
            hideLoading()
            when (it) {
                null -> return@invokeOnCompletion
                is CancellationException -> {}
                else -> showToast(it.message ?: "")
            }
        }
    }


    private fun bindEmail(password: String) {
        pwd = password
        // The Google account id is what is sent as the access token.
        val accessToken = googleSignInAccount?.id

        if (!NetworkUtils.isNetworkAvailable(this)) {
            showToast(R.string.net_error)
            return
        }

        // An empty email, empty password or missing account id stops here with login_fail.
        if (email.isEmpty() || pwd.isEmpty() || accessToken.isNullOrEmpty()) {
            showToast(R.string.login_fail)
            return
        }

        //开始登录
        accountViewModel.bindGoogle(accessToken, email, pwd)
    }

    /**
     * Entry point PasswordFragment uses to submit the password.
     */
    internal fun bindAccount(password: String) {
        bindEmail(password)
    }

    companion object {

        private const val AGR_EMAIL = "com.vi.AGR_EMAIL"

        const val PAGE_SET_EMAIL = 0
        const val PAGE_SET_PASSWORD = 1

        /**
         * A null email gives a missing string extra, which initView reads as "".
         */
        fun start(
            context: Context,
            account: GoogleSignInAccount,
            mode: BindMode = BindMode.BindExists,
            email: String? = null,
        ) {
            context.startActivity(Intent(context, BindAccountActivity::class.java).apply {
                putExtra("ARG_ID", account)
                putExtra("ARG_SLUG", mode)
                putExtra(AGR_EMAIL, email)
            })
        }
    }
}
