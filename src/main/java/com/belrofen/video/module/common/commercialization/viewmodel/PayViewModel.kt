package com.belrofen.video.module.common.commercialization.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.belrofen.video.module.account.api.AccountApi
import com.belrofen.video.module.common.account.SkuData
import com.belrofen.video.module.common.account.SkuDescData
import com.belrofen.video.module.common.constants.GlobalConstants
import com.belrofen.video.module.common.http.RetrofitClient
import com.google.gson.Gson
import com.belrofen.video.module.common.account.SkuDetailsData
import com.belrofen.video.module.common.mmkv.MMKVManager

/**
 * The purchase state an export is made under (ExportHelper receives it).
 */
class PayViewModel : ViewModel() {
    /**
     * The configured SKU [skuId] of the held SKU config (the web-page pay prices it), empty when
     * the config lists no such SKU.
     */
    suspend fun suspendQuerySku(skuId: Long): List<SkuDetailsData>? {
        val data = MMKVManager.getSkuData() ?: return null
        return (data.memberSku.orEmpty() + data.cloudSpace.orEmpty() + data.refuelingBagSkuList.orEmpty())
            .filter { it.skuId == skuId }
            .map { SkuDetailsData(sku_id = it.skuId, price = it.price, title = it.title ?: "", priceUnit = it.priceUnit) }
    }

    /** The SKUs of the last [querySku]. */
    val skusLiveData = MutableLiveData<List<SkuDetailsData>?>()

    /** Lists the configured [skus] in [skusLiveData]. */
    fun querySku(skus: List<SkuDescData>) {
        skusLiveData.value = skus.map { SkuDetailsData(sku_id = it.skuId, price = it.price, title = it.title ?: "", priceUnit = it.priceUnit) }
    }

    /** The SKU config [key] from the config server, kept for MMKVManager.getSkuData. */
    suspend fun getSkuData(key: String = GlobalConstants.SKU_CONFIG): SkuData? {
        val json = RetrofitClient.create(AccountApi::class.java).getConfigList(keys = key)
            ?.list?.firstOrNull { it.key == key }?.value ?: return null
        val skuData = Gson().fromJson(json, SkuData::class.java)
        MMKVManager.setSkuData(mapOf(key to skuData))
        return skuData
    }
}
