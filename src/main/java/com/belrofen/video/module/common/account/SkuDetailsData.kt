package com.belrofen.video.module.common.account

import com.ws.thirds.pay.common.PayGoodsDetail
import java.io.Serializable

/**
 * One SKU as the pay server lists it, with the store product found for it ([productDetails],
 * overseas only) once the store answered.
 */
data class SkuDetailsData(
    val sku_id: Long = 0,
    val price: String? = null,
    val title: String = "",
    val desc: String = "",
    var productDetails: PayGoodsDetail? = null,
    val googlePrice: String? = null,
    val adjustId: String? = null,
    val googlePriceMicros: Long? = null,
    val isRecommend: Boolean? = null,
    val skuLabel: String? = null,
    val priceUnit: String? = null,
    val tpGiftTimes: Int? = null,
    val averagePrice: String? = null,
    /** Discount, minutes and months of the SKU config entry (MemberPayActivity merges them in). */
    var discount: String? = null,
    var minutes: Int? = null,
    var month: Int? = null
) : Serializable {
    /** [price] divided by [minutes]; empty when either is unknown. */
    fun getPricePerMinute(): String {
        val total = price?.toDoubleOrNull() ?: return ""
        val count = minutes?.takeIf { it > 0 } ?: return ""
        return (total / count).toString()
    }

    /** The store price in currency units (revenue events). */
    val adjustPrice: Double get() = (googlePriceMicros ?: 0L) / 1_000_000.0
}
