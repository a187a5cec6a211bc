/*
 * Runs a purchase screen for cloud-space add-on SKUs. The SKU config is read from local storage or
 * remote config, and its cloudSpace list is handed to PayModel. PayModel's skusLiveData then
 * decides whether the content, loading or error view is shown. Picking an item records its
 * position and updates the pay button. A pay tap first checks membership: only a current VIP
 * reaches Google Play billing or CommonPayDialog, depending on CommonConfig.isGooglePlay. The pay
 * outcome is kept in payStatus and published on LiveDataBus when the fragment is destroyed, and
 * DevTrack pay-monitor events are sent at each stage.
 */
package com.belrofen.video.module.pay

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.belrofen.video.module.common.bus.LiveDataBus
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.belrofen.video.module.common.accountService
import com.belrofen.video.module.common.account.AccountService
import com.belrofen.video.module.common.account.SkuData
import com.belrofen.video.module.common.account.SkuDetailsData
import com.belrofen.video.module.common.CommonConfig
import com.belrofen.video.module.common.base.BaseFragment
import com.belrofen.video.module.common.base.view.ViewBindingProvider
import com.belrofen.video.module.common.constants.GlobalConstants
import com.belrofen.video.module.common.constants.PayMethod
import com.belrofen.video.module.common.entity.PayData
import com.belrofen.video.module.common.entity.PayMonitor
import com.belrofen.video.module.common.entity.PayResultEnum
import com.belrofen.video.module.common.entity.PayTrackData
import com.belrofen.video.module.common.extensions.getStr
import com.belrofen.video.module.common.helper.config.loadConfig
import com.belrofen.video.module.common.mmkv.MMKVManager
import com.belrofen.video.module.common.track.DevTrack
import com.belrofen.video.module.common.track.TrackCommon
import com.belrofen.video.module.common.track.getSubscribeType
import com.belrofen.video.module.common.widget.dialog.CommonDialog
import com.belrofen.video.module.common.widget.dialog.CommonPayDialog
import com.belrofen.video.module.google.pay.HighLowPriceHelper
import com.belrofen.video.module.google.pay.PayModel
import com.belrofen.video.module.pay.databinding.FragmentSpacePackBinding
import com.belrofen.video.module.pay.databinding.LayoutProFooterBinding
import com.belrofen.video.module.res.R
import com.ws.libs.utils.ClickUtils
import com.ws.libs.utils.NetworkUtils
import com.xiaocydx.sample.launchSafely
import kotlinx.coroutines.MainScope
import java.util.concurrent.CancellationException
import kotlin.LazyThreadSafetyMode
import kotlin.collections.getOrNull

class SpacePackFragment : BaseFragment() {
    /**
     * Created during field initialization and registered with the base class through
     * setViewProvider, so the binding delegate below can resolve the views.
     */
    private val viewBindingProvider = ViewBindingProvider(FragmentSpacePackBinding::class.java).also {
        setViewProvider(it)
    }
    private val binding: FragmentSpacePackBinding by viewBindingProvider
    /**
     * Set by the SKU list's selection listener; -1 means nothing is selected yet, and pay()
     * returns early while it stays negative.
     */
    private var selectedSkuPosition: Int = -1
    private var enterType: Int? = null
    private var sourcePage: Int? = null
    /**
     * Holds three states: true after a successful payment, false after a failed one, and null when
     * the payment was cancelled or never attempted. onDestroy publishes it as is.
     */
    private var payStatus: Boolean? = null
    private lateinit var proFooterBinding: LayoutProFooterBinding

    private val sceneName = "空间加油包"
    private val accountService: AccountService by accountService()

    /**
     * Lazy, so PayModel is built on first use; requireActivity() throws if that first use happens
     * while the fragment is detached.
     */
    private val payModel: PayModel by lazy(LazyThreadSafetyMode.NONE) {
        PayModel(requireActivity(), sceneName)
    }

    /**
     * Shows the base loading indicator and asks the account service for the user's time; only a
     * response reporting VIP continues to pay(), and any other result, including null, shows the
     * expired dialog.
     */
    private fun checkVipStatus() {
        showLoading()
        lifecycleScope.launchSafely {
            val response = accountService.getSuspendUserTime(false)
            hideLoading()
            if (response?.isVip() == true) {
                pay()
            }else{
                showExpiredDialog()
            }
        }.invokeOnCompletion {
            // The success path hides the loading indicator itself, so it is hidden here only when
            // the coroutine fails with something other than cancellation.
            if (it != null && it !is CancellationException) {
                hideLoading()
            }
        }
    }

    private fun showExpiredDialog() {
        val dlg = CommonDialog.create(
            requireContext(),
            topText = getStr(R.string.membership_expired_buy_package),
            yesText = getStr(R.string.common_i_know),
            noText = "",
            title = getStr(R.string.ps_prompt)
        )
        // Has no "no" button text; confirming closes the dialog and calls
        // accountService.getBbaoPlan().
        dlg.onYesClickListener = {
            dlg.dismiss()
            accountService.getBbaoPlan()
        }
        dlg.show()
    }

    private fun initSkus(skuData: SkuData?) {
        // A null SkuData and an empty cloudSpace list are treated alike: a monitor event is
        // tracked and the error view is shown instead of querying SKUs.
        if (skuData?.cloudSpace.isNullOrEmpty()) {
            DevTrack.trackPayMonitor(
                PayMonitor(
                    4,
                    "SKU列表为空",
                    sceneName,
                    null,
                    accountService.getUserInfo()?.uid,
                    enterType,
                    sourcePage
                )
            )
            showErrorView()
            return
        }
        // querySku reports its results through payModel.skusLiveData, which initObserve observes
        // to leave the loading state.
        skuData?.cloudSpace?.let { payModel.querySku(it) } ?: kotlin.run {
            DevTrack.trackPayMonitor(
                PayMonitor(
                    4,
                    "SKU列表为空",
                    sceneName,
                    null,
                    accountService.getUserInfo()?.uid,
                    enterType,
                    sourcePage
                )
            )
            showErrorView()
        }
    }

    private fun loadSkuData() {
        // A SkuData already stored in MMKV is used directly and skips the coroutine below.
        MMKVManager.getSkuData()?.let {
            DevTrack.trackPayMonitor(
                PayMonitor(
                    2,
                    "SKU配置加载成功",
                    sceneName,
                    null,
                    accountService.getUserInfo()?.uid,
                    enterType,
                    sourcePage
                )
            )
            initSkus(it)
        } ?: lifecycleScope.launchSafely {
            val configKey = GlobalConstants.SKU_CONFIG
            // Two days in milliseconds: 2 × 24 × 60 × 60 × 1000 = 172,800,000.
            val expiredTime = 2 * 24 * 60 * 60 * 1000L
            var sku: SkuData? = null
            try {
                var content = MMKVManager.getConfigByKey(configKey, null)
                // A null or empty value from getConfigByKey falls back to MMKVManager.getConfig
                // for the same key.
                content = content.takeIf { it.isNullOrEmpty().not() } ?: MMKVManager.getConfig(configKey)
                if (content.isNullOrEmpty().not()) {
                    sku = Gson().fromJson<SkuData?>(content, object : TypeToken<SkuData?>() {}.type)
                }
            } catch (e: Exception) {
                // A parse failure leaves sku null, which sends the flow to the remote load below.
                e.printStackTrace()
            }
            if (sku != null) {
                // Cached config is used; refresh it in the background
                MainScope().launchSafely {
                    loadConfig(configKey, null, null, expiredTime)
                }.invokeOnCompletion { }
            } else {
                try {
                    // With nothing cached, the screen waits on loadConfig and parses its result;
                    // if this also fails, initSkus receives null and shows the error view.
                    sku = Gson().fromJson(loadConfig(configKey, null, null, expiredTime), object : TypeToken<SkuData?>() {}.type)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            initSkus(sku)
        }.invokeOnCompletion {
            // Reached only when the loading coroutine itself throws; cancellation, such as the
            // fragment being destroyed, is ignored.
            if (it != null && it !is CancellationException) {
                DevTrack.trackPayMonitor(
                    PayMonitor(
                        3,
                        "SKU配置加载失败",
                        sceneName,
                        null,
                        accountService.getUserInfo()?.uid,
                        enterType,
                        sourcePage
                    )
                )
                it.printStackTrace()
                showErrorView()
            }
        }
    }

    private fun pay() {
        // Requires a selected position and an attached activity before any tracking is done.
        if (selectedSkuPosition < 0 || activity == null) return
        DevTrack.trackPayMonitor(
            PayMonitor(14, "点击支付按钮", sceneName, null, accountService.getUserInfo()?.uid, enterType, sourcePage)
        )
        // Guards against a selection that is out of range for the current SKU list, for example
        // after the list was replaced by a shorter one.
        if ((payModel.skusLiveData.value?.size ?: 0) <= selectedSkuPosition) return
        val skuBean = payModel.skusLiveData.value?.getOrNull(selectedSkuPosition) ?: return
        // Google Play builds bill through PayModel; other builds open CommonPayDialog with the
        // same SKU.
        if (CommonConfig.isGooglePlay) {
            // Without Play product details there is no product id to bill, so the tap does
            // nothing.
            val skuId = skuBean.productDetails?.productId ?: return
            trackPageClick()
            TrackCommon.vipBuyClick(
                enterType = enterType?.toString(),
                skuId = skuId,
                isHighPrice = !HighLowPriceHelper.isLowPriceCountry(),
                sourcePage = sourcePage?.toString(),
                subscribeType = getSubscribeType(),
            )
            DevTrack.trackPayMonitor(
                PayMonitor(
                    15,
                    "开始支付",
                    sceneName,
                    skuId,
                    accountService.getUserInfo()?.uid,
                    enterType,
                    sourcePage
                )
            )
            // The callback passes the billing result to onPayResult, which publishes it and may
            // finish the activity.
            payModel.pay(
                PayData(
                    skuId,
                    2,
                    skuBean.productDetails?.offerToken,
                    skuBean.adjustPrice,
                    adjustPaySource = skuBean.adjustId,
                    payTrackData = PayTrackData(
                        enterType = enterType ?: 0,
                        subscribeType = sourcePage ?: 0,
                        isSubs = !HighLowPriceHelper.isLowPriceCountry()
                    )
                )
            ) { payResultEnum -> onPayResult(payResultEnum) }
        } else {
            val dlg = CommonPayDialog.create(skuBean, enterType ?: 0, PayMethod.PAY_MEMBER, sourcePage = sourcePage)
            dlg.setResultCallback { success ->
                if (success == true) {
                    // On success the dialog finishes its own hosting activity; a failure or null
                    // result leaves the screen open.
                    dlg.activity?.finish()
                }
            }
            dlg.setDlgDismissCallback { }
            dlg.show(childFragmentManager, "payDlg")
        }
    }

    private fun onPayResult(payResultEnum: PayResultEnum) {
        // Every result, including cancellation, is posted so that other observers of this key see
        // it.
        LiveDataBus.get().with<PayResultEnum>(
            "ACTION_PAY_RESULT"
        ).postValue(payResultEnum)
        // Example: CANCEL leaves payStatus null, the same as never paying, while any result other
        // than SUCCESS or CANCEL stores false.
        payStatus = when (payResultEnum) {
            PayResultEnum.SUCCESS -> true
            PayResultEnum.CANCEL -> null
            else -> false
        }
        if (payStatus == true) activity?.finish()
    }

    private fun trackPageClick() {
        TrackCommon.trackPurchasePageClick(
            "0",
            sourcePage?.toString(),
            !HighLowPriceHelper.isLowPriceCountry(),
            "1"
        )
    }

    private fun updatePayButtonText(skuId: Long) {
        // Looks the SKU up by sku_id rather than by position; if it is not in the current list, or
        // its price is null, the button text stays unchanged.
        val selectedSku = payModel.skusLiveData.value?.firstOrNull { it.sku_id == skuId } ?: return
        val isGP = CommonConfig.isGooglePlay
        val price = if (isGP) selectedSku.googlePrice else selectedSku.price
        if (price != null) {
            val unit = getString(R.string.project_space_add)
            // Example: a non-Google Play price of 12 gives "¥12 " followed by the unit string; a
            // Google Play price is appended without a currency symbol.
            val buttonText = buildString {
                if (!isGP) append("¥")
                append(price).append(" ").append(unit)
            }
            proFooterBinding.btnPay.text = buttonText
        }
    }

    private fun showContentView(data: List<SkuDetailsData>?) {
        // Skips the update when the fragment has no context, for example after it was detached
        // before the SKU list arrived.
        context?.let {
            binding.apply {
                skusLayout.bindItems(data)
                contentGroup.isVisible = true
                errorGroup.isVisible = false
                lvLoading.isVisible = false
            }
        }
    }

    private fun showErrorView() {
        binding.contentGroup.isVisible = false
        binding.errorGroup.isVisible = true
        binding.lvLoading.isVisible = false
    }

    private fun showLoadingView() {
        binding.contentGroup.isVisible = false
        binding.errorGroup.isVisible = false
        binding.lvLoading.isVisible = true
    }

    private fun retry() {
        showLoadingView()
        // Waits 500 ms before checking the network, so the loading view is shown briefly even when
        // the retry fails at once.
        baseHandler.postDelayed({
            if (NetworkUtils.isNetworkAvailable(context).not()) {
                DevTrack.trackPayMonitor(
                    PayMonitor(
                        12,
                        "重试加载SKU列表失败",
                        sceneName,
                        null,
                        accountService.getUserInfo()?.uid,
                        enterType,
                        sourcePage,
                        errInfo = "网络不可用"
                    )
                )
                showErrorView()
            } else {
                loadSkuData()
            }
        }, 500)
    }

    override fun initObserve() {
        super.initObserve()
        // Starts in the loading view; the skusLiveData observer below moves it to content once a
        // non-empty list arrives.
        showLoadingView()
        loadSkuData()
        payModel.skusLiveData.observe(this) {
            if (it.isNullOrEmpty()) {
                DevTrack.trackPayMonitor(
                    PayMonitor(
                        6,
                        "SKU列表加载失败",
                        sceneName,
                        null,
                        accountService.getUserInfo()?.uid,
                        enterType,
                        sourcePage
                    )
                )
                // An empty or null list keeps the loading view on screen rather than the error
                // view.
                showLoadingView()
            } else {
                hideLoading()
                showContentView(it)
            }
        }
    }

    override fun initView() {
        super.initView()
        arguments?.apply {
            // Reading through containsKey keeps a missing argument as null, where getInt alone
            // would return 0.
            enterType = if (containsKey("ENTER_TYPE")) getInt("ENTER_TYPE") else null
            sourcePage = if (containsKey("SOURCE_PAGE")) getInt("SOURCE_PAGE") else null
        }

        binding.apply {
            // Binds the footer from the same root view; because this lateinit is only set here,
            // updatePayButtonText must not run before initView.
            proFooterBinding = LayoutProFooterBinding.bind(binding.root)
            skusLayout.onItemSelectChangedListener = { position, skuId, _ ->
                selectedSkuPosition = position
                updatePayButtonText(skuId)
            }
            proFooterBinding.btnPay.setOnClickListener {
                // Ignores repeated taps within 1000 ms, so one tap starts only one VIP check and
                // payment.
                if (ClickUtils.isFastClick(1000L)) return@setOnClickListener
                checkVipStatus()
            }
            proFooterBinding.agreementLayout.apply {
                setRestoreVisible(true)
                setAutoRenewalTipsVisible(true)
                setAutoSubTipsText(null, -1, 8f)
                setRestoreText(null, -1, null)
                setUserAgreementText(null, -1, null)
                setPrivacyPolicyText(null, -1, null)
                setOnRestoreClickListener {
                    // Passes 5 as the restore source.
                    restore(5)
                }
            }
            btnRetry.setOnClickListener {
                if (ClickUtils.isFastClick()) return@setOnClickListener
                retry()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Sets the value synchronously, so it holds the latest pay outcome, or null if there was
        // none, at destroy time.
        LiveDataBus.get().with<Boolean?>("ACTION_MEMBER_PAY_STATUS").value = payStatus
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden.not()) {
            // When the fragment is shown again, the previous selection is restored; a position of
            // -1 becomes 0, so the first item is selected.
            binding.skusLayout.selectItem(selectedSkuPosition.coerceAtLeast(0))
        }
    }

    /**
     * Only Google Play builds restore purchases, and only when the context is an
     * AppCompatActivity; otherwise the call does nothing, and exceptions are printed rather than
     * rethrown.
     */
    fun restore(from: Int) {
        if (CommonConfig.isGooglePlay) {
            try {
                val currentActivity = context
                if (currentActivity is AppCompatActivity) {
                    HighLowPriceHelper.getConfigKey(currentActivity) {
                        payModel.restore(from, it)
                    }
                }
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
        }
    }
}
