package com.belrofen.video.module.google.pay

import android.content.Context
import android.telephony.TelephonyManager
import com.belrofen.video.module.common.constants.GlobalConstants
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import java.util.Locale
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

    /** The country of the user's SIM, else of the device's locale (upper case, "US"). */
    fun getCurrentISOCode(context: Context): String {
        val sim = (context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)?.simCountryIso
        return (sim?.takeIf { it.isNotEmpty() } ?: Locale.getDefault().country).uppercase(Locale.ROOT)
    }

    /** The SKU config key of the user's price tier. */
    fun getConfigKey(context: Context): Flow<String> =
        flowOf(if (isLowPriceCountry()) "skuV5_low" else GlobalConstants.SKU_CONFIG)

    fun getConfigKey(context: Context, block: (String) -> Unit) {
        block(if (isLowPriceCountry()) "skuV5_low" else GlobalConstants.SKU_CONFIG)
    }
}
