package com.belrofen.video.module.common.account

import java.io.Serializable

/**
 * One product of the account (GET pc-api/v1/product/product-info). Both fields are nullable and
 * default to zero or empty.
 */
data class ProductInfoData(
    val product_id: Long? = 0,
    val name: String? = "" //产品名称
) : Serializable
