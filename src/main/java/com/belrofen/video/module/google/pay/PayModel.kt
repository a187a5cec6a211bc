package com.belrofen.video.module.google.pay

import androidx.fragment.app.FragmentActivity
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryPurchasesParams
import com.belrofen.video.module.account.api.AccountApi
import com.belrofen.video.module.common.account.SkuData
import com.belrofen.video.module.common.constants.GlobalConstants
import com.belrofen.video.module.common.http.RetrofitClient
import com.belrofen.video.module.common.mmkv.MMKVManager
import com.google.gson.Gson
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Google Play billing for one screen ([sceneName] names it): the store connection, the SKU config
 * and the restore of purchases the store holds but the app hasn't acknowledged.
 */
class PayModel(activity: FragmentActivity, private val sceneName: String = "") {
    private val billingClient = BillingClient.newBuilder(activity.applicationContext)
        .setListener { _, _ -> }
        .enablePendingPurchases()
        .build()

    /** Runs [block] once the store is connected; an unavailable store runs nothing. */
    fun waitConnect(block: () -> Unit) {
        if (billingClient.isReady) {
            block()
            return
        }
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) block()
            }

            override fun onBillingServiceDisconnected() = Unit
        })
    }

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

    /** The SKU config from the config server, kept for MMKVManager.getSkuData. */
    suspend fun getSkuData(): SkuData? {
        val json = RetrofitClient.create(AccountApi::class.java).getConfigList(keys = GlobalConstants.SKU_CONFIG)
            ?.list?.firstOrNull { it.key == GlobalConstants.SKU_CONFIG }?.value ?: return null
        val skuData = Gson().fromJson(json, SkuData::class.java)
        MMKVManager.setSkuData(mapOf(GlobalConstants.SKU_CONFIG to skuData))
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
}
