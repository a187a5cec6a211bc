/*
 * Drives Google Play Billing for one activity: product queries fill local detail caches, pay()
 * launches the purchase flow from those caches, and the purchase listener hands each new purchase
 * to a report-then-finish pipeline. That pipeline reports the purchase to the server when the user
 * is logged in, or stores it in MMKV otherwise. It then acknowledges subscriptions or consumes
 * one-time items, and polls plan and cloud-drive info until a change shows the benefit arrived.
 * Every outcome goes to performPayResult, which runs on the main thread and handles tracking,
 * toasts, dialogs, loading state and the caller's callback. Goods must be queried before pay(),
 * because pay() only finds details already held in the caches.
 */
package com.belrofen.video.module.google.pay

import android.os.Handler
import com.alibaba.android.arouter.launcher.ARouter
import android.os.Looper
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.lifecycleScope
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import com.belrofen.video.module.common.accountService
import com.belrofen.video.module.common.account.AccountService
import com.belrofen.video.module.common.account.BBaoPlanData
import com.belrofen.video.module.common.account.SkuDetailsData
import com.belrofen.video.module.common.base.BaseActivity
import com.belrofen.video.module.common.commercialization.api.PayApi
import com.belrofen.video.module.common.entity.GooglePayReportBody
import com.belrofen.video.module.common.extensions.getStr
import com.belrofen.video.module.common.extensions.showToast
import com.belrofen.video.module.common.helper.debug.DebugHelper
import com.belrofen.video.module.common.http.RetrofitClient
import com.belrofen.video.module.common.track.TrackCommon
import com.belrofen.video.module.common.track.adjust.AdjustEventEnum
import com.belrofen.video.module.common.track.adjust.AdjustHelper
import com.belrofen.video.module.common.ui.pay.extensions.convertPayGoodsDetail
import com.belrofen.video.module.common.widget.dialog.CommonDialog
import com.belrofen.video.module.res.R
import com.cydalin.drive.CydalinDriveApi
import com.cydalin.drive.bean.GetDiskInfoResult
import com.ws.libs.utils.ClickUtils
import com.ws.thirds.pay.common.PayGoodsDetail
import com.xiaocydx.sample.launchSafely
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import java.util.ArrayList
import java.util.Locale
import java.util.MissingResourceException
import java.util.concurrent.CancellationException
import kotlin.random.Random

/**
 * Holds the state of one purchase at a time: pay() and restoreOrder overwrite the shared fields,
 * so a second call before the first finishes changes what the pending callbacks see.
 */
class GooglePayHelper(private val activity: ComponentActivity) {

    companion object {
        private const val TAG = "GooglePayHelper"
        /**
         * Key under which an unreported purchase body is saved as JSON in the "PayData" MMKV
         * instance when the user is not logged in.
         */
        const val SP_PAY_REPORT_DATA = "pay_report_data"
        /**
         * Upper bound on automatic reconnects after the billing service disconnects; the counter
         * resets on each finished setup.
         */
        private const val MAX_CONNECT_TIMES = 5
    }

    /**
     * Listener built in connect(); it is held so a non-null reference can be passed to
     * startConnection.
     */
    private var stateListener: BillingClientStateListener? = null
    /**
     * Set by restoreOrder and cleared by pay(); while true, performPayResult skips tracking,
     * dialogs and the payResult callback.
     */
    private var isRestore = false
    private var isShowUIByRestore = false
    /**
     * Product of the current pay() call; its type picks acknowledge versus consume and the
     * reported pay_type, and its id drives tracking and revenue events.
     */
    private var currentPayGoodsDetail: PayGoodsDetail? = null
    /**
     * Caller's result callback from pay(); it is invoked on the main thread at the end of
     * performPayResult and never in restore mode.
     */
    private var payResult: ((result: GooglePayResultEnum) -> Unit)? = null

    private val accountServiceLazy = com.belrofen.video.module.common.accountService()

    private val accountService get() = accountServiceLazy.value

    private var billingClient: BillingClient? = null

    private val payApi by lazy(LazyThreadSafetyMode.NONE) {
        RetrofitClient.create(PayApi::class.java)
    }

    /**
     * Caches filled by queryProductDetail, one per billing API; getGoodsList clears both and pay()
     * reads them to find the details for the chosen product id.
     */
    private val productDetailList = mutableListOf<ProductDetails>()
    private val skuDetailList = mutableListOf<SkuDetails>()

    private var sourcePage: Int? = null
    private var enterType: Int? = null
    private var buySource: Int? = null
    /**
     * Result of the last billing setup; queryProductDetail returns without querying unless its
     * code is OK.
     */
    private var billingResult: BillingResult? = null
    /**
     * Snapshots taken in pay(); pollTask compares fresh server data against them to detect that
     * the purchase took effect.
     */
    private var vipData: BBaoPlanData? = null;
    private var cloudData: GetDiskInfoResult? = null;
    private var curSkuPollTimes = 0 // 当前查询商品权益次数
    /**
     * Item selected on the pay screen; its price string feeds the report body and the revenue
     * event.
     */
    private var selectSkuItem: SkuDetailsData? = null;
    /**
     * Main-looper handler: billing and IO callbacks arrive off the main thread, so UI and result
     * handling are posted here.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var startPayTime = 0L; // 开始支付时间
    /**
     * Reconnect attempts since the last finished setup, compared against MAX_CONNECT_TIMES.
     */
    private var retryConnectTimes = 0;

    /**
     * Account service from ARouter; every use is null-safe, so a null service counts as logged out
     * in the isLogin() == true checks.
     */
    private val account: AccountService? =
        ARouter.getInstance().navigation(AccountService::class.java)

    private fun hideLoading() {
        (activity as? BaseActivity)?.hideLoading()
    }

    init {
        // Routes purchase updates: OK with purchases sends each one through
        // notifyAndHandlePurchase, OK with none is a FAIL, USER_CANCELED is CANCEL, and any other
        // code is a FAIL whose message carries the code.
        val purchasesUpdatedListener = PurchasesUpdatedListener { billingResult, purchases ->
            when (billingResult.responseCode) {
                BillingClient.BillingResponseCode.OK -> {
                    if (!purchases.isNullOrEmpty()) {
                        purchases.forEach {
                            notifyAndHandlePurchase(it)
                        }
                    } else {
                        Log.e(TAG, "pay fail, purchases.isNullOrEmpty")
                        performPayResult(GooglePayResultEnum.FAIL, "PurchasesUpdatedListener: purchases.isNullOrEmpty")
                    }
                }

                BillingClient.BillingResponseCode.USER_CANCELED -> {
                    performPayResult(GooglePayResultEnum.CANCEL)
                    Log.e(TAG, "pay cancel")
                }

                else -> {
                    performPayResult(
                        GooglePayResultEnum.FAIL,
                        "PurchasesUpdatedListener: code=${billingResult.responseCode}"
                    )
                    Log.e(TAG, "pay fail, responseCode: ${billingResult.responseCode}")
                }
            }
        }
        // Pending purchases must be enabled before build(); the client is created here but not
        // connected, so callers go through connect() first.
        billingClient = BillingClient.newBuilder(activity)
            .setListener(purchasesUpdatedListener)
            .enablePendingPurchases()
            .build()

        // Ends the billing connection when the activity is destroyed, so the client does not
        // outlive the activity it was built with.
        val observer = LifecycleEventObserver { source, event ->
            when (event) {
                Lifecycle.Event.ON_DESTROY -> {
                    billingClient?.endConnection()
                }

                else -> {}
            }
        }
        activity.lifecycle.addObserver(observer)
    }

    private fun notifyAndHandlePurchase(purchase: Purchase) {
        // Already-acknowledged purchases were finished before, so they are neither reported nor
        // finished again.
        if (purchase.isAcknowledged) {
            return
        }
        // Loading appears only for a normal pay; restores show their own loading in restoreOrder
        // or none at all.
        if (!isRestore && !isShowUIByRestore)    {
            handler.post {
                showLoading()
            }
        }
        // Reporting is a network call, so it runs on IO inside the activity's lifecycle scope and
        // stops when that scope is cancelled.
        activity.lifecycleScope.launchSafely(context = Dispatchers.IO) {
            // pay_type sent to the server is 3 for a one-time item and 1 for anything else, a null
            // current product included.
            val type = if (currentPayGoodsDetail?.productType == BillingClient.ProductType.INAPP) {
                3
            } else {
                1  // 订阅
            }
            // The body takes the first product id of the purchase and a fresh random notice_id per
            // report; price falls back to 0.0 when the selected item has no price.
            val googlePayReportBody = GooglePayReportBody(
                purchase_token = purchase.purchaseToken,
                user_id = accountService.userInfo.uid.toString(),
                product_id = purchase.products[0],
                env = if (DebugHelper.isDebugEnv()) "TEST" else "PROD",
                package_name = purchase.packageName,
                country_code = getISO3Country(),
                price = selectSkuItem!!.price?.toDouble() ?: 0.0,
                pay_type = type,
                notice_id = Random.nextLong().toString()
            )
            // Logged-in users report straight to the server; otherwise the JSON replaces any body
            // already saved under the same key, so only the latest unreported purchase is kept.
            if (account?.isLogin() == true) {
                payApi.reportGooglePay(googlePayReportBody)
            } else {
                val json = Gson().toJson(googlePayReportBody, GooglePayReportBody::class.java)
                MMKV.mmkvWithID("PayData").encode(SP_PAY_REPORT_DATA, json)
            }
            // The purchase is only acknowledged or consumed after the report step returns, so a
            // report that throws stops the flow before the purchase is finished.
            handlePurchase(purchase.purchaseToken)
        }.invokeOnCompletion { throwable ->
            if (throwable != null && throwable !is CancellationException) {
                val message = throwable.message ?: "支付失败"
                Log.e(TAG, message)
                performPayResult(GooglePayResultEnum.FAIL, "notifyAndHandlePurchase: $message")
            }
        }
    }

    private fun handlePurchase(purchaseToken: String) {
        // Subscriptions are acknowledged and stay owned; everything else, a null current product
        // included, is consumed so it can be bought again.
        if (currentPayGoodsDetail?.productType == BillingClient.ProductType.SUBS) {
            acknowledgedPurchase(purchaseToken)
        } else {
            consumePurchase(purchaseToken)
        }
    }

    /**
     * Three-letter country code for the report. isO3Country throws MissingResourceException when
     * no code exists and returns empty for a locale without a country; both cases fall back to
     * "USA". Example: a UK locale gives "GBR", a bare "en" locale gives "USA".
     */
    private fun getISO3Country(): String {
        return try {
            val locale = Locale.getDefault()
            val iso3Country = locale.isO3Country
            if (iso3Country.isNullOrEmpty()) {
                "USA"
            } else {
                iso3Country
            }
        } catch (e: MissingResourceException) {
            "USA"
        }
    }

    private fun acknowledgedPurchase(purchaseToken: String) {
        // Needs a connected client; otherwise the purchase is left unacknowledged and the flow
        // ends as FAIL.
        if (billingClient == null || billingClient?.isReady == false) {
            Log.e(TAG, "acknowledgedPurchase billingClient not ready")
            performPayResult(GooglePayResultEnum.FAIL, "acknowledgedPurchase: billingClient noReady")
            return
        }
        val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(purchaseToken)
            .build()
        billingClient?.acknowledgePurchase(acknowledgePurchaseParams) { billingResult ->
            Log.e(
                TAG,
                "responseCode: ${billingResult.responseCode} debugMessage: ${billingResult.debugMessage}"
            )
            // 接下来检测账号，如果是登录状态又交易成功才检测权益
            account?.setPayEndTime(System.currentTimeMillis())
            val code = billingResult.responseCode
            // The pay end time is stamped for any code. A non-OK acknowledge ends as FAIL carrying
            // the code, while an OK for a logged-out user ends as SUCCESS at once, since there is
            // no account data to poll.
            if (code == BillingResponseCode.OK) {
                if (account?.isLogin() == true) {
                    pollTask()
                } else {
                    performPayResult(GooglePayResultEnum.SUCCESS)
                }
            } else {
                performPayResult(GooglePayResultEnum.FAIL, "acknowledgedPurchase: fail $code")
            }
        }
    }

    private fun consumePurchase(purchaseToken: String) {
        // Same precondition as acknowledging: without a ready client the purchase stays unconsumed
        // and the flow ends as FAIL.
        if (billingClient == null || billingClient?.isReady == false) {
            Log.e(TAG, "consumePurchase billingClient not ready")
            performPayResult(GooglePayResultEnum.FAIL, "consumePurchase: billingClient noReady")
            return
        }

        val consumeParams = ConsumeParams.newBuilder()
            .setPurchaseToken(purchaseToken)
            .build()
        // Unlike the acknowledge path, polling starts here whatever the login state.
        billingClient?.consumeAsync(consumeParams) { _, _ ->
            // 不用debugMsg和responseCode
            account?.setPayEndTime(System.currentTimeMillis())
            pollTask()
        }
    }

    /**
     * Always posts to the main thread, so callers on IO or billing threads can report results
     * directly; failResult is only appended to the text for FAIL.
     */
    private fun performPayResult(gpre: GooglePayResultEnum, failResult: String? = null) {
        handler.post {
            // In restore mode only the restore toast (if UI was requested) and a plan and cloud
            // refresh on SUCCESS happen, then it returns early.
            if (isRestore) {
                if (isShowUIByRestore) {
                    showToast(R.string.restore_success)
                    hideLoading()
                }
                if (gpre == GooglePayResultEnum.SUCCESS) {
                    account?.instance()?.getBbaoPlan()
                    account?.instance()?.loginCloud()
                }
                return@post
            }
            // Tracking errors are caught and printed so they cannot stop the UI handling and the
            // callback below.
            try {
                // Maps the outcome to the failure text used by both trackers; SUCCESS and any
                // unlisted value give an empty string.
                val failResultStr = when (gpre) {
                    GooglePayResultEnum.FAIL_BENEFIT -> "权益没到账"
                    GooglePayResultEnum.FAIL_UPLOAD_ORDER -> "订单上报失败"
                    GooglePayResultEnum.FAIL -> "支付失败。${failResult ?: ""}"
                    GooglePayResultEnum.CANCEL -> "cancel"
                    else -> ""
                }
                track(gpre, failResultStr, currentPayGoodsDetail?.productId ?: "")
                // FAIL_BENEFIT counts as bought here: the store accepted the payment even though
                // polling saw no change in benefits.
                TrackCommon.vipBuyResult(
                    buySource?.toString(),
                    gpre == GooglePayResultEnum.SUCCESS || gpre == GooglePayResultEnum.FAIL_BENEFIT,
                    "0",
                    currentPayGoodsDetail?.productId ?: "",
                    failResultStr
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }

            when (gpre) {
                GooglePayResultEnum.CANCEL -> {
                    hideLoading()
                }

                // Success refreshes plan and cloud info from the server so the app shows the new
                // benefits.
                GooglePayResultEnum.SUCCESS -> {
                    account?.instance()?.getBbaoPlan()
                    account?.instance()?.loginCloud()
                    showToast(R.string.pay_success)
                    trackAdjustEvent()
                    hideLoading()
                }

                // An empty product list only clears loading, with no dialog.
                GooglePayResultEnum.FAIL_SKU_EMPTY -> {
                    hideLoading()
                }

                else -> {
                    // 如果不是cancel、成功、sku没到账的话，则要查询
                    if (account?.isLogin() == true) {
                        // For logged-in users every remaining outcome, FAIL and FAIL_BENEFIT
                        // included, shows a dialog; FAIL_BENEFIT swaps in its own texts and still
                        // logs revenue, since the payment itself went through.
                        var title = getStr(R.string.string_pay_query_result)
                        var body = getStr(R.string.string_pay_query_desc)
                        if (gpre == GooglePayResultEnum.FAIL_BENEFIT) { // 如果是权益没到账则替换
                            trackAdjustEvent()
                            title = getStr(R.string.string_sku_query_result)
                            body = getStr(R.string.string_sku_query_desc)
                        }
                        val dialog = CommonDialog.create(activity, title, getStr(R.string.common_i_know), "", body)
                        // Both the button and any other dismissal clear loading, so the spinner
                        // goes away however the dialog is closed.
                        dialog.onYesClickListener = {
                            dialog.dismiss()
                            hideLoading()
                        }
                        dialog.show()
                        dialog.setOnDismissListener {
                            dialog.dismiss()
                            hideLoading()
                        }
                    } else {
                        hideLoading()
                    }
                }
            }
            // The caller hears every non-restore outcome, after the UI work above.
            payResult?.invoke(gpre)
        }
    }

    /**
     * Maps the current product id to a revenue event kind; ids outside the known set send nothing.
     * The amount is the selected item's price parsed as a double ("4.99" gives 4.99) and the
     * currency is always USD. A null current product, a null selected item or an unparsable price
     * is caught and only printed.
     */
    private fun trackAdjustEvent() {
        try {
            var adjustEvent: AdjustEventEnum? = null
            when (currentPayGoodsDetail!!.productId) {
                "com.cydalin.virbo.month" -> {
                    adjustEvent = AdjustEventEnum.SUBSCRIBE_MONTHLY
                }

                "com.cydalin.virbo.time1", "com.cydalin.virbo.time2", "com.cydalin.virbo.time3" -> {
                    adjustEvent = AdjustEventEnum.PURCHASE_TIME
                }

                "com.cydalin.virbo.year1" -> {
                    adjustEvent = AdjustEventEnum.SUBSCRIBE_YEARLY
                }

                "com.cydalin.virbo.year2" -> {
                    adjustEvent = AdjustEventEnum.SUBSCRIBE_YEARLY_PRO
                }

                "com.cydalin.virbo.drive1", "com.cydalin.virbo.drive2", "com.cydalin.virbo.drive3" -> {
                    adjustEvent = AdjustEventEnum.PURCHASE_CLOUD
                }
            }
            adjustEvent?.let {
                AdjustHelper.trackRevenueEvent(it, selectSkuItem!!.price?.toDouble() ?: 0.0, "USD")
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Checks whether the purchase took effect: a change in any of five plan fields, or in cloud
     * size, expiry or level, is SUCCESS. Otherwise it counts one attempt, waits 2 s and runs again
     * in a new coroutine. Starting from 0, the checks at counts 0, 1 and 2 each wait, and the
     * check at count 3 reports FAIL_BENEFIT, so four checks span about 6 s. A missing snapshot
     * skips its comparison; with neither snapshot it simply counts up to FAIL_BENEFIT.
     */
    private fun pollTask() {
        activity.lifecycleScope.launchSafely(context = Dispatchers.IO) {
            val mVipData = vipData
            if (mVipData != null) {
                // 当 订阅类权益变化 才算成功
                val newData = payApi.bbaoPlan()
                val isChange = newData.total_duration != mVipData.total_duration ||
                        newData.export_times != mVipData.export_times ||
                        newData.export_expire_time != mVipData.export_expire_time ||
                        newData.vip_expire_time != mVipData.vip_expire_time ||
                        newData.user_label != mVipData.user_label
                if (isChange) {
                    performPayResult(GooglePayResultEnum.SUCCESS)
                    return@launchSafely
                }
            }
            val mCloudData = cloudData
            if (mCloudData != null) {
                // A null cloud response counts as unchanged.
                val newData = CydalinDriveApi.getDiskInfo(accountService.instance().userInfo.access_token).data
                val isChange =
                    newData != null && (newData.total_size != mCloudData.total_size || newData.expired_time != mCloudData.expired_time || newData.level != mCloudData.level)
                if (isChange) {
                    performPayResult(GooglePayResultEnum.SUCCESS)
                    return@launchSafely
                }
            }
            if (curSkuPollTimes == 3) {
                // 当权益没到账时
                performPayResult(GooglePayResultEnum.FAIL_BENEFIT)
                return@launchSafely
            }
            curSkuPollTimes++;
            delay(2000)
            pollTask()
        }.invokeOnCompletion { throwable ->
            if (throwable != null && throwable !is CancellationException) {
                val message = throwable.message ?: "fail"
                val perform = GooglePayResultEnum.FAIL
                performPayResult(perform, "pollTask: $message")
            }
        }
    }

    /**
     * 查询商品详情
     * type 区分：时长点数（消耗型） inapp， 订阅（非消耗型）则为 subs
     */
    private fun queryProductDetail(skuList: List<String>, isSub: Boolean, productDetailCallback: (productDetails: List<PayGoodsDetail>) -> Unit) {
        val skuType = if (isSub) BillingClient.ProductType.SUBS else BillingClient.ProductType.INAPP;
        // Requires a successful setup result; otherwise it returns without querying and without
        // calling the callback.
        if (billingResult?.responseCode != BillingResponseCode.OK) {
            return
        }
        // The feature check picks the API: unless the client reports FEATURE_NOT_SUPPORTED (a null
        // client included) the ProductDetails API is used, otherwise the older SkuDetails API;
        // pay() makes the same check so it reads the matching cache.
        val feature = billingClient?.isFeatureSupported("fff")
        if (feature == null || feature.responseCode != BillingResponseCode.FEATURE_NOT_SUPPORTED) {
            val productList = mutableListOf<QueryProductDetailsParams.Product>()
            for (id in skuList) {
                val soundPack = QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(id)
                    .setProductType(skuType)
                    .build()
                productList.add(soundPack)
            }
            // An empty id list ends as FAIL_SKU_EMPTY, which only clears loading, and the callback
            // is not called.
            if (productList.isEmpty()) {
                performPayResult(GooglePayResultEnum.FAIL_SKU_EMPTY, "new queryProductDetail: productList.isEmpty")
                Log.e(TAG, "pay fail, responseCode: ${billingResult!!.responseCode}")
                return
            }
            val queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
                .setProductList(productList)
                .build()
            // Results are appended to productDetailList for pay() and converted for the caller;
            // processDetail then posts the callback to the main thread.
            billingClient?.queryProductDetailsAsync(queryProductDetailsParams) { billingResult, productDetailsList ->
                productDetailList.addAll(productDetailsList)
                val newSkuList = mutableListOf<PayGoodsDetail>()
                productDetailsList.forEach {
                    newSkuList.add(it.convertPayGoodsDetail())
                }
                processDetail(billingResult, newSkuList, productDetailCallback);
            }
            return
        } else {
            if (skuList.isEmpty()) {
                performPayResult(GooglePayResultEnum.FAIL_SKU_EMPTY, "new querySkuDetails: skuList.isEmpty")
                Log.e(TAG, "pay fail, responseCode: ${billingResult!!.responseCode}")
                return
            }
            val skuDetailsParams = SkuDetailsParams.newBuilder()
                .setType(skuType)
                .setSkusList(skuList)
                .build()
            // The legacy query may deliver a null list; then nothing is cached and the caller gets
            // an empty list through processDetail.
            billingClient?.querySkuDetailsAsync(skuDetailsParams) { skuBillingResult, newskuDetailsList ->
                newskuDetailsList?.let {
                    skuDetailList.addAll(newskuDetailsList)
                }
                val newSkuList = mutableListOf<PayGoodsDetail>()
                newskuDetailsList?.forEach {
                    newSkuList.add(it.convertPayGoodsDetail())
                }
                processDetail(skuBillingResult, newSkuList, productDetailCallback)
            }
        }
    }

    private fun processDetail(
        billingResult: BillingResult,
        productDetailsList: List<PayGoodsDetail>,
        productDetailCallback: (productDetails: List<PayGoodsDetail>) -> Unit
    ) {
        // BillingResponse classifies the raw code: OK passes the converted list on, while both
        // failure branches deliver an empty list, and only the last one logs the code and message.
        val responseCode = BillingResponse(billingResult.responseCode)
        handler.post {
            when {
                responseCode.isOk -> {
                    if (productDetailsList.isEmpty()) {
                        productDetailCallback(emptyList())
                    } else {
                        productDetailsList.forEach {
                            val productDetail = it
                            if (productDetail.productType == BillingClient.ProductType.SUBS) {
                                productDetailCallback(productDetailsList)
                            } else if (productDetail.productType  == BillingClient.ProductType.INAPP) {
                                productDetailCallback(productDetailsList)
                            }
                        }
                    }
                }

                responseCode.isTerribleFailure -> {
                    productDetailCallback(emptyList())
                }

                else -> {
                    Log.e(TAG, "onProductDetailsResponse: ${billingResult.responseCode} ${billingResult.debugMessage}")
                    productDetailCallback(emptyList())
                }
            }
        }
    }

    /**
     * Public entry for showing goods. It clears both caches so pay() never matches details from an
     * earlier query, connects first if needed, then queries ids of the given kind; the callback
     * runs on the main thread.
     */
    fun getGoodsList(skuIds: List<String>, isSub: Boolean, productDetailCallback: (productDetails: List<PayGoodsDetail>) -> Unit) {
        productDetailList.clear()
        skuDetailList.clear()
        if (billingClient == null || billingClient?.isReady == false) {
            connect {
                queryProductDetail(skuIds, isSub, productDetailCallback)
            }
        } else {
            queryProductDetail(skuIds, isSub, productDetailCallback)
        }
    }

    /**
     * Starts a connection only when the client is missing or not ready, and the callback runs
     * after each finished setup with its result, whatever the code. When the client is already
     * ready nothing runs, so callers check readiness themselves.
     */
    private fun connect(callback: (BillingResult) -> Unit) {
        if (billingClient == null || billingClient?.isReady == false) {
            // 2: connect service
            stateListener = object : BillingClientStateListener {
                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    this@GooglePayHelper.billingResult = billingResult
                    retryConnectTimes = 0
                    callback(billingResult)
                }

                // After a disconnect it retries with the same listener up to MAX_CONNECT_TIMES
                // times; once those are used up it stops, and the count resets only when a setup
                // finishes.
                override fun onBillingServiceDisconnected() {
                    // Reconnect a limited number of times
                    if (retryConnectTimes < MAX_CONNECT_TIMES) {
                        retryConnectTimes++
                        billingClient?.startConnection(this)
                    }
                }
            }
            billingClient?.startConnection(stateListener!!)
        }
    }

    /**
     * The user cannot cancel loading while a purchase is processed; both calls do nothing when the
     * activity is not a BaseActivity.
     */
    private fun showLoading(delayMillis: Long = 0) {
        (activity as? BaseActivity)?.setLoadingCancelAble(false)
        (activity as? BaseActivity)?.showLoading(delayMs = delayMillis)
    }

    /**
     * Purchase-done tracking with the time elapsed since pay() started; "0" marks success and "1"
     * marks failure with the failure text. Skipped in restore mode.
     */
    private fun track(result: GooglePayResultEnum, failResult: String, productId: String) {
        if (isRestore) return
        val consumingTime = System.currentTimeMillis() - startPayTime
        if (result == GooglePayResultEnum.SUCCESS) {
            TrackCommon.purchaseDoneTrack("0", "", consumingTime, enterType?.toString(), productId, sourcePage?.toString(), "0");
        } else {
            TrackCommon.purchaseDoneTrack("1", failResult, consumingTime, enterType?.toString(), productId, sourcePage?.toString(), "0");
        }
    }

    /**
     * Public entry for restore. Fast repeated clicks are ignored. It sets restore mode so results
     * of re-handled purchases stay mostly silent, shows loading when UI was requested, and
     * connects first if needed.
     */
    fun restoreOrder(isSub: Boolean = true, isShowUIByRestore: Boolean = true) {
        if (ClickUtils.isFastClick()) return
        Log.e(TAG, "restoreOrder")
        isRestore = true
        this.isShowUIByRestore = isShowUIByRestore
        if (isShowUIByRestore) {
            showLoading()
        }
        if (billingClient == null || billingClient?.isReady == false) {
            connect {
                restore(isSub, isShowUIByRestore)
            }
        } else {
            restore(isSub, isShowUIByRestore)
        }
    }

    /**
     * Queries owned purchases of one type and re-runs through notifyAndHandlePurchase only those
     * that are PURCHASED and not yet acknowledged. When nothing needs handling and UI was
     * requested, it shows the restore toast and clears loading here; otherwise performPayResult
     * does that once the pipeline ends.
     */
    private fun restore(isSub: Boolean = true, isShowUIByRestore: Boolean = true) {
        // Without a client there is nothing to query, so only loading is cleared.
        if (billingClient == null) {
            hideLoading()
            return
        }
        /**  处理已经完成订单但是未确认收货的订单 */
        val queryPurchases = QueryPurchasesParams.newBuilder().setProductType(if (isSub) BillingClient.ProductType.SUBS else BillingClient.ProductType.INAPP).build()
        billingClient?.queryPurchasesAsync(queryPurchases) { billingResult, purchases ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                if (purchases.isNotEmpty()) {
                    var isRealRestore = false
                    for (purchase in purchases) {
                        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged) {
                            Log.e(TAG, "restoreOrder -> notifyAndHandlePurchase")
                            notifyAndHandlePurchase(purchase)
                            isRealRestore = true
                        }
                    }
                    if (!isRealRestore && isShowUIByRestore) {
                        handler.post {
                            showToast(R.string.restore_success)
                            hideLoading()
                        }
                    }
                } else if (isShowUIByRestore) {
                    handler.post {
                        showToast(R.string.restore_success)
                        hideLoading()
                    }
                }
            } else if (isShowUIByRestore) {
                handler.post {
                    showToast(R.string.restore_success)
                    hideLoading()
                }
            }
        }
    }

    /**
     * Starts a purchase for a product already loaded by getGoodsList. It resets restore mode,
     * stores the tracking context, the callback and the selected item, and snapshots plan and
     * cloud info for pollTask before launching the flow.
     */
    fun pay(payGoodsDetail: PayGoodsDetail,
            buySource: Int? = null,
            enterType: Int? = null,
            sourcePage: Int? = null,
            selectSkuItem: SkuDetailsData? = null,
            payResult: ((result: GooglePayResultEnum) -> Unit)? = null
    ) {
        startPayTime = System.currentTimeMillis()
        try {
            AdjustHelper.trackClickEvent(AdjustEventEnum.CLICK_SUBSCRIBE);
            isRestore = false
            isShowUIByRestore = false
            this.payResult = payResult;
            this.buySource = buySource
            this.enterType = enterType;
            this.sourcePage = sourcePage;
            currentPayGoodsDetail = payGoodsDetail

            this.selectSkuItem = selectSkuItem
            this.cloudData = accountService.instance().cloudInfo.value?.copy()
            this.vipData = accountService.instance().bbaoPlanInfo.value?.copy()
            // Reset so pollTask gets its full four checks for this purchase.
            curSkuPollTimes = 0
            // 判断系统是否支持系新的商品展示接口
            val feature = billingClient?.isFeatureSupported("fff")
            val billingFlowParams: BillingFlowParams
            if (feature != null && feature.responseCode == BillingResponseCode.FEATURE_NOT_SUPPORTED) {
                val paramBuilder = BillingFlowParams.newBuilder()
                // The last cached detail whose id matches the product wins.
                skuDetailList.forEach { skuDetail ->
                    if (skuDetail.sku == payGoodsDetail.productId) {
                        paramBuilder.setSkuDetails(skuDetail)
                    }
                }
                billingFlowParams = paramBuilder.build()
            } else {
                val productDetailParamsList = ArrayList<BillingFlowParams.ProductDetailsParams>()
                val paramsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder()
                productDetailList.forEach { productDetail ->
                    if (productDetail.productId == payGoodsDetail.productId) {
                        paramsBuilder.setProductDetails(productDetail)
                    }
                }
                // The offer token is set only when present, since subscription offers need it and
                // one-time items have none.
                payGoodsDetail.offerToken?.let { token ->
                    paramsBuilder.setOfferToken(token)
                }
                // 关联商品
                val productDetailParams = paramsBuilder.build()
                productDetailParamsList.add(productDetailParams)
                // 初始化支付
                billingFlowParams = BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(productDetailParamsList)
                    .build()
            }
            // The outcome of the flow arrives later in the PurchasesUpdatedListener from init, not
            // here.
            billingClient?.launchBillingFlow(activity, billingFlowParams)
        } catch (e: Exception) {
            e.printStackTrace()
            // Any error while building or launching the flow ends as FAIL carrying the exception
            // text.
            performPayResult(GooglePayResultEnum.FAIL, "pay(): $e")
        }
    }
}
