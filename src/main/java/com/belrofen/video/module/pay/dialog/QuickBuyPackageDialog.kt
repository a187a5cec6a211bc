/*
 * Shows a bottom sheet that cannot be cancelled or dragged. It displays the user's used and total
 * duration with a progress bar, and its button dismisses the sheet and opens the fuel-pack
 * purchase flow. onInitialize wires the close, buy and show-again controls, then initData reads
 * the commercial_operation_dialog config and fills the texts. initData also resolves a SKU,
 * through PayModel's billing connection on Google Play or through PayViewModel otherwise, stores
 * the show time and reports a show event. The duration text and progress follow the plan-info
 * LiveData, and a companion isShowing flag stops showOnce from stacking instances.
 */
package com.belrofen.video.module.pay.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import com.belrofen.video.module.common.CommonConfig
import com.belrofen.video.module.common.accountService
import com.belrofen.video.module.common.account.AccountService
import com.belrofen.video.module.common.account.CommercialOperationDialog
import com.belrofen.video.module.common.account.SkuData
import com.belrofen.video.module.common.account.SkuDetailsData
import com.belrofen.video.module.common.base.view.ViewBindingProvider
import com.belrofen.video.module.common.commercialization.viewmodel.PayViewModel
import com.belrofen.video.module.common.constants.EnterType
import com.belrofen.video.module.common.constants.GlobalConstants
import com.belrofen.video.module.common.constants.PayMethod
import com.belrofen.video.module.common.entity.PayData
import com.belrofen.video.module.common.entity.PayResultEnum
import com.belrofen.video.module.common.entity.PayTrackData
import com.belrofen.video.module.common.extensions.getCBSI18nText
import com.belrofen.video.module.common.extensions.getStr
import com.belrofen.video.module.common.extensions.toImmersive
import com.belrofen.video.module.common.forwardFuelPack
import com.belrofen.video.module.common.helper.config.loadConfig
import com.belrofen.video.module.common.lang.FormatEx
import com.belrofen.video.module.common.mmkv.MMKVManager
import com.belrofen.video.module.common.opt.OptHelper
import com.belrofen.video.module.common.track.TrackCommon
import com.belrofen.video.module.common.track.subscribeType
import com.belrofen.video.module.common.widget.dialog.BaseBottomSheetDialog
import com.belrofen.video.module.common.widget.dialog.CommonPayDialog
import com.belrofen.video.module.google.pay.HighLowPriceHelper
import com.belrofen.video.module.google.pay.PayModel
import com.belrofen.video.module.pay.databinding.DialogQuickBuyPackageBinding
import com.belrofen.video.module.res.R
import com.ws.libs.utils.ClickUtils
import com.xiaocydx.sample.launchSafely
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.concurrent.CancellationException
import kotlin.math.floor
import kotlin.math.roundToInt
import com.alibaba.android.arouter.launcher.ARouter

class QuickBuyPackageDialog : BaseBottomSheetDialog() {

    /**
     * The provider is handed to setViewProvider as it is created, so the base dialog and this
     * delegate use the same provider.
     */
    private val binding: DialogQuickBuyPackageBinding by
        ViewBindingProvider(DialogQuickBuyPackageBinding::class.java).also { setViewProvider(it) }
    private val viewModel: PayViewModel by viewModels()
    private val accountService: AccountService by accountService()
    private val sceneName = "强引导购买弹窗"
    /**
     * Both flags report false to BaseBottomSheetDialog, and onCreateDialog also turns off
     * dragging, so the close icon, the buy button and the failure paths that call
     * dismissAllowingStateLoss are the shown ways out.
     */
    override val canceled: Boolean
        get() = false

    override val isCanSlideClose: Boolean
        get() = false
    /**
     * Holds the resolved SKU. It stays null until getSkuDetails or the skusLiveData observer sets
     * it.
     */
    private var currentSku:SkuDetailsData? = null

    /**
     * Null when the context is not a FragmentActivity. Every use goes through ?. so billing work
     * is then skipped without error.
     */
    private val payModel: PayModel? by lazy {
        (context as? FragmentActivity)?.let { PayModel(it, sceneName) }
    }

    companion object {
        /**
         * Lives in the companion, so one flag is shared by every instance in the process.
         */
        private var isShowing = false
    }

    /**
     * A skuId of 0 means no SKU is configured and returns null without a query. Otherwise the
     * first queried result is returned, and a null or empty list gives null.
     */
    private suspend fun getSkuDetails(skuId: Long): SkuDetailsData? {
        return if (skuId == 0L) {
            return null
        } else {
            val list = viewModel.suspendQuerySku(skuId)
            list?.firstOrNull()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initData() {
        lifecycleScope.launchSafely {
            // A parse failure becomes null, and so does a missing duration_package block; either
            // way the sheet dismisses itself below.
            val config: CommercialOperationDialog? = try {
                Gson().fromJson(
                    loadConfig("commercial_operation_dialog", null, null, null),
                    CommercialOperationDialog::class.java
                )
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            val durationPackageDialogConfig = config?.duration_package

            if (durationPackageDialogConfig == null) {
                dismissAllowingStateLoss()
                return@launchSafely
            }

            binding.tvTitle.text = durationPackageDialogConfig.titleI18n.getCBSI18nText( durationPackageDialogConfig.title)
            binding.tvSubtitle.text = durationPackageDialogConfig.subtitleI18n.getCBSI18nText( durationPackageDialogConfig.subtitle)
            binding.btnPay.text = durationPackageDialogConfig.buttonI18n.getCBSI18nText( durationPackageDialogConfig.button)


            val skuId = durationPackageDialogConfig.skuId

            // On Google Play the SKU is loaded only after the billing connection is ready, and the
            // show time is stored later in the skusLiveData observer once a SKU is found. On other
            // builds the show time is stored at once, before the query.
            if (CommonConfig.isGooglePlay){
                payModel?.waitConnect {
                    loadSkuData(skuId)
                }
            }else{
                MMKVManager.setCommercialOperationDialogShowTime(accountService.getUserInfo().uid, System.currentTimeMillis())
                currentSku = getSkuDetails(skuId)
            }

            // 埋点上报强引导打开
            try {
                // Cached LiveData values are used first and the suspend fetch only when they are
                // empty. If plan info is still null, the !! throws, the catch below absorbs it and
                // no show event is sent.
                val cloudInfo = accountService.getCloudInfo().value ?: accountService.suspendGetCloudInfo().data
                val userTime = (accountService.getBbaoPlanInfo().value ?: accountService.getSuspendUserTime())!!
                TrackCommon.trackPurchasePopShow(
                    userTime.user_circle.toString(),
                    userTime.total_duration - userTime.used_duration,
                    cloudInfo?.run {
                        // Turns free cloud bytes into whole megabytes by flooring; for example,
                        // 5,767,168 free bytes is 5.5 MB and is reported as 5.
                        floor((total_size - used_size).toDouble() / (1024 * 1024)).toInt()
                    } ?: 0,
                    !HighLowPriceHelper.isLowPriceCountry()
                )
            } catch (e: Throwable) {
                //打开失败（如：cloudInfo/userTime为空）不追报数
            }
        }.invokeOnCompletion { cause ->
            val error = if (cause is CancellationException) null else cause
            if (error != null) {
                error.printStackTrace()
                dismissAllowingStateLoss()
            }
        }

        // A null plan value closes the sheet. used_duration is treated as seconds and shown as
        // minutes with one decimal, rounded HALF_UP: 125 s becomes 2 + 5/60 = 2.083, shown as 2.1.
        accountService.getBbaoPlanInfo().observe(this) {
            if (it != null) {
                val usedMinute = it.used_duration / 60
                val usedSecond = it.used_duration % 60
                val usedDecimal = BigDecimal(usedMinute + usedSecond / 60.0)
                    .setScale(1, RoundingMode.HALF_UP)
                val usedCount = usedDecimal.toDouble()
                // 已使用时长
                binding.tvUsedDuration.text = if (CommonConfig.isGooglePlay){
                    if (usedCount == 0.0)
                        "0"
                    else
                        FormatEx.dotFormat(usedCount)
                }else{
                    if (usedCount == 0.0)
                        "0"
                    else
                        usedDecimal.toString()
                }

                // Integer division drops leftover seconds, so a total of 185 s is shown as 3
                // followed by the minute string.
                val totalCount = "${it.total_duration / 60}${getStr(R.string.string_minute)}"
                // 总时长
                binding.tvTotalDuration.text = "/$totalCount"

                initProgressBar()

                // The rounded minutes are turned back into seconds, so the bar matches the text.
                // With 125 s used of 600, 2.1 min becomes 126 s and gives 21%. A total of 0 gives
                // 0 and avoids dividing by zero, and coerceAtMost caps overuse at 100.
                val usedProgress = if (it.total_duration != 0) {
                    usedCount * 60f
                } else {
                    0.0
                }
                binding.pbDuration.setProgress(
                    if (it.total_duration == 0) 0
                    else ((usedProgress * 100) / it.total_duration).roundToInt().coerceAtMost(100)
                )
            } else {
                dismissAllowingStateLoss()
            }
        }

        // Picks the SKU marked isRecommend, or else the one with the highest googlePriceMicros,
        // where a null price counts as 0. The show time is stored only when a SKU was found, and
        // errors here are swallowed.
        payModel?.skusLiveData?.observe(this) {
            if (it == null)return@observe
            try {
                var  maxPriceSku = it.maxByOrNull { it.googlePriceMicros?:0L }
                it.firstOrNull { it.isRecommend == true }?.let {
                    maxPriceSku = it
                }
                currentSku = maxPriceSku
                if (maxPriceSku != null){
                    MMKVManager.setCommercialOperationDialogShowTime(accountService.getUserInfo().uid, System.currentTimeMillis())
                }
            }catch (e:Throwable){
            }
        }
    }

    /**
     * A range of 0 to 100 matches the percentage set in the plan observer. The colors are ARGB hex
     * strings.
     */
    private fun initProgressBar() {
        binding.pbDuration.run {
            setMaxProgress(100)
            setMinProgress(0)
            setProgressBackgroundColor(intArrayOf(Color.parseColor("#14FFFFFF")))
            setProgressColor(intArrayOf(Color.parseColor("#FF6940")))
        }
    }

    /**
     * Chooses the SKU with the configured skuId, then the recommended one, then the first in the
     * list. A null skuData or an empty list queries nothing. The querySku result arrives through
     * skusLiveData.
     */
    private fun initSkus(skuId: Long, skuData: SkuData?) {
        if (skuData != null){
            val skuList = skuData.refuelingBagSkuList
            val sku = skuList?.firstOrNull { it.skuId == skuId } ?:
            skuList?.firstOrNull { it.isRecommend } ?:
            skuList?.firstOrNull()
            if (sku != null){
                payModel?.querySku(arrayListOf(sku), false)
            }
        }
    }

    override fun onInitialize() {
        toImmersive()
        // Reports click code "3" before closing.
        binding.ivClose.setOnClickListener {
            TrackCommon.trackPurchasePopClick("3")
            dismissAllowingStateLoss()
        }
        // Default label, replaced in initData by the configured button text once the config loads.
        binding.btnPay.text = getString(R.string.buy_package)
        // Taps within 1000 ms of the previous one are ignored. The sheet is dismissed first, and
        // then toBuy opens the purchase screen.
        binding.btnPay.setOnClickListener {
            if (ClickUtils.isFastClick(1000L)) return@setOnClickListener
            dismissAllowingStateLoss()
            toBuy()
        }
        // A checked box means the user does not want the sheet again, so the inverse of isChecked
        // is stored under the user's uid.
        binding.ckbShowAgain.setOnCheckedChangeListener { _, isChecked ->
            MMKVManager.setAllowDurationPackageDialogShowAgain(accountService.getUserInfo()
                .uid, !isChecked)
        }

        initProgressBar()

        initData()
    }

    /**
     * Skips a skuId of 0 and contexts that are not an AppCompatActivity. Cached SKU config from
     * MMKV is used directly; otherwise it is fetched asynchronously.
     */
    private fun loadSkuData(skuId: Long) {
        if (skuId == 0L)return
        (context as? AppCompatActivity)?.run {
            val skuData = MMKVManager.getSkuData(GlobalConstants.SKU_CONFIG)
            if (skuData == null){
                loadSkuDataByKey(skuId, GlobalConstants.SKU_CONFIG)
            }else{
                initSkus(skuId,skuData)
            }
        }
    }

    /**
     * A null payModel yields null skuData, so initSkus then does nothing. Failures are only
     * printed, and unlike initData this path does not dismiss the sheet.
     */
    private fun loadSkuDataByKey(skuId: Long, key: String = GlobalConstants.SKU_CONFIG) {
        lifecycleScope.launchSafely{
            val skuData = payModel?.getSkuData(key)
            initSkus(skuId,skuData)
        }.invokeOnCompletion { cause ->
            if (cause != null && cause !is CancellationException) {
                cause.printStackTrace()
            }
        }
    }

    private fun pay(){
        try {
            val accountService = (ARouter.getInstance().build("/module_account/account_model").navigation() as AccountService).instance()
            TrackCommon.trackPurchasePopClick(accountService.getBbaoPlanInfo().value?.user_circle.toString())
        }catch (e:Exception){
            e.printStackTrace()
        }
        val sku = currentSku ?: return
        val activity = context as? FragmentActivity ?: return
        if (CommonConfig.isGooglePlay){
            val productDetails = sku.productDetails
            if (productDetails != null){
                payModel?.pay(
                    PayData(
                        productId = productDetails.productId,
                        itemProductType = 3,
                        offerToken = productDetails.offerToken,
                        price = sku.adjustPrice,
                        adjustPaySource = sku.adjustId,
                        payTrackData = PayTrackData(
                            enterType = EnterType.COMMERCIAL_DIALOG_BUY_PACKAGE,
                            subscribeType = 9,
                            isSubs = !HighLowPriceHelper.isLowPriceCountry(),
                        )
                    )
                ) { result -> if (result == PayResultEnum.SUCCESS) dismissAllowingStateLoss() }
            }
        }else{
            CommonPayDialog.create(
                skuDetailsData = sku,
                enterType = EnterType.COMMERCIAL_DIALOG_BUY_PACKAGE,
                payMethod = PayMethod.PAY_MEMBER
            ).apply {
                setResultCallback{isSuccess->
                    if (isSuccess == true) {
                        dismissAllowingStateLoss()
                    }
                }
                setDlgDismissCallback{
                }
            }.show(activity.supportFragmentManager, "payDlg")
        }
    }

    /**
     * Looks up the account service through ARouter to report the user_circle click. A failed
     * lookup or cast is logged and the flow goes on, and a missing plan value is sent as the text
     * "null". Then the buy click is reported with subscribe type "9", and forwardFuelPack opens
     * the purchase flow with the slide animations.
     */
    private fun toBuy() {
        try {
            val accountService = (ARouter.getInstance().build("/module_account/account_model").navigation() as AccountService).instance()
            TrackCommon.trackPurchasePopClick(accountService.getBbaoPlanInfo().value?.user_circle.toString())
        }catch (e:Exception){
            e.printStackTrace()
        }
        TrackCommon.trackBuyProClick(
            EnterType.COMMERCIAL_DIALOG_BUY_PACKAGE,
            !HighLowPriceHelper.isLowPriceCountry(),
            "9",subscribeType
        )

        forwardFuelPack(
            requireActivity(),
            PayTrackData(
                enterType = EnterType.COMMERCIAL_DIALOG_BUY_PACKAGE,
                subscribeType = 9
            ),
            R.anim.anim_enter_right_slide,
            R.anim.anim_enter_left_slide,
            0
        )
    }

    /**
     * Passes billing results to payModel, using the host activity or, failing that, an Activity
     * context.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        (activity?:(context as? Activity))?.let {
            payModel?.onActivityResult(it,requestCode, resultCode, data)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.let { window->
            OptHelper.setWindowBackground(window, ColorDrawable(Color.TRANSPARENT))
        }
        // The design_bottom_sheet view is looked up in the show listener, where its background is
        // made transparent, its elevation removed and dragging disabled.
        dialog.setOnShowListener {
            val bottomSheet = dialog
                .findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)

            if (bottomSheet != null) {
                OptHelper.setViewBackground(bottomSheet, ColorDrawable(Color.TRANSPARENT))
                bottomSheet.elevation = 0f
                val behavior = BottomSheetBehavior.from(bottomSheet)
                behavior.isDraggable = false
            }
        }
        return dialog
    }

    /**
     * Each teardown path clears isShowing, so showOnce can show the sheet again whichever way it
     * closed.
     */
    override fun onDestroyView() {
        isShowing = false
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        isShowing = false
        super.onDismiss(dialog)
        // Reports the quit event with true when the user opted out of seeing the sheet again.
        TrackCommon.trackPurchasePopQuit(
            !MMKVManager.isAllowDurationPackageDialogShowAgain(accountService.getUserInfo().uid)
        )
    }

    override fun onStart() {
        super.onStart()
        // Also marks sheets shown through show() directly, so they block showOnce.
        isShowing = true
    }

    override fun onStop() {
        isShowing = false
        super.onStop()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Skips showing when a fragment with this tag already exists. executePendingTransactions
        // commits at once, so a quick second call finds the first one.
        if (null == manager.findFragmentByTag(tag)) {
            super.show(manager, tag)
            manager.executePendingTransactions()
        }
    }

    fun showOnce(manager: FragmentManager, tag: String?) {
        // Sets the flag before show so a second call made before onStart is ignored.
        if (!isShowing) {
            isShowing = true
            show(manager, tag)
        }
    }
}
