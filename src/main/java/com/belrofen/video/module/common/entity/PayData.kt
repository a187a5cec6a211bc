package com.belrofen.video.module.common.entity

/**
 * One purchase to start in the store: the product and its offer, the price shown and where it was bought
 * (for the report and the revenue event).
 */
data class PayData(
    val productId: String,
    val itemProductType: Int,
    val offerToken: String? = null,
    val price: Double = 0.0,
    val adjustPaySource: String? = null,
    val payTrackData: PayTrackData? = null
)
