package com.belrofen.video.module.google.pay

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.belrofen.video.module.common.account.SkuDescData
import com.belrofen.video.module.common.account.SkuDetailsData
import com.belrofen.video.module.common.entity.PayData
import com.belrofen.video.module.common.entity.PayResultEnum
import com.belrofen.video.module.common.ui.pay.extensions.convertPayGoodsDetail
import com.belrofen.video.module.account.api.AccountApi
import com.belrofen.video.module.common.account.SkuData
import com.belrofen.video.module.common.constants.GlobalConstants
import com.belrofen.video.module.common.http.RetrofitClient
import com.belrofen.video.module.common.mmkv.MMKVManager
import com.google.gson.Gson
import com.belrofen.video.module.common.extensions.showToast
import com.belrofen.video.module.res.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Google Play billing for one screen ([sceneName] names it): the store connection, the SKU config
 * and the restore of purchases the store holds but the app hasn't acknowledged.
 */
class PayModel(private val activity: FragmentActivity, private val sceneName: String = "") {
    private val productDetails = mutableMapOf<String, ProductDetails>()

    /** Buys, reports, acknowledges and checks the entitlement of a purchase ([pay]); the store's flow answers it. */
    private val payHelper by lazy(LazyThreadSafetyMode.NONE) { GooglePayHelper(activity) }

    private val billingClient = BillingClient.newBuilder(activity.applicationContext)
        .setListener { _, _ -> }
        .enablePendingPurchases()
        .build()

    /** The listed SKUs of the last [querySku], with the store's product details when it answered. */
    val skusLiveData = MutableLiveData<List<SkuDetailsData>>()

    /**
     * Runs [onConnected] once the store is connected; an unavailable store runs [onFailed] instead
     * and, with [showLogin], tells the user to sign in to Google Play.
     */
    fun waitConnect(showLogin: Boolean = false, onFailed: () -> Unit = {}, onConnected: () -> Unit) {
        if (billingClient.isReady) {
            onConnected()
            return
        }
        val failed = {
            if (showLogin) showToast(R.string.google_play_login)
            onFailed()
        }
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) onConnected() else failed()
            }

            override fun onBillingServiceDisconnected() = failed()
        })
    }

    /**
     * Lists [skus] in [skusLiveData]: with the store's price and offer when it knows the Google product,
     * without them (nothing to buy) when the store can't be reached ([isSub]: subscriptions, else one-time packs).
     */
    fun querySku(skus: List<SkuDescData>, isSub: Boolean = true) {
        val listed = { details: Map<String, ProductDetails> ->
            skus.map { sku ->
                val product = sku.googleSkuId?.let(details::get)?.convertPayGoodsDetail()
                SkuDetailsData(
                    sku_id = sku.skuId, title = sku.title ?: "", productDetails = product, googlePrice = product?.price,
                    googlePriceMicros = sku.googleSkuId?.let(details::get)?.let(::priceMicros), isRecommend = sku.isRecommend,
                    priceUnit = sku.priceUnit
                )
            }
        }
        val ids = skus.mapNotNull { it.googleSkuId }
        waitConnect(onFailed = { skusLiveData.postValue(listed(emptyMap())) }) {
            val products = ids.map {
                QueryProductDetailsParams.Product.newBuilder().setProductId(it)
                    .setProductType(if (isSub) BillingClient.ProductType.SUBS else BillingClient.ProductType.INAPP).build()
            }
            if (products.isEmpty()) {
                skusLiveData.postValue(listed(emptyMap()))
                return@waitConnect
            }
            billingClient.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder().setProductList(products).build()) { _, list ->
                list.forEach { productDetails[it.productId] = it }
                skusLiveData.postValue(listed(productDetails))
            }
        }
    }

    /**
     * Buys [payData] through [payHelper]: the store's flow, then the report to the plan server, the acknowledgement
     * and the entitlement check; [callback] gets SUCCESS once the server shows the purchase (FAIL when the store
     * listed no such product).
     */
    fun pay(payData: PayData, callback: (PayResultEnum) -> Unit) {
        val details = productDetails[payData.productId] ?: return callback(PayResultEnum.FAIL)
        payHelper.getGoodsList(listOf(details.productId), details.productType == BillingClient.ProductType.SUBS) { goods ->
            val goodsDetail = goods.firstOrNull { it.productId == payData.productId } ?: return@getGoodsList callback(PayResultEnum.FAIL)
            payHelper.pay(
                goodsDetail, enterType = payData.payTrackData?.enterType, sourcePage = payData.payTrackData?.subscribeType,
                selectSkuItem = SkuDetailsData(price = payData.price.toString())
            ) {
                callback(
                    when (it) {
                        GooglePayResultEnum.SUCCESS -> PayResultEnum.SUCCESS
                        GooglePayResultEnum.CANCEL -> PayResultEnum.CANCEL
                        else -> PayResultEnum.FAIL
                    }
                )
            }
        }
    }

    /**
     * Restores the listed products' unacknowledged purchases, subscriptions and in-app ([type] names the screen's
     * group), and those of the SKU config [configKey] when given.
     */
    fun restore(type: Int = 0, configKey: String? = null) {
        val configured = configKey?.let { MMKVManager.getSkuData(it) }
            ?.let { it.memberSku.orEmpty() + it.cloudSpace.orEmpty() }.orEmpty().mapNotNull { it.googleSkuId }
        val ids = skusLiveData.value.orEmpty().mapNotNull { it.productDetails?.productId }.toSet() + configured
        waitConnect {
            restore(ids, true)
            restore(ids, false)
        }
    }

    /** Play billing answers through the purchases listener, never through activity results. */
    @Suppress("UNUSED_PARAMETER")
    fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) = Unit

    /** Acknowledges the bought, unacknowledged purchases of [productIds] (subscriptions or in-app). */
    fun restore(productIds: Set<String>, isSub: Boolean) {
        val type = if (isSub) BillingClient.ProductType.SUBS else BillingClient.ProductType.INAPP
        billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(type).build()) { result, purchases ->
            if (result.responseCode != BillingClient.BillingResponseCode.OK) return@queryPurchasesAsync
            purchases.filter {
                it.purchaseState == Purchase.PurchaseState.PURCHASED && !it.isAcknowledged &&
                    it.products.any(productIds::contains)
            }.forEach {
                billingClient.acknowledgePurchase(
                    AcknowledgePurchaseParams.newBuilder().setPurchaseToken(it.purchaseToken).build()
                ) { _ -> }
            }
        }
    }

    /** The SKU config [key] from the config server, kept for MMKVManager.getSkuData. */
    suspend fun getSkuData(key: String = GlobalConstants.SKU_CONFIG): SkuData? {
        val json = RetrofitClient.create(AccountApi::class.java).getConfigList(keys = key)
            ?.list?.firstOrNull { it.key == key }?.value ?: return null
        val skuData = Gson().fromJson(json, SkuData::class.java)
        MMKVManager.setSkuData(mapOf(key to skuData))
        return skuData
    }

    /** The user's bought subscription in the store; null when there is none or no store answers. */
    suspend fun subscription(): Purchase? = suspendCancellableCoroutine { cont ->
        val query = {
            billingClient.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()
            ) { result, purchases ->
                val bought = purchases.firstOrNull { it.purchaseState == Purchase.PurchaseState.PURCHASED }
                if (cont.isActive) cont.resume(bought.takeIf { result.responseCode == BillingClient.BillingResponseCode.OK })
            }
        }
        if (billingClient.isReady) {
            query()
        } else {
            billingClient.startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) query()
                    else if (cont.isActive) cont.resume(null)
                }

                override fun onBillingServiceDisconnected() {
                    if (cont.isActive) cont.resume(null)
                }
            })
        }
    }

    /** The plan type of the store subscription (PlanTemplate.vipType), null when there is none. */
    val vipType: Flow<Int?>
        get() = GooglePayService().getVipType(this)

    private fun priceMicros(details: ProductDetails): Long? =
        details.oneTimePurchaseOfferDetails?.priceAmountMicros
            ?: details.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.lastOrNull()?.priceAmountMicros
}
