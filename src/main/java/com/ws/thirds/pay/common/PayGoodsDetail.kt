package com.ws.thirds.pay.common

/**
 * A store product as the pay screens show and buy it: its id and type (subs or inapp), the
 * formatted price and, for a subscription, the offer token the billing flow needs.
 */
data class PayGoodsDetail(
    val productId: String,
    val productType: String,
    val price: String,
    val offerToken: String? = null
)
