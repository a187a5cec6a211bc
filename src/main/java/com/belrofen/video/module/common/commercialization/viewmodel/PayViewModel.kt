package com.belrofen.video.module.common.commercialization.viewmodel

import androidx.lifecycle.ViewModel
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
            .map { SkuDetailsData(sku_id = it.skuId, title = it.googleSkuId ?: "") }
    }
}
