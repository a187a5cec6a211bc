/*
 * Runs a subscription purchase screen. It reads launch extras and plays a looping header video,
 * using a cached download or a bundled raw clip and falling back to a static image. It also
 * observes the account's plan data. Each plan emission waits for the billing connection. VIP users
 * then get an expiry and prompt panel. Other users go through a chain: config key, sku data,
 * initSkus, querySku, skusLiveData, and finally showSkuView, which sets currentSku for pay(). The
 * show* methods switch between loading, error, sku and VIP panels. onDestroy publishes the
 * purchase outcome on LiveDataBus.
 */
package com.belrofen.video.module.pay

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.widget.RelativeLayout
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.gyf.immersionbar.ktx.navigationBarHeight
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.core.cause.ResumeFailedCause
import com.liulishuo.okdownload.core.listener.DownloadListener3
import com.belrofen.video.module.common.account.AccountService
import com.belrofen.video.module.common.account.ActivityConfig
import com.belrofen.video.module.common.account.BBaoPlanData
import com.belrofen.video.module.common.account.CBSI18n
import com.belrofen.video.module.common.account.SkuData
import com.belrofen.video.module.common.account.SkuDescData
import com.belrofen.video.module.common.account.SkuDetailsData
import com.belrofen.video.module.common.base.BaseActivity
import com.belrofen.video.module.common.base.view.ViewBindingProvider
import com.belrofen.video.module.common.bus.LiveDataBus
import com.belrofen.video.module.common.constants.GlobalConstants
import com.belrofen.video.module.common.entity.PayData
import com.belrofen.video.module.common.entity.PayResultEnum
import com.belrofen.video.module.common.entity.PayTrackData
import com.belrofen.video.module.common.extensions.getCBSI18nText
import com.belrofen.video.module.common.extensions.getStr
import com.belrofen.video.module.common.extensions.offsetStatusBarMargin
import com.belrofen.video.module.common.extensions.parseRawToUri
import com.belrofen.video.module.common.extensions.toImmersive
import com.belrofen.video.module.common.forwardProPlans
import com.belrofen.video.module.common.mmkv.MMKVManager
import com.belrofen.video.module.common.player.IPlayListener
import com.belrofen.video.module.common.player.PlayerException
import com.belrofen.video.module.common.promotions.PromotionsService
import com.belrofen.video.module.common.spannable.MySpannableString
import com.belrofen.video.module.common.track.TrackCommon
import com.belrofen.video.module.common.widget.dialog.CommonDialog
import com.belrofen.video.module.google.pay.HighLowPriceHelper
import com.belrofen.video.module.google.pay.PayModel
import com.belrofen.video.module.pay.databinding.ActivityProBinding
import com.belrofen.video.module.pay.databinding.LayoutProErrorBinding
import com.belrofen.video.module.pay.databinding.LayoutVipBinding
import com.belrofen.video.module.pay.view.BenefitsContainer
import com.ws.libs.utils.ClickUtils
import com.ws.libs.utils.FileUtils
import com.ws.libs.utils.NetworkUtils
import com.ws.libs.utils.ScreenUtils
import com.ws.libs.utils.dp
import com.xiaocydx.sample.launchSafely
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.collectLatest
import com.belrofen.video.module.common.R as CommonR
import com.belrofen.video.module.res.R as ResR

/**
 * Registers itself as a layout listener on whichever header (video or image) is visible, so the
 * content area's minimum height follows that header's size.
 */
class ProActivity : BaseActivity(), View.OnLayoutChangeListener {

    /**
     * The provider is handed to setViewProvider as it is built, before any property of the binding
     * is read.
     */
    private val binding by ViewBindingProvider(ActivityProBinding::class.java).also { setViewProvider(it) }

    /**
     * Created on first use on the main thread. It owns the billing connection, the sku LiveData,
     * the purchase and restore flows and the vipType flow.
     */
    private val payModel by lazy(LazyThreadSafetyMode.NONE) { PayModel(this) }

    /**
     * The remote header video address read in initPlayer; it stays null when the config is missing
     * or fails to parse.
     */
    private var videoUrl: String? = null
    /**
     * Bound in initView from the same root view as binding; any show* method called before that
     * would throw.
     */
    private lateinit var vipBinding: LayoutVipBinding
    private lateinit var errorBinding: LayoutProErrorBinding
    /**
     * Stays 0 when the extra is absent. It is forwarded to tracking, the plans screen,
     * PayTrackData and the fuel pack dialog.
     */
    private var enterType: Int = 0
    /**
     * Null when the extra is absent. PayTrackData then receives 0, and the fuel pack arguments
     * leave the key out.
     */
    private var sourcePage: Int? = null
    /**
     * Compared against Uri.EMPTY to tell whether a bundled clip can be played.
     */
    private val localVideoUri: Uri by lazy(LazyThreadSafetyMode.NONE) { parseRawToUri("pro_details_header") }
    private lateinit var benefitsContainer: BenefitsContainer
    /**
     * Passed to waitConnect on each plan emission; retry switches it to true before reloading.
     */
    private var showLogin = false
    /**
     * When non-empty, the tracking calls also send an event name.
     */
    private var isInEvent: String? = null
    /**
     * Tri-state outcome published in onDestroy: true for success, null for cancel or no attempt,
     * false for any other result.
     */
    private var payStatus: Boolean? = null
    /**
     * A value of -1 means nothing to open. A non-negative tab index from the extras opens the fuel
     * pack dialog once, on the first onResume.
     */
    private var tabIndex: Int = -1
    /**
     * The key most recently used to load sku data; benefitsContainer.load receives it in
     * showSkuView.
     */
    private var skuConfigKey: String? = null
    /**
     * Chosen by showSkuView; pay() does nothing while this or its product id is null.
     */
    private var currentSku: SkuDetailsData? = null

    /**
     * Resolved through ARouter at construction; the cast fails if the route does not yield an
     * AccountService.
     */
    internal val accountService =
        ARouter.getInstance().build("/module_account/account_model").navigation() as AccountService

    private val promotionsService =
        ARouter.getInstance().build("/module_promotions/promotions_model").navigation() as PromotionsService

    /**
     * Extras are read before trackPageShow so the event carries them. Both include bindings must
     * exist before showLoadingView, which touches their groups.
     */
    override fun initView() {
        super.initView()
        // 设置视图透明并全面屏全屏
        toImmersive()

        intent.extras?.let {
            if (it.containsKey("ENTER_TYPE")) {
                enterType = it.getInt("ENTER_TYPE")
            }
            if (it.containsKey("SOURCE_PAGE")) {
                sourcePage = it.getInt("SOURCE_PAGE")
            }
            // Defaults to -1 here, unlike the two keys above, which keep their field defaults.
            tabIndex = it.getInt("TAB_INDEX", -1)
        }
        trackPageShow()

        // Both include layouts are bound from the same root view rather than inflated separately.
        vipBinding = LayoutVipBinding.bind(binding.root)
        errorBinding = LayoutProErrorBinding.bind(binding.root)

        binding.ivBack.run {
            offsetStatusBarMargin()
            setOnClickListener {
                finish()
            }
        }

        binding.tvAllPlans.setOnClickListener {
            if (!ClickUtils.isFastClick()) {
                // Request code 1000 is matched in onActivityResult, so a purchase made on the
                // plans screen also closes this one.
                forwardProPlans(this, enterType, sourcePage, requestCode = 1000)
            }
        }

        binding.btnJoinNow.setOnClickListener {
            // Uses a longer 1000 ms debounce than the other buttons, so a double tap cannot start
            // two billing flows.
            if (!ClickUtils.isFastClick(1000L)) {
                pay()
            }
        }

        // Created empty; showSkuView fills it once a sku is chosen.
        benefitsContainer = BenefitsContainer(this, binding.rvBenefits, 0)

        errorBinding.btnRetry.setOnClickListener {
            if (!ClickUtils.isFastClick()) {
                retry()
            }
        }

        binding.agreementLayout.setOnRestoreClickListener {
            payModel.restore()
        }

        initPlayer()

        // The screen stays in this state until the plan observer, or an error, switches panels.
        showLoadingView()
    }

    /**
     * Sends the page-view event from a coroutine. If that coroutine fails with anything other than
     * cancellation, the completion handler sends the event again without the event fields.
     */
    private fun trackPageShow() {
        lifecycleScope.launchSafely {
            val enterTypeStr = enterType.toString()
            val sourcePageStr = sourcePage?.toString()
            val argType = intent.extras?.getString("ARG_TYPE")
            TrackCommon.enterVipPurchasePage(
                enterTypeStr,
                sourcePageStr,
                argType = argType,
                isInEvent = isInEvent,
                eventName = if (isInEvent.isNullOrEmpty()) null else "talking photo event 01"
            )
        }.invokeOnCompletion { cause ->
            if (cause == null || cause is CancellationException) return@invokeOnCompletion
            val enterTypeStr = enterType.toString()
            val sourcePageStr = sourcePage?.toString()
            val argType = intent.extras?.getString("ARG_TYPE")
            TrackCommon.enterVipPurchasePage(
                enterTypeStr,
                sourcePageStr,
                argType = argType
            )
        }
    }

    override fun initObserve() {
        super.initObserve()
        // Every plan emission waits for billing. A failed connection shows the error panel; a
        // successful one routes that emission's data through updateView.
        accountService.bbaoPlanInfo.observe(this) { data ->
            payModel.waitConnect(
                showLogin = showLogin,
                onFailed = { showErrorView() },
                onConnected = { updateView(data) }
            )
        }

        payModel.skusLiveData.observe(this) {
            // A null or empty result from querySku counts as a load failure.
            if (it.isNullOrEmpty()) {
                showErrorView()
                return@observe
            }
            // Hides the loader shown by the inherited showLoading, which is separate from the
            // gifLoading view that showSkuView hides itself.
            hideLoading()
            showSkuView(it)
        }
    }

    /**
     * Builds PayData from currentSku with quantity 1. The price is parsed leniently: "9.99"
     * becomes 9.99, while "$9.99" does not parse and becomes 0.0. The last PayTrackData flag is
     * true outside low-price countries.
     */
    private fun pay() {
        if (isFinishing || isDestroyed) {
            return
        }
        val productId = currentSku?.productDetails?.productId ?: return
        TrackCommon.vipBuyClick(
            enterType.toString(), productId,
            sourcePage = sourcePage?.toString(),
            isInEvent = isInEvent,
            eventName = if (isInEvent.isNullOrEmpty()) null else "talking photo event 01"
        )
        // Video playback is paused before the billing flow takes over the screen.
        binding.player.pause()
        payModel.pay(
            PayData(
                productId,
                1,
                offerToken = currentSku?.productDetails?.offerToken,
                price = currentSku?.price?.toDoubleOrNull() ?: 0.0,
                adjustPaySource = currentSku?.adjustId,
                payTrackData = PayTrackData(enterType, sourcePage ?: 0, !HighLowPriceHelper.isLowPriceCountry())
            )
        ) {
            payStatus = when (it) {
                PayResultEnum.SUCCESS -> {
                    true
                }
                PayResultEnum.CANCEL -> {
                    null
                }
                else -> false
            }
            // Only success closes the screen, with RESULT_OK; onDestroy then publishes true.
            if (it == PayResultEnum.SUCCESS) {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }

    /**
     * Shows the loading panel and re-checks the network after 500 ms. With no network it falls
     * back to the error panel; otherwise it sets showLogin for the next plan emission and
     * refreshes the account through loadData.
     */
    private fun retry() {
        showLoadingView()
        baseHandler.postDelayed({
            if (!NetworkUtils.isNetworkAvailable(this@ProActivity)) {
                showErrorView()
                return@postDelayed
            }
            showLogin = true
            loadData()
        }, 500)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result from the plans screen with RESULT_OK is passed on and closes this screen; other
        // results for 1000 are ignored. All other request codes go to payModel for billing
        // handling.
        if (requestCode == 1000) {
            if (resultCode == Activity.RESULT_OK) {
                setResult(Activity.RESULT_OK)
                finish()
            }
        } else {
            payModel.onActivityResult(this, requestCode, resultCode, data)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Published after super.onDestroy, whatever the reason for closing, so listeners learn the
        // last purchase outcome.
        LiveDataBus.get().with<Boolean?>("ACTION_MEMBER_PAY_STATUS").value = payStatus
        try {
            // Stop comes before release; any player exception during teardown is swallowed.
            binding.run {
                player.stop()
                player.release()
            }
        } catch (e: Throwable) {
        }
    }

    override fun onPause() {
        super.onPause()
        try {
            binding.player.pause()
        } catch (e: Throwable) {
        }
    }

    override fun onResume() {
        super.onResume()
        try {
            // With no video source the static header is ensured; otherwise playback resumes if a
            // pause or dialog stopped it.
            if ((Uri.EMPTY == localVideoUri || localVideoUri == Uri.EMPTY)
                && videoUrl.isNullOrEmpty()
            ) {
                showErrorImage()
            } else if (!binding.player.isPlaying) {
                binding.player.play()
            }
        } catch (e: Throwable) {
        }
        // Reset before opening so that later resumes do not reopen the dialog.
        if (tabIndex >= 0) {
            tabIndex = -1
            showFuelPackDialog()
        }
    }

    /**
     * Refreshes the user's plan. A null result or a non-VIP result clears the stored purchased sku
     * for that uid. Any failure other than cancellation is logged and shows the error panel.
     */
    private fun loadData() {
        lifecycleScope.launchSafely {
            val isVip = accountService.getSuspendUserTime()
            if (isVip?.isVip() != true) {
                MMKVManager.setPurchasedSku(accountService.userInfo.uid,"")
            }
        }.invokeOnCompletion { cause ->
            if (cause == null || cause is CancellationException) return@invokeOnCompletion
            cause.printStackTrace()
            showErrorView()
        }
    }

    // Falls back to "tp_skuV1_high" when no enabled activity config provides a key
    private suspend fun getActivityConfigKey(type: String): String {
        // A stored JSON config takes precedence over the promotions service. From the service, the
        // first enabled entry is used.
        var key = "tp_skuV1_high"
        try {
            val configStr = MMKVManager.getConfig("activity_config")
            val config = if (!configStr.isNullOrEmpty()) {
                Gson().fromJson(configStr, ActivityConfig::class.java)
            } else {
                promotionsService.getActivityConfig()?.firstOrNull { it.enable }
            }
            // Only "skuV5_low" selects the low key; any other type selects the high key. A missing
            // key, like a parse exception, keeps the default.
            val configKey = if (type == "skuV5_low") {
                config?.configKey?.low
            } else {
                config?.configKey?.high
            }
            if (configKey != null) {
                key = configKey
            }
        } catch (e: Exception) {
        }
        return key
    }

    /**
     * External cache is preferred, with internal cache as the fallback. It must use the same
     * directory and file-name rule as getDownloadVideoFile, or a finished download would never be
     * found. If no file name can be derived, the !! throws and nothing is downloaded.
     */
    private fun downloadVideo(url: String) {
        var dir = externalCacheDir
        if (dir == null || !dir.exists()) {
            dir = cacheDir
        }
        try {
            downloadVideo(url, dir!!.absolutePath, FileUtils.getFileName(url)!!)
        } catch (e: Throwable) {
        }
    }

    /**
     * Callbacks are posted to the UI thread, with progress throttled to 1 ms and a 100-byte read
     * buffer. Playback in this session stays on the bundled clip; the file is picked up when
     * initPlayer later finds it on disk.
     */
    private fun downloadVideo(url: String, dir: String, fileName: String) {
        DownloadTask.Builder(url, dir, fileName)
            .setMinIntervalMillisCallbackProcess(1)
            .setAutoCallbackToUIThread(true)
            .setReadBufferSize(100)
            .build()
            .enqueue(object : DownloadListener3() {
                override fun started(task: DownloadTask) {

                }

                override fun retry(task: DownloadTask, cause: ResumeFailedCause) {

                }

                override fun connected(
                    task: DownloadTask,
                    blockCount: Int,
                    currentOffset: Long,
                    totalLength: Long
                ) {

                }

                override fun progress(task: DownloadTask, currentOffset: Long, totalLength: Long) {

                }

                override fun completed(task: DownloadTask) {

                }

                override fun canceled(task: DownloadTask) {

                }

                override fun error(task: DownloadTask, e: Exception) {

                }

                override fun warn(task: DownloadTask) {

                }
            })
    }

    /**
     * Returns the expected path, which may not exist yet, or null when the URL yields no file
     * name.
     */
    private fun getDownloadVideoFile(url: String): File? {
        var dir = externalCacheDir
        if (dir == null || !dir.exists()) {
            dir = cacheDir
        }
        val fileName = FileUtils.getFileName(url)
        if (fileName != null) {
            return File(dir, fileName)
        }
        return null
    }

    /**
     * The remote URL comes from a localized config entry; any parse or lookup failure leaves
     * videoUrl null and falls through to the bundled clip.
     */
    private fun initPlayer() {
        try {
            videoUrl = Gson().fromJson(
                MMKVManager.getConfig("purchase_pro_video"),
                CBSI18n::class.java
            ).getCBSI18nText()
        } catch (e: Throwable) {
        }

        // Without either source there is nothing to play, so the static header is shown and the
        // player is never prepared.
        if (localVideoUri == Uri.EMPTY && videoUrl.isNullOrEmpty()) {
            showErrorImage()
            return
        }
        try {
            binding.run {
                player.setLooping(true)

                // Source order: the cached download first. If it is absent, a download starts and
                // the bundled clip plays meanwhile. The bundled clip is also used when there is no
                // remote URL.
                if (!videoUrl.isNullOrEmpty()) {
                    val file = getDownloadVideoFile(videoUrl!!)
                    if (file != null && file.exists()) {
                        player.setUrl(Uri.fromFile(file).toString())
                    } else {
                        downloadVideo(videoUrl!!)
                        player.setUrl(localVideoUri.toString())
                    }
                } else {
                    player.setUrl(localVideoUri.toString())
                }
                player.setPlayListener(object : IPlayListener {

                    override fun onPlay() {}

                    override fun onPause() {}

                    override fun onStop() {}

                    // Player errors and buffering both switch to the static header; only
                    // onPrepared brings the video back.
                    override fun onPlayerError(error: PlayerException) {
                        showErrorImage()
                    }

                    override fun onBuffering() {
                        showErrorImage()
                    }

                    override fun onVolumeChanged(volume: Float) {}

                    override fun onPrepared() {
                        showVideo()
                    }

                    override fun onProgressChange(current: Long, duration: Long) {}

                })
                // Looping is set before prepare, so the header video repeats until stopped.
                player.prepare()
                player.play()
            }
        } catch (e: Throwable) {
        }
    }

    /**
     * Returns early when the image is already visible, so repeated error or buffering callbacks do
     * not reload it. The layout listener moves from the player to the image, and the content is
     * anchored below the image with a 24 dp overlap.
     */
    private fun showErrorImage() {
        if (binding.ivProHeader.visibility == View.VISIBLE) {
            return
        }
        binding.run {
            player.removeOnLayoutChangeListener(this@ProActivity)
            ivProHeader.addOnLayoutChangeListener(this@ProActivity)
            ivProHeader.visibility = View.VISIBLE
            val layoutParams = contentLayout.layoutParams as? RelativeLayout.LayoutParams
            if (layoutParams != null) {
                layoutParams.removeRule(RelativeLayout.BELOW)
                layoutParams.addRule(RelativeLayout.BELOW, R.id.ivProHeader)
                layoutParams.topMargin = (-24).dp
                contentLayout.layoutParams = layoutParams
            }
            Glide.with(this@ProActivity).load(ResR.drawable.premium_video_normol).into(ivProHeader)
        }
    }

    /**
     * Mirror of showErrorImage with a 7 dp overlap; onLayoutChange adds the same 7 dp back to the
     * content's minimum height.
     */
    private fun showVideo() {
        binding.run {
            ivProHeader.visibility = View.GONE
            ivProHeader.removeOnLayoutChangeListener(this@ProActivity)
            player.addOnLayoutChangeListener(this@ProActivity)
            val layoutParams = contentLayout.layoutParams as? RelativeLayout.LayoutParams
            if (layoutParams != null) {
                layoutParams.removeRule(RelativeLayout.BELOW)
                layoutParams.addRule(RelativeLayout.BELOW, R.id.player)
                layoutParams.topMargin = (-7).dp
                contentLayout.layoutParams = layoutParams
            }
        }
    }

    /**
     * Prefers googlePrice over price. For example, price "$59.99" with unit "/yr" gives the
     * subscribe text, a space and "$59.99", then "/yr" at 13 dp. An empty price leaves only the
     * subscribe text.
     */
    private fun setPayButton(data: SkuDetailsData?) {
        if (data != null) {
            var price = data.googlePrice
            if (price == null) {
                price = data.price
            }
            if (!TextUtils.isEmpty(price)) {
                val span = SpannableStringBuilder()
                span.append(
                    getString(ResR.string.subscribe_now)
                ).append(" ").append(price)
                span.append(SpannableString(data.priceUnit).apply {
                    setSpan(
                        AbsoluteSizeSpan(13, true),
                        0,
                        this.length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                })
                binding.btnJoinNow.text = span
            } else {
                binding.btnJoinNow.text = getString(ResR.string.subscribe_now)
            }
            // A null gift count counts as 0, which hides the badge.
            setBadge(data.tpGiftTimes ?: 0)
        } else {
            setBadge(0)
            binding.btnJoinNow.text = getString(ResR.string.subscribe_now)
        }
    }

    private fun setBadge(times: Int) {
        if (times > 0) {
            binding.tvBadge.isVisible = true
            binding.tvBadge.text = getString(ResR.string.extra_talking_photo_exports, times)
        } else {
            binding.tvBadge.isVisible = false
        }
    }

    /**
     * The loading, error, sku and VIP show* methods each set the same five views, so exactly one
     * panel shows at a time.
     */
    private fun showLoadingView() {
        binding.gifLoading.visibility = View.VISIBLE
        binding.agreementLayout.isVisible = false
        vipBinding.vipGroup.isVisible = false
        errorBinding.errorGroup.isVisible = false
        binding.skuBenefitGroup.isVisible = false
    }

    internal fun showErrorView() {
        binding.gifLoading.isVisible = false
        binding.agreementLayout.isVisible = false
        vipBinding.vipGroup.isVisible = false
        errorBinding.errorGroup.isVisible = true
        binding.skuBenefitGroup.isVisible = false
    }

    @SuppressLint("SetTextI18n")
    private fun showSkuView(skuList: List<SkuDetailsData>?) {
        binding.gifLoading.isVisible = false
        binding.agreementLayout.isVisible = true
        vipBinding.vipGroup.isVisible = false
        errorBinding.errorGroup.isVisible = false
        binding.skuBenefitGroup.isVisible = true
        try {
            var sku: SkuDetailsData? = skuList?.maxByOrNull { it.googlePriceMicros ?: 0L }
            skuList?.find { it.isRecommend == true }?.let {
                sku = it
            }
            sku?.let { item ->
                currentSku = item
                item.productDetails?.let {
                    val productId = it.productId
                    // Product ids are matched by substring in this order, and the first match
                    // wins, so the more specific yearly id must stay ahead of the shorter one. The
                    // label is hidden whenever skuLabel is empty.
                    when {
                        productId?.contains("com.cydalin.virbo.year2") == true -> {
                            binding.tvTitle.text = getString(ResR.string.subscribe_to_year)
                            binding.tvVipLabel.visibility =
                                if (TextUtils.isEmpty(item.skuLabel)) View.GONE else View.VISIBLE
                            binding.tvVipLabel.text = item.skuLabel ?: "Pro"
                        }
                        productId?.contains("com.cydalin.virbo.year1") == true -> {
                            binding.tvTitle.text = getString(ResR.string.subscribe_to_year)
                            binding.tvVipLabel.visibility =
                                if (TextUtils.isEmpty(item.skuLabel)) View.GONE else View.VISIBLE
                            binding.tvVipLabel.text = item.skuLabel ?: "Essential"
                        }
                        productId?.contains("com.cydalin.virbo.month") == true -> {
                            binding.tvTitle.text = getString(ResR.string.subscribe_to_month)
                            binding.tvVipLabel.visibility =
                                if (TextUtils.isEmpty(item.skuLabel)) View.GONE else View.VISIBLE
                            binding.tvVipLabel.text = item.skuLabel ?: ""
                        }
                        else -> {
                            binding.tvTitle.text = getString(ResR.string.subscribe_to_pro)
                            binding.tvVipLabel.visibility =
                                if (TextUtils.isEmpty(item.skuLabel)) View.GONE else View.VISIBLE
                            binding.tvVipLabel.text = item.skuLabel ?: "Pro"
                        }
                    }
                    // Dashes in the title become spaces, followed by a full-width comma and the
                    // per-year price text.
                    binding.tvSku.text = item.title?.replace("-", " ") + "， " + getString(
                        ResR.string.per_year,
                        item.googlePrice ?: item.price
                    )
                } ?: run {
                    // Without product details, the title and an always-visible "Pro" label are
                    // used.
                    binding.tvTitle.text = getString(ResR.string.subscribe_to_pro)
                    binding.tvVipLabel.visibility = View.VISIBLE
                    binding.tvVipLabel.text = "Pro"
                    binding.tvSku.text = item.title?.replace("-", " ") + "， " + getString(
                        ResR.string.per_year,
                        item.googlePrice ?: item.price
                    )
                }
                // Benefits are keyed by sku id, the current ISO country code and the config key
                // that loaded the sku.
                benefitsContainer.load(
                    item.sku_id,
                    HighLowPriceHelper.getCurrentISOCode(this),
                    skuConfigKey
                )
                setPayButton(item)
            }
        } catch (e: Throwable) {
        }
    }

    @SuppressLint("SimpleDateFormat")
    private fun showVipView(bean: BBaoPlanData) {
        binding.skuBenefitGroup.isVisible = false
        binding.gifLoading.isVisible = false
        binding.agreementLayout.isVisible = true
        errorBinding.errorGroup.isVisible = false
        vipBinding.vipGroup.isVisible = true
        if (bean.vip_expire_time > 0) {
            val dateStr = SimpleDateFormat(getString(ResR.string.common_date_formatter))
                .format(Date(bean.vip_expire_time * 1000))

            val spannableStr = MySpannableString(
                this,
                getString(ResR.string.pay_cloud_vip_data) + dateStr
            )
            try {
                spannableStr.first(dateStr).textColor(CommonR.color.black)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            vipBinding.tvExpireDate.text = spannableStr
        }
        // The add-package button checks membership again before offering the fuel pack.
        vipBinding.btnAddPackage.setOnClickListener {
            if (!ClickUtils.isFastClick()) {
                checkVipStatus()
            }
        }

        // Effectively unlimited duration
        if (bean.total_duration >= 99999) {
            // The fixed prompt 5 is used for unlimited plans, and the vipType flow is not
            // collected for them.
            setVipPrompt(5)
            return
        }


        // For other plans, each vipType value updates the prompt; collection lasts as long as the
        // lifecycle scope.
        lifecycleScope.launchSafely {
            payModel.vipType.collectLatest { updateVipPrompt(it) }
        }.invokeOnCompletion { cause ->
            if (cause != null && cause !is CancellationException) {
                cause.printStackTrace()
            }
        }
    }

    /**
     * Maps the codes 2 to 5 to specific member prompts; any other code, including 0 and 1, gives
     * the generic VIP text.
     */
    internal fun setVipPrompt(promptType: Int) {
        vipBinding.tvVipPrompt.text = when (promptType) {
            2 ->
                getString(ResR.string.become_monthly_member)
            3 ->
                getString(ResR.string.become_year_essential_member)
            4 ->
                getString(ResR.string.become_year_pro_member)
            5 ->
                getString(ResR.string.become_year_member)
            else ->
                getString(ResR.string.member_has_become_vip)
        }
    }

    @SuppressLint("SimpleDateFormat")
    internal fun updateView(bBaoPlanData: BBaoPlanData?) {
        // Null plan data is the error case. VIP users see their plan; everyone else goes on to the
        // sku flow.
        if (bBaoPlanData != null) {
            if (bBaoPlanData.isVip()) {
                showVipView(bBaoPlanData)
            } else {
                loadSkuData()
            }
        } else {
            showErrorView()
        }
    }

    /**
     * Each key emitted by the config-key flow starts a new loadSkuDataByKey. Because that call
     * launches its own job, collectLatest does not cancel an earlier load. Only a failure of the
     * key flow itself shows the error panel.
     */
    private fun loadSkuData() {
        lifecycleScope.launchSafely {
            HighLowPriceHelper.getConfigKey(this@ProActivity).collectLatest {
                loadSkuDataByKey(it)
            }
        }.invokeOnCompletion { cause ->
            if (cause == null || cause is CancellationException) return@invokeOnCompletion
            showErrorView()
        }
    }

    /**
     * skuConfigKey is set only after getSkuData returns, so a failed fetch leaves the previous key
     * in place.
     */
    internal fun loadSkuDataByKey(key: String = GlobalConstants.SKU_CONFIG) {
        lifecycleScope.launchSafely {
            val skuData = payModel.getSkuData(key)
            skuConfigKey = key
            initSkus(skuData)
        }.invokeOnCompletion { cause ->
            if (cause == null || cause is CancellationException) return@invokeOnCompletion
            cause.printStackTrace()
            showErrorView()
        }
    }

    /**
     * Picks the member sku with a recommended scene of code 1, falling back to the first entry.
     * Only that single sku is queried, and its details arrive through skusLiveData.
     */
    internal fun initSkus(skuData: SkuData?) {
        val memberSku = skuData?.memberSku
        if (memberSku.isNullOrEmpty()) {
            showErrorView()
            return
        }
        var skuDetails: SkuDescData?
        skuDetails = memberSku.find { t ->
            t.scenes?.find { scene -> scene.code == 1 && scene.isRecommend == true } != null
        } ?: memberSku[0]
        skuDetails?.let {
            val ls = arrayListOf(it)
            payModel.querySku(ls)
        } ?: kotlin.run {
            showErrorView()
        }
    }

    override fun onLayoutChange(
        v: View?, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Zero-size passes, such as views that are not laid out, are ignored. For example, with a
        // 2400 px screen, an 800 px header, 7 dp = 21 px and a 120 px navigation bar, the minimum
        // height is 1501 px.
        if (right - left > 0 && bottom - top > 0) {
            binding.contentLayout.setMinHeight((ScreenUtils.getScreenHeight(this) - (bottom - top)) + 7.dp - this.navigationBarHeight)
        }
    }

    /**
     * Uses the inherited loader and fetches the plan with false as the argument. A VIP user gets
     * the fuel pack dialog; otherwise an informational dialog opens whose confirm button only
     * dismisses it. A failure just hides the loader.
     */
    private fun checkVipStatus() {
        showLoading()
        lifecycleScope.launchSafely {
            val bBaoPlanData = accountService.getSuspendUserTime(false)
            hideLoading()
            if (bBaoPlanData?.isVip() == true) {
                showFuelPackDialog()
            } else {
                val commonDialog = CommonDialog.create(
                    this@ProActivity, "提示",
                    getStr(ResR.string.common_i_know),
                    "",
                    "您的会员身份已过期，请重新购买会员身份以后再购买加油包，否则加油包不可用"
                )
                commonDialog.onYesClickListener = {
                    commonDialog.dismiss()
                }
                commonDialog.show()
            }
        }.invokeOnCompletion { cause ->
            if (cause == null || cause is CancellationException) return@invokeOnCompletion
            hideLoading()
        }
    }

    private fun showFuelPackDialog() {
        // Guards against showing a fragment dialog on a closing activity, since onResume and the
        // coroutine in checkVipStatus can both call this.
        if (isFinishing || isDestroyed) return
        val fuelPackFragmentDialog = FuelPackFragmentDialog()
        // Video pauses while the dialog is shown and resumes on dismiss; player errors are
        // swallowed in both.
        fuelPackFragmentDialog.setOnShowListener {
            try {
                binding.player.pause()
            } catch (e: Throwable) {
            }
        }
        fuelPackFragmentDialog.setOnDismissListener {
            try {
                if (!binding.player.isPlaying) {
                    binding.player.play()
                }
            } catch (e: Throwable) {
            }
        }
        // Forwards the screen's tracking context; SOURCE_PAGE is omitted when it was absent at
        // launch.
        fuelPackFragmentDialog.arguments = Bundle().apply {
            putInt("ENTER_TYPE", enterType)
            if (sourcePage != null)
                putInt("SOURCE_PAGE", sourcePage!!)
        }
        fuelPackFragmentDialog.show(supportFragmentManager, "fuelPackFragmentDialog")
    }

}
