/*
 * Each tap here calls LoginViewModel, and the answer comes back through the LiveData observers set
 * in initObserve. Edits keep the value sent in the nickname or mobile field. On an "ok" answer
 * that value is copied into the cached login info, and showUserInfo redraws the screen from
 * accountService.getUserInfo(). Deleting in the app takes two steps: fetchDeleteUrl opens the
 * returned page in WebViewActivity through deletePage, and that page's answer starts deleteUser,
 * whose "ok" logs out and closes the screen. The observers use loginViewModel, which initView
 * assigns, so initView has to run before initObserve.
 */
package com.belrofen.video.module.account.ui

import android.content.Intent
import android.text.InputType
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.belrofen.video.i18n.module.account.databinding.ActivityPersonalDataBinding
import com.belrofen.video.module.account.vm.LoginViewModel
import com.belrofen.video.module.account.vm.LoginViewModelFactory
import com.belrofen.video.module.common.account.ModifyMobileBody
import com.belrofen.video.module.common.accountService
import com.belrofen.video.module.common.base.BaseActivity
import com.belrofen.video.module.common.extensions.getStr
import com.belrofen.video.module.common.extensions.onLightClickListener
import com.belrofen.video.module.common.extensions.showToast
import com.belrofen.video.module.common.mmkv.MMKVManager
import com.belrofen.video.module.common.web.WebViewActivity
import com.belrofen.video.module.res.R

/**
 * The signed-in user's personal data: user id, nickname (tap to change), mobile number (bind or
 * change), log out, and the two ways to delete the account (the web page, or in the app).
 */
@Route(path = "/module_account/personal_data_activity")
class PersonalDataActivity : BaseActivity() {

    private val binding: ActivityPersonalDataBinding by binding()

    private val accountService by accountService()

    /**
     * Assigned in initView; every click handler and observer on this screen goes through it.
     */
    private lateinit var loginViewModel: LoginViewModel

    /**
     * The nickname last confirmed in the dialog. The modifyInfoState observer writes it into the
     * cached login info on "ok", so it is set before modifyInfo is called.
     */
    private var nickname = ""

    /**
     * The number last confirmed in the mobile dialog, written into the cached login info when
     * bindState answers "ok".
     */
    private var mobile = ""

    /** The web deletion page answers "deleteUser" once the user has confirmed there. */
    private val deletePage =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // A result without data, or without this extra, leaves the account untouched.
            if (it.data?.getBooleanExtra("deleteUser", false) == true) {
                // The loading dialog stays up until deleteState answers; both of that observer's
                // branches hide it.
                showLoading()
                loginViewModel.deleteUser()
            }
        }

    override fun initView() {
        super.initView()
        // The factory builds the view model, and the provider keeps it scoped to this activity.
        loginViewModel = ViewModelProvider(this, LoginViewModelFactory()).get(LoginViewModel::class.java)
        binding.tvTitle.setText(R.string.personal_data_title)
        binding.tvUser.setText(R.string.personal_user_id)
        binding.tvName.setText(R.string.personal_nickname)
        binding.tvMobile.setText(R.string.personal_mobile)
        binding.tvNoMobile.setText(R.string.personal_bind_mobile)
        binding.tvLogout.setText(R.string.set_logout)
        binding.tvCancellation.setText(R.string.cancellation_account)
        binding.tvCancellationTip.setText(R.string.cancellation_tip1)
        binding.tvUnRegisterEmail.setText(R.string.cancellation_my_account)
        // The first draw reads the cached user info; later draws follow successful edits.
        showUserInfo()
        binding.btnBack.setOnClickListener { finish() }
        binding.tvNickName.onLightClickListener { editNickname() }
        binding.tvNoMobile.onLightClickListener { editMobile() }
        binding.tvMobileID.onLightClickListener { editMobile() }
        binding.tvLogout.onLightClickListener {
            showLoading()
            // The logout observer hides this loading dialog and closes the screen.
            loginViewModel.userLogout()
        }
        // No loading is shown here. The deleteUrl observer opens the page when a URL arrives.
        binding.tvCancellation.onLightClickListener { loginViewModel.fetchDeleteUrl() }
        binding.tvUnRegisterEmail.onLightClickListener { EmailCancellationActivity.start(this) }
    }

    override fun initObserve() {
        super.initObserve()
        loginViewModel.modifyInfoState.observe(this) {
            // Any value other than "ok" is treated as a message for the user.
            if (it == "ok") {
                // copy changes only the nickname and keeps every other cached field. showUserInfo
                // then reads that same cache back.
                MMKVManager.setLoginInfo(accountService.getUserInfo().copy(nickname = nickname))
                showUserInfo()
            } else {
                showToast(it)
            }
        }
        loginViewModel.bindState.observe(this) {
            if (it == "ok") {
                MMKVManager.setLoginInfo(accountService.getUserInfo().copy(mobile = mobile))
                showUserInfo()
            } else {
                showToast(it)
            }
        }
        // Errors from the view model's requests arrive here separately from the "ok" string
        // states.
        loginViewModel.codeError.observe(this) { showToast(it.msg) }
        loginViewModel.logout.observe(this) {
            hideLoading()
            finish()
        }
        loginViewModel.deleteUrl.observe(this) {
            // A null or empty URL opens nothing.
            if (it.isNullOrEmpty()) return@observe
            // The page is launched through deletePage so that its "deleteUser" answer reaches the
            // callback above.
            deletePage.launch(Intent(this, WebViewActivity::class.java).apply {
                putExtra("extraUrl", it)
                putExtra("title", getStr(R.string.cancellation_account))
            })
        }
        loginViewModel.deleteState.observe(this) {
            if (it == "ok") {
                // The loading dialog is hidden and the screen closed only once logout calls back.
                accountService.instance().logout {
                    hideLoading()
                    finish()
                }
            } else {
                hideLoading()
                showToast(it)
            }
        }
    }

    private fun showUserInfo() {
        val userInfo = accountService.getUserInfo()
        binding.tvUserID.text = userInfo.uid.toString()
        // An empty nickname shows the "user" string followed by the uid; for uid 1024 that reads
        // as the string then "1024".
        binding.tvNickName.text = userInfo.nickname.ifEmpty { getStr(R.string.user) + userInfo.uid }
        binding.tvMobileID.text = userInfo.mobile
        // Exactly one of tvMobileID and tvNoMobile is visible, and both open editMobile.
        binding.tvMobileID.isVisible = userInfo.mobile.isNotEmpty()
        binding.tvNoMobile.isVisible = userInfo.mobile.isEmpty()
    }

    private fun editNickname() {
        // The fields take the dialog's light theme, so that they show on it.
        val builder = AlertDialog.Builder(this)
        // The field starts with the cached nickname, even when that is empty.
        val input = EditText(builder.context).apply { setText(accountService.getUserInfo().nickname) }
        builder
            .setTitle(R.string.personal_nickname)
            .setView(input)
            .setPositiveButton(R.string.sure) { _, _ ->
                nickname = input.text.toString().trim()
                // A blank or all-space entry sends nothing.
                if (nickname.isNotEmpty()) loginViewModel.modifyInfo(nickname)
            }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    /** Binds a mobile number, or changes the bound one, with the code sent to the new number. */
    private fun editMobile() {
        val builder = AlertDialog.Builder(this)
        val number = EditText(builder.context).apply {
            inputType = InputType.TYPE_CLASS_PHONE
            setHint(R.string.personal_mobile)
        }
        val code = EditText(builder.context).apply {
            inputType = InputType.TYPE_CLASS_NUMBER
            setHint(R.string.personal_code)
        }
        val send = Button(builder.context).apply {
            setText(R.string.personal_send_code)
            // Tapping send does not close the dialog, so the code can be typed afterwards. The
            // number is trimmed before it is sent.
            setOnClickListener { loginViewModel.sendCaptchaMobile(number.text.toString().trim()) }
        }
        val form = LinearLayout(builder.context).apply {
            orientation = LinearLayout.VERTICAL
            addView(number)
            addView(code)
            addView(send)
        }
        // Read once when the dialog opens; it picks both the title and which request the confirm
        // button sends.
        val bound = accountService.getUserInfo().mobile.isNotEmpty()
        builder
            .setTitle(if (bound) R.string.personal_change_mobile else R.string.personal_bind_mobile)
            .setView(form)
            .setPositiveButton(R.string.sure) { _, _ ->
                mobile = number.text.toString().trim()
                // The code is sent as typed after trimming, with no local check.
                val captcha = code.text.toString().trim()
                if (bound) {
                    loginViewModel.modifyMobile(ModifyMobileBody(mobile, captcha))
                } else {
                    loginViewModel.bindMobile(mobile, captcha)
                }
            }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }
}
