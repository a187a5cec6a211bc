package com.belrofen.video.module.common.account

import java.io.Serializable

/**
 * Order list (GET user-api/v3/user/order-list), handed on as a whole through LoginViewModel.orderData.
 */
class OrderData(val list: List<OrderItemData>? = null) : Serializable

/** One order: its number, product, price as charged, payment time (epoch seconds) and status. */
data class OrderItemData(
    val order_no: String = "",
    val product_name: String = "",
    val price: String = "",
    val pay_time: Long = 0,
    val status: String = ""
) : Serializable
