package com.belrofen.video.module.common.account

import java.io.Serializable

/**
 * One SKU as configured on the server; discount, minute and month are merged into the queried
 * SKU details by skuId. Every field has a default, so SkuDescData(skuId = ...) is enough.
 */
data class SkuDescData(
    val skuId: Long = 0,
    val googleSkuId: String? = null,
    val isRecommend: Boolean = false,
    val discount: String? = null,
    val minute: Int? = null,
    val month: Int? = null,
    val scenes: List<Scene>? = null,
    /** The price and its unit, as the plan list prints them ("328", "/year"). */
    val price: String? = null,
    val priceUnit: String? = null,
    /** The name the plan and pack lists show ("Pro-Year"). */
    val title: String? = null
) : Serializable {

    /**
     * A scene the SKU is offered in; code 1 with isRecommend marks the SKU recommended there.
     */
    data class Scene(
        val code: Int = 0,
        val isRecommend: Boolean = false
    ) : Serializable
}
