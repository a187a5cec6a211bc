package com.belrofen.video.module.google.pay

import com.belrofen.video.module.common.constants.GlobalConstants
import com.belrofen.video.module.common.mmkv.MMKVManager

/**
 * The price tier of the user's store: the pay screens load the "skuV5_high" or "skuV5_low" SKU
 * config, the high one unless the low one is what the app holds.
 */
object HighLowPriceHelper {

    /** Low tier: the app holds the low-price SKU config and not the high-price one. */
    fun isLowPriceCountry(): Boolean {
        return MMKVManager.getSkuData(GlobalConstants.SKU_CONFIG) == null &&
            MMKVManager.getSkuData("skuV5_low") != null
    }
}
