/*
 * Runs an account-cancellation screen with three panels, tip, code entry and success, and
 * changView shows one of them at a time. initView reads the stored mobile, wires the click
 * handlers, shows TIP, subscribes to LoginViewModel and account LiveData, and starts a countdown
 * that holds the cancel button disabled. Confirming the dialog either deletes at once when no
 * mobile is stored or opens CODE, where a captcha send starts a 60-step resend countdown. A
 * validation result of code 0 calls deleteUser, and a deletion result of "ok" shows SUCCESS.
 * Feature-code pids are turned into a product-info request whose names fill the tip text.
 */
package com.belrofen.video.module.account.ui

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.CountDownTimer
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.belrofen.video.i18n.module.account.databinding.ActivityCancellationEmailBinding
import com.belrofen.video.module.account.vm.LoginViewModel
import com.belrofen.video.module.account.vm.LoginViewModelFactory
import com.belrofen.video.module.common.account.AccountService
import com.belrofen.video.module.common.account.ErrorData
import com.belrofen.video.module.common.account.FeatureCodeData
import com.belrofen.video.module.common.account.ProductInfoData
import com.belrofen.video.module.common.account.ValidateErrorData
import com.belrofen.video.module.common.base.BaseActivity
import com.belrofen.video.module.common.extensions.afterTextChange
import com.belrofen.video.module.common.extensions.showToast
import com.belrofen.video.module.common.extensions.toImmersive
import com.belrofen.video.module.common.lang.LanguageInstance
import com.belrofen.video.module.common.opt.DrawableIconBinder
import com.belrofen.video.module.common.track.TrackCommon
import com.belrofen.video.module.common.widget.dialog.CommonDialog
import com.belrofen.video.module.res.R
import com.ws.libs.app.AppManager
import com.ws.libs.utils.DeviceUtils
import com.ws.libs.utils.getDp
import com.alibaba.android.arouter.launcher.ARouter

class EmailCancellationActivity: BaseActivity() {

    /**
     * Panel selector; changView makes exactly the matching panel visible and hides the other two.
     */
    enum class ShowType{
        TIP, CODE, SUCCESS,
    }

    companion object {

        fun start(context: Context) {
            context.startActivity(Intent(context, EmailCancellationActivity::class.java))
        }

    }

    private val binding: ActivityCancellationEmailBinding by binding()

    private lateinit var loginViewModel: LoginViewModel

    /**
     * Looked up by route path and cast at construction, so a route that yields null or another
     * type fails as soon as the activity is created.
     */
    private val account: AccountService = (ARouter.getInstance().build("/module_account/account_model").navigation()) as AccountService

    /**
     * Filled from the stored user info in initView; when it is empty, confirming the dialog
     * deletes the account without the code step.
     */
    private var mobile = ""

    /**
     * Ticks left before the cancel button may be enabled; timer decrements it once per second, and
     * the agreement handlers read it.
     */
    private var tipSum = 10

    /**
     * Resend countdown value, reset to 60 each time a captcha send succeeds.
     */
    private var sendSum = 60

    /**
     * Agreement state, toggled by both cbAgreement and tvAgreement.
     */
    private var isCheckBox = false

    //10s 倒计时
    private var timer: CountDownTimer? = null

    // 60s发送验证倒计时
    private var sendTimer: CountDownTimer? = null


    /**
     * The background is gray only for TIP; for SUCCESS the back button uses isInvisible, so it
     * keeps its layout space while hidden.
     */
    private fun changView(showType: ShowType) {
        binding.clTip.isVisible = showType == ShowType.TIP
        binding.clSuccess.isVisible = showType == ShowType.SUCCESS
        binding.clCode.isVisible = showType == ShowType.CODE
        binding.v.setBackgroundColor(Color.parseColor(if (showType == ShowType.TIP) "#F1F1F1" else "#FFFFFF"))
        //成功界面  清除所有界面，无返回键， 不可跳转外面
        if (showType == ShowType.SUCCESS) {
            AppManager.finishUtilActivity(EmailCancellationActivity::class.java)
            binding.btnBack.isInvisible = true
        }
    }

    private fun codeErrorObserver(): Observer<ErrorData> {
        return Observer {
            it.toString()
            showToast(it.msg)
        }
    }

    /**
     * Only the exact string "ok" counts as success; any other string is shown as a toast, and the
     * next button comes back only if the code still has 6 characters.
     */
    private fun deleteObserver(): Observer<String> {
        return Observer {
            if (it == "ok") {
                TrackCommon.deleteAccount(account.instance().userInfo.mobile)
                changView(ShowType.SUCCESS)
            } else {
                binding.tvNextBtn.isEnabled = binding.etCode.text.toString().length == 6
                showToast(it)
            }
        }
    }

    /**
     * Joins the distinct pids with commas, using featureCode only to skip repeats: pids 3, 5, 3
     * give "3,5". An empty list returns early, so no product request is made.
     */
    private fun featureCodeObserver(): Observer<ArrayList<FeatureCodeData>> {
        return Observer {
            if (it.isEmpty()) return@Observer
            val featureCode = ArrayList<String>()
            var str = ""
            for (i in it) {
                if (featureCode.contains(i.pid.toString())) {
                    continue
                }
                featureCode.add(i.pid.toString())
                str = if (str.isEmpty()) {
                    i.pid.toString()
                } else { "$str,${i.pid}" }
            }
            loginViewModel.getProductInfo(str)
        }
    }

    /**
     * The observers are attached before queryAllFeatureCode triggers the feature-code load that
     * feeds featureCodeObserver.
     */
    private fun initLoginViewModel() {
        loginViewModel = ViewModelProvider(this, LoginViewModelFactory()).get(LoginViewModel::class.java)
        loginViewModel.deleteState.observe(this, deleteObserver())
        loginViewModel.validateState.observe(this, validateMobileStateObserver())
        loginViewModel.codeError.observe(this, codeErrorObserver())
        loginViewModel.captcha.observe(this, sendCaptchaObserver())
        loginViewModel.productInfoData.observe(this, productInfoObserver())
        account.instance().getFeatureCodeInfo().observe(this, featureCodeObserver())
        account.instance().queryAllFeatureCode()
    }

    /**
     * Both timers run for a day with 1 s ticks and have empty onFinish bodies, so they act as
     * open-ended tickers that cancel themselves once their counter reaches 0; only timer starts
     * here, and sendTimer waits for sendCaptchaObserver.
     */
    private fun initTimer() {
        timer?.cancel()
        timer = object : CountDownTimer(86400 * 1000L, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // With tipSum 10 the label shows (10) down to (1); the next tick sees 0, cancels
                // and enables the button only if the agreement is checked.
                if (tipSum <= 0) {
                    timer?.cancel()
                    binding.tvBtn.isEnabled = isCheckBox
                    binding.tvBtn.text = getString(R.string.cancellation_my_account)
                } else {
                    binding.tvBtn.text = "${getString(R.string.cancellation_my_account)} (${tipSum})"
                    tipSum -= 1
                }
            }

            override fun onFinish() {

            }
        }
        timer?.start()
        sendTimer = object : CountDownTimer(86400 * 1000L, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // With sendSum 60 the label counts "60s" to "1s"; the tick that sees 0 swaps the
                // time label back for an enabled get-code button.
                if (sendSum <= 0) {
                    sendTimer?.cancel()
                    binding.tvGetCode.isVisible = true
                    binding.tvGetCode.isEnabled = true
                    binding.tvTime.isVisible = false
                } else {
                    binding.tvTime.text = "${sendSum}s"
                    sendSum -= 1
                }
            }

            override fun onFinish() {

            }
        }
    }

    //查询产品信息
    private fun productInfoObserver(): Observer<List<ProductInfoData>> {
        // Names are joined with "、"; a product matching LanguageInstance.productId() is prepended
        // and the others are appended, so A, B (matching), C becomes "B、A、C".
        return Observer {
            if (it.isEmpty()) return@Observer
            var productName = ""
            for (i in it) {
                // product 14571 is placed at the front of the list
                if (i.product_id == LanguageInstance.productId().toLong()) {
                    productName = if (productName == "") {
                        i.name.toString()
                    } else { "${i.name}、$productName" }
                } else {
                    productName = if (productName == "") {
                        i.name.toString()
                    } else { "$productName、${i.name}" }
                }
            }
            binding.tvTip2.text = "${getString(R.string.cancellation_tip2)} $productName"
        }
    }

    /**
     * true starts the resend countdown and hides the get-code button; false re-enables the button
     * that its click handler disabled.
     */
    private fun sendCaptchaObserver(): Observer<Boolean> {
        return  Observer {
            if (it) {
                sendSum = 60
                binding.tvTime.text = "60s"
                binding.tvTime.isVisible = true
                binding.tvGetCode.isInvisible = true
                sendTimer?.start()
            } else {
                binding.tvGetCode.isVisible = true
                binding.tvGetCode.isEnabled = true
            }
        }
    }

    /**
     * Asks for confirmation before the cancel flow goes any further; No only dismisses the dialog.
     */
    private fun showAskDlg() {
        val dialog = CommonDialog.create(
            this,
            title = getString(R.string.cancellation_ask_title),
            yesText = getString(R.string.cancellation_ask_yes),
            noText = getString(R.string.cancellation_ask_no),
            topText = getString(R.string.cancellation_ask_text)
        )
        dialog.onYesClickListener = {
            dialog.dismiss()
            if (mobile.isEmpty()) {
                loginViewModel.deleteUser()
            } else {
                binding.etUserId.setText(mobile)
                binding.etUserId.isEnabled = false
                changView(ShowType.CODE)
            }
        }
        dialog.onNoClickListener = {
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Only code 0 proceeds to deleteUser; any other code shows its message and re-enables next
     * under the same 6-character rule.
     */
    private fun validateMobileStateObserver(): Observer<ValidateErrorData> {
        return Observer {
            if (it.code == 0) {
                loginViewModel.deleteUser()
            } else {
                binding.tvNextBtn.isEnabled = binding.etCode.text.toString().length == 6
                showToast(it.msg)
            }
        }
    }

    override fun initView() {
        super.initView()
        toImmersive()
        val params = binding.btnBack.layoutParams as ViewGroup.MarginLayoutParams
        // Places the back button the status bar's height plus 2 dp from the top.
        params.topMargin = DeviceUtils.getStatusBarHeight(this) + 2.getDp()
        binding.btnBack.layoutParams = params
        mobile = account.instance().userInfo.mobile
        binding.etCode.afterTextChange {
            binding.tvNextBtn.isEnabled = binding.etCode.text.toString().length == 6
        }
        binding.btnBack.setOnClickListener {
            finish()
        }
        binding.tvBtn.setOnClickListener {
            showAskDlg()
        }
        binding.tvGetCode.setOnClickListener {
            // Stays disabled until sendCaptchaObserver handles the send result, which blocks
            // repeat sends.
            binding.tvGetCode.isEnabled = false
            loginViewModel.sendCaptchaMobile(mobile, 11)
        }
        binding.tvNextBtn.setOnClickListener {
            // Disabled to block repeat submits; afterTextChange or a failed validation or deletion
            // re-enables it when the code text has 6 characters.
            binding.tvNextBtn.isEnabled = false
            loginViewModel.validateMobile(mobile, binding.etCode.text.toString(), "11")
        }
        // Shows the loading indicator and then calls logout; this handler changes no panel.
        binding.tvKnowBtn.setOnClickListener {
            showLoading()
            account.instance().logout()
        }
        // Before the countdown ends this only records the choice, and the timer's final tick
        // applies it to tvBtn.
        binding.cbAgreement.setOnClickListener {
            isCheckBox = !isCheckBox
            DrawableIconBinder.setImageDrawable(binding.cbAgreement, getDrawable(if (isCheckBox) R.drawable.ic20_common_checkbox_selected else R.drawable.ic20_common_checkbox_nonselected))
            if (tipSum <= 0) binding.tvBtn.isEnabled = isCheckBox
        }
        // Same toggle as the checkbox, so tapping the text also changes the agreement state.
        binding.tvAgreement.setOnClickListener {
            isCheckBox = !isCheckBox
            DrawableIconBinder.setImageDrawable(binding.cbAgreement, getDrawable(if (isCheckBox) R.drawable.ic20_common_checkbox_selected else R.drawable.ic20_common_checkbox_nonselected))
            if (tipSum <= 0) binding.tvBtn.isEnabled = isCheckBox
        }
        // Shows TIP first, then subscribes, then starts the timers; loginViewModel is assigned
        // here before any click handler can use it.
        changView(ShowType.TIP)
        initLoginViewModel()
        initTimer()
    }

    override fun onDestroy() {
        // Stops both tickers so that no later tick updates the views of a destroyed activity.
        timer?.cancel()
        sendTimer?.cancel()
        super.onDestroy()
    }

}
