/*
 * Splash screen that decides how the app is entered. initView starts account calls, records the
 * first-use time, checks free storage, preloads config and resources, and clears the Glide and
 * video caches in a coroutine. Control then runs checkStorageSpace, then getPrivacyAgree, then the
 * notification permission check, then start. start waits, records any push message and routes to
 * login or the main screen. If the user is sent to storage settings, resumeAfterSettings lets
 * onResume pick the flow back up, and the shared isInitSoError flag halts it at each stage.
 */
package com.belrofen.video.app

import android.annotation.SuppressLint
import android.content.Intent
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.belrofen.video.module.common.accountService
import com.belrofen.video.module.common.base.BaseActivity
import com.belrofen.video.module.common.base.listener.IShowUserCancelDialog
import com.belrofen.video.module.common.extensions.app
import com.belrofen.video.module.common.extensions.freeSpace
import com.belrofen.video.module.common.extensions.toImmersive
import com.belrofen.video.module.common.file.AppFileProvider
import com.belrofen.video.module.common.forwardMainActivity
import com.belrofen.video.module.common.helper.config.preloadConfig
import com.belrofen.video.module.common.helper.test.home.HomeAbTest
import com.belrofen.video.module.common.mmkv.MMKVManager
import com.belrofen.video.module.common.services.homeService
import com.belrofen.video.module.common.track.QualityTrack
import com.belrofen.video.module.common.track.TrackCommon
import com.belrofen.video.module.common.utils.DeepLinkHandler
import com.belrofen.video.module.common.utils.NotificationPermissionHelper
import com.belrofen.video.module.common.web.WebViewFix
import com.belrofen.video.module.common.widget.dialog.CommonDialog
import com.belrofen.video.module.common.widget.dialog.PrivacyDialog
import com.belrofen.video.module.edit.ui.preview.helper.NleManager
import com.belrofen.video.app.push.PushData
import com.belrofen.video.module.res.R
import com.ws.libs.app.AppManager
import com.ws.libs.utils.DeviceUtils
import com.xiaocydx.sample.launchSafely
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.withContext
import java.util.Locale

@SuppressLint("CustomSplashScreen")
class SplashActivity : BaseActivity(), IShowUserCancelDialog {
    companion object {
        /**
         * Shared by every instance. When true, initView, getPrivacyAgree and the delayed start
         * callback all return early.
         */
        var isInitSoError = false
    }

    private val accountService by accountService()

    /**
     * Set only when a settings screen really started. onResume clears it once, so the flow resumes
     * a single time on return.
     */
    private var resumeAfterSettings = false

    /**
     * Three bands of freeSpace: above 200 skips the dialog; above 50 up to 200 shows it with a
     * continue label; 50 or less passes an empty cancel text. For example, 120 shows the dialog
     * with the continue-use button.
     */
    private fun checkStorageSpace() {
        val freeSpace = freeSpace
        if (freeSpace > 200) {
            getPrivacyAgree()
            return
        }

        val miniTip = getString(R.string.phone_storage_full)
        val miniFreeTip = getString(R.string.clear_phone_storage)
        // With almost no space left the user cannot skip the dialog
        val miniCancelTip = if (freeSpace > 50) {
            getString(R.string.continue_use)
        } else {
            ""
        }
        val description = getString(R.string.phone_storage_full_desc)

        CommonDialog.create(
            this,
            miniTip,
            miniFreeTip,
            miniCancelTip,
            description
        ).apply {
            // If no settings activity could be started, the flow continues at once, since no
            // onResume from settings will follow.
            onYesClickListener = {
                dismiss()
                if (openStorageSettings()) {
                    resumeAfterSettings = true
                } else {
                    getPrivacyAgree()
                }
            }
            onNoClickListener = {
                dismiss()
                getPrivacyAgree()
            }
            // The dialog cannot be dismissed without a button, and each button moves the flow on.
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            show()
            // Checked after show(). In right-to-left locales the top text is aligned to its start.
            if (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) != View.LAYOUT_DIRECTION_LTR) {
                topTextView.textAlignment = View.TEXT_ALIGNMENT_TEXT_START
            }
        }
    }

    override fun canShowUserCancelDialog(): Boolean {
        return false
    }

    /**
     * Without privacy consent it only shows PrivacyDialog and never calls start here. An
     * initializer failure while reading the stored flag exits the app.
     */
    private fun getPrivacyAgree() {
        if (isInitSoError) return
        try {
            if (MMKVManager.privacyAgree) {
                NotificationPermissionHelper.checkNotificationPermission(this) {
                    start()
                }
            } else {
                PrivacyDialog.create(this, true).show()
            }
        } catch (e: ExceptionInInitializerError) {
            AppManager.exitApp()
            e.printStackTrace()
        }
    }

    /**
     * Tries internal storage settings first, then general settings. Each intent is pinned to the
     * resolved component. Returns true on the first start that does not throw, and false if none
     * resolve or all fail.
     */
    private fun openStorageSettings(): Boolean {
        val actions = listOf(
            Settings.ACTION_INTERNAL_STORAGE_SETTINGS,
            Settings.ACTION_SETTINGS
        )
        for (action in actions) {
            val intent = Intent(action)
            val resolveInfo = packageManager.resolveActivity(intent, 0) ?: continue
            val activityInfo = resolveInfo.activityInfo ?: continue
            val settingsIntent = Intent(intent).apply {
                setClassName(activityInfo.packageName, activityInfo.name)
            }
            val result = runCatching { startActivity(settingsIntent) }
            if (result.isSuccess) {
                return true
            }
        }
        return false
    }

    override fun initView() {
        super.initView()
        if (isInitSoError) return
        toImmersive()
        // initLogin runs only after privacy consent, while getCBSInfo runs either way.
        if (MMKVManager.privacyAgree) {
            accountService.initLogin()
        }
        accountService.getCBSInfo()
        DeviceUtils.hideNavigationBar(this)
        MMKVManager.setFirstUseTime(accountService.getUserInfo().uid)
        checkStorageSpace()
        preloadConfig()
        NleManager.prepareResource()
        // MainScope is not tied to this activity, so cleanup can outlive it. Memory is cleared on
        // the calling thread and the disk cache on IO, because Glide forbids clearing disk on the
        // main thread.
        MainScope().launchSafely {
            Glide.get(app).clearMemory()
            withContext(Dispatchers.IO) { Glide.get(app).clearDiskCache() }
            AppFileProvider.clearVideoCache()
        }
    }

    override fun onResume() {
        super.onResume()
        if (resumeAfterSettings) {
            resumeAfterSettings = false
            getPrivacyAgree()
        }
        // Runs on every resume, not only after returning from settings.
        lifecycleScope.launchSafely {
            WebViewFix.checkWebView()
        }
    }

    private fun start() {
        // 500 ms when an A/B group is already selected, otherwise 2000 ms.
        val delay = if (HomeAbTest.selectGroup != null) {
            500L
        } else {
            2000L
        }
        baseHandler.postDelayed({
            if (isInitSoError)
                return@postDelayed
            val pushData = PushData.parsePushData(intent)
            val pushMsg = PushData.getPushMessage(intent)

            // With no push data the global scheme is set to an empty string, so any earlier value
            // is replaced.
            val pushUrlScheme = pushData?.urlScheme ?: ""
            DeepLinkHandler.setGlobalUrlScheme(pushUrlScheme)

            pushData?.let {
                TrackCommon.pushMessage(type = 1, value = pushMsg)
                TrackCommon.pushMsgClick()
                val homeService = homeService()
                if (homeService != null) {
                    val activityClass = homeService.activityClass()
                    // Type 2 is logged in addition to type 1 only when the home activity is not
                    // already running.
                    if (!AppManager.isActivityRunning(activityClass)) {
                        TrackCommon.pushMessage(type = 2, value = pushMsg)
                    }
                }
            }

            // Logged-out users go to the login route with enter type "9", others go to the main
            // screen. Both branches finish the splash.
            if (!accountService.isLogin()) {
                QualityTrack.setLoginEnterType("9")
                ARouter.getInstance().build("/module_account/login_activity").navigation()
                finish()
            } else {
                accountService.setEnableRedeemAuth(true)
                forwardMainActivity()
                finish()
            }
        }, delay)
    }
}
