/*
 * Runs the settings screen: it shows the cache size, an upgrade badge and a guide video entry, and
 * links to support, orders, feedback, about, update check, cache clearing and log-out. Data comes
 * in three ways: coroutines started in initObserve, the account service's delete-url LiveData, and
 * the "ACTION_CUSTOM_DATA" bus observed in initView. The bus fills videoUrl, which the guidance
 * item needs. The delete flow opens a web page through myOnActivityResult, and isOpen blocks a
 * second page until the result returns.
 */
package com.belrofen.video.module.personal.ui

import android.content.Intent
import android.util.Log
import android.view.View
import android.view.ViewGroup.MarginLayoutParams
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.belrofen.video.module.common.BuildConfig.isOverSeas
import com.belrofen.video.module.common.account.AccountService
import com.belrofen.video.module.common.account.CBSCustomData
import com.belrofen.video.module.common.account.CBSVideoData
import com.belrofen.video.module.common.base.BaseActivity
import com.belrofen.video.module.common.base.listener.IShowUserCancelDialog
import com.belrofen.video.module.common.bus.LiveDataBus
import com.belrofen.video.module.common.base.view.ViewBindingProvider
import com.belrofen.video.module.common.extensions.getCBSI18nText
import com.belrofen.video.module.common.extensions.getStr
import com.belrofen.video.module.common.extensions.onLightClickListener
import com.belrofen.video.module.common.extensions.showToast
import com.belrofen.video.module.common.extensions.toImmersive
import com.belrofen.video.module.common.feedback.FeedBackActivity
import com.belrofen.video.module.common.file.AppFileProvider
import com.belrofen.video.module.common.http.UrlInstance
import com.belrofen.video.module.common.track.TrackCommon
import com.belrofen.video.module.common.upgrade.AppUpgradeHelper
import com.belrofen.video.module.common.web.WebViewActivity
import com.belrofen.video.module.common.widget.dialog.CommonDialog
import com.belrofen.video.module.main.v2.databinding.ActivitySetV2Binding
import com.belrofen.video.module.res.R
import com.belrofen.video.module.common.R as CommonR
import com.ws.libs.utils.AppUtils
import com.ws.libs.utils.ClickUtils
import com.ws.libs.utils.DeviceUtils
import com.ws.libs.utils.getDp
import com.xiaocydx.sample.launchSafely
import org.json.JSONException

@Route(path = "/module_main_v2/set_activity_v2")
class SetActivityV2 : BaseActivity(), IShowUserCancelDialog {
    /**
     * BaseActivity gets this provider through setViewProvider in init; binding reads through it as
     * a delegate.
     */
    private val bindingProvider = ViewBindingProvider(ActivitySetV2Binding::class.java)
    private val binding by bindingProvider

    /**
     * The service is fetched by route when the activity is constructed, and the cast is unchecked,
     * so a route that yields another type fails construction.
     */
    private val accountService =
        ARouter.getInstance().build("/module_account/account_model").navigation() as AccountService

    init {
        // Runs during construction, so the provider is set before any BaseActivity lifecycle code
        // can use it.
        setViewProvider(bindingProvider)
    }

    private var delete: Boolean = false

    /**
     * Returning false opts this screen out of the user-cancel dialog.
     */
    override fun canShowUserCancelDialog(): Boolean {
        return false
    }

    override fun initObserve() {
        super.initObserve()
        lifecycleScope.launchSafely {
            // The cache size is computed inside the coroutine and written straight into the label.
            binding.tvClearSpace.text = AppFileProvider.getTotalCacheSize()
        }
        lifecycleScope.launchSafely {
            // The unchecked cast assumes the service holds CBSCustomData. Without an upgradeDetail
            // the coroutine returns early and the badge keeps its current visibility.
            val customData = accountService.instance().getCBSInfoSu() as CBSCustomData
            val upgradeDetail = customData.upgradeDetail ?: return@launchSafely
            // The badge shows when compareVersionName returns true for the installed version
            // against the advertised one.
            binding.imgUpgradeTips.visibility =
                if (AppUtils.compareVersionName(
                        getCurrentVersion(),
                        upgradeDetail.version
                    )
                ) View.VISIBLE else View.GONE
        }
        // Observed with this activity as owner, so updates stop when it is destroyed.
        accountService.instance().getDeleteUrl().observe(this, deleteUrlObserve())
    }

    private var isLoad: Boolean = false

    private var isOpen: Boolean = false

    /**
     * Registered as a field initializer, because result launchers must be registered before the
     * activity starts.
     */
    private val myOnActivityResult =
        this.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Clearing isOpen lets startWebViewForDelete open a page again.
            isOpen = false
            // A missing result intent or extra gives null or false, and nothing happens. Only true
            // triggers the log-out, with loading hidden in the callback.
            val deleteUser = it.data?.getBooleanExtra("deleteUser", false)
            deleteUser?.let {
                if (deleteUser) {
                    showLoading()
                    accountService.instance().logout {
                        hideLoading()
                    }
                }
            }
        }

    private fun deleteUrlObserve(): Observer<String> {
        // The observer does nothing unless delete is set. A null or empty url is ignored, and any
        // other url opens the deletion page.
        return Observer {
            isLoad = false
            if (!delete) return@Observer
            it?.let {
                Log.d("deleteUrl", it)
                if (it.isNotEmpty()) {
                    startWebViewForDelete(it, getString(R.string.cancellation_account))
                }
            }
        }
    }

    @Throws(JSONException::class)
    override fun initView() {
        super.initView()
        toImmersive(false, navigationBarColor = CommonR.color.darkBackground)
        binding.titleLayout.updateLayoutParams<MarginLayoutParams> {
            // Puts the title below the status bar; for example, a 24dp status bar gives a 26dp top
            // margin.
            topMargin = DeviceUtils.getStatusBarHeight(this@SetActivityV2) + 2.getDp()
        }
        binding.btnBack.setOnClickListener {
            finish()
        }
        binding.itemCustomService.setOnClickListener {
            // The support url is built with the current user's uid.
            startWebView(
                UrlInstance.getCustomerServiceUrl(
                    account = accountService.getUserInfo().getUid(),
                ),
                getStr(R.string.online_support)
            )
        }
        binding.itemGuidance.setOnClickListener {
            // Stays inert until the bus observer below has filled videoUrl.
            if (videoUrl.isEmpty()) {
                return@setOnClickListener
            }
            TrackCommon.newGuideVideo()
            // VideoActivity.create: the player screen's route with its title and url extras.
            ARouter.getInstance().build("/module_common/video_activity")
                .withString("url", videoUrl)
                .withString("title", getStr(R.string.personal_guidance))
                .navigation()
        }

        LiveDataBus.get().with<Any>("ACTION_CUSTOM_DATA").observe(this) { value ->
            val cbsCustomData = value as? CBSCustomData
            val cbsVideoData =
                cbsCustomData?.getVersionInfo(CBSCustomData.CBSType.Guide) as? CBSVideoData
            cbsVideoData?.let {
                // The first non-empty guide URL wins, and later posts cannot replace it.
                if (videoUrl.isNotEmpty()) return@let
                // When isOverSeas is true, the URL is read through getCBSI18nText with the plain
                // videoUrl passed in; otherwise the plain videoUrl is used.
                videoUrl = if (isOverSeas) {
                    it.videoUrlI18n.getCBSI18nText(it.videoUrl)
                } else {
                    it.videoUrl
                }
            }
        }

        binding.itemOrder.onLightClickListener {
            TrackCommon.trackOrderManagementClick()
            ARouter.getInstance().build("/module_account/order_manger_activity").navigation(this)
        }
        binding.itemFeedback.onLightClickListener {
            FeedBackActivity.startActivity(this, "0")
        }
        binding.itemAboutUs.onLightClickListener {
            TrackCommon.trackAboutUsClick()
            ARouter.getInstance().build("/module_personal/about_us_activity").navigation(this)
        }
        // Hidden here until the upgrade coroutine in initObserve decides otherwise.
        binding.imgUpgradeTips.isVisible = false
        binding.itemCheckForUpdate.onLightClickListener {
            TrackCommon.trackCheckUpdateClick()
            AppUpgradeHelper.checkVersion(this)
        }
        binding.itemClearCache.onLightClickListener {
            TrackCommon.trackClearCacheClick()
            clearCacheListener()
        }
        // The layout's log-out button: signs out at the server, then leaves the settings.
        binding.tvLogout.onLightClickListener {
            showLoading()
            // Loading is hidden and the screen closed only when logout calls back.
            accountService.instance().logout {
                hideLoading()
                finish()
            }
        }
    }

    /**
     * Empty means no guide video is known yet; the guidance click checks this.
     */
    private var videoUrl = ""

    private fun clearCacheListener() {
        val dialog = CommonDialog.create(
            this,
            getStr(R.string.set_clear_cache_ask),
            getStr(R.string.sure),
            getStr(R.string.cancel)
        )
        dialog.onYesClickListener = {
            lifecycleScope.launchSafely {
                AppFileProvider.clearCache()
                binding.tvClearSpace.text = AppFileProvider.getTotalCacheSize()
                showToast(R.string.set_cache_clear_success)
            }
            dialog.dismiss()
        }
        dialog.onNoClickListener = { dialog.dismiss() }
        dialog.show()
    }

    private fun getCurrentVersion(): String {
        // Falls back to "1.0.0" when the app version cannot be read, so the comparison still gets
        // a value.
        return AppUtils.getAppVersion(this) ?: "1.0.0"
    }

    /**
     * 打开WebView
     *
     * @param url   网页链接
     * @param title 网页标题
     */
    private fun startWebView(url: String, title: String) {
        // Opens the page as a plain start, with no result expected.
        val intent = Intent(this, WebViewActivity::class.java)
        intent.putExtra("extraUrl", url)
        intent.putExtra("title", title)
        startActivity(intent)
    }

    /**
     * 打开WebView
     *
     * @param url   网页链接
     * @param title 网页标题
     */
    private fun startWebViewForDelete(url: String, title: String) {
        // Two guards stop double launches: a fast repeat click, and a page already open. isOpen is
        // set before launch and cleared only by the result callback.
        if (ClickUtils.isFastClick()) return
        if (isOpen) return
        isOpen = true
        val intent = Intent(this, WebViewActivity::class.java)
        intent.putExtra("extraUrl", url)
        intent.putExtra("title", title)
        // Launched through the registered contract so that the deleteUser result reaches
        // myOnActivityResult.
        myOnActivityResult.launch(intent)
    }
}
