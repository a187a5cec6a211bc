/*
 * Turns Play Billing product details, from either ProductDetails or the older SkuDetails, into one
 * PayGoodsDetail.
 */
package com.belrofen.video.module.common.ui.pay.extensions

import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.SkuDetails
import com.ws.thirds.pay.common.PayGoodsDetail

/** A subscription takes its first offer's first price phase and that offer's token. */
fun ProductDetails.convertPayGoodsDetail(): PayGoodsDetail {
    val offer = subscriptionOfferDetails?.firstOrNull()
    // A one-time product's price comes first; a product with neither price source gets an empty
    // price.
    val price = oneTimePurchaseOfferDetails?.formattedPrice
        ?: offer?.pricingPhases?.pricingPhaseList?.firstOrNull()?.formattedPrice.orEmpty()
    return PayGoodsDetail(productId, productType, price, offer?.offerToken)
}

/**
 * No offer token is passed here.
 */
fun SkuDetails.convertPayGoodsDetail(): PayGoodsDetail = PayGoodsDetail(sku, type, price)
