/*
 * Prefers SKU data stored for the pushid and calls loadSkuDataByKey only when none is stored.
 */
package com.belrofen.video.module.pay

import com.belrofen.video.module.common.mmkv.MMKVManager

internal fun ProActivity.loadSkuData(pushid: String) {
    val skuData = MMKVManager.getSkuData(pushid)
    if (skuData == null) {
        loadSkuDataByKey(pushid)
    } else {
        initSkus(skuData)
    }
}
