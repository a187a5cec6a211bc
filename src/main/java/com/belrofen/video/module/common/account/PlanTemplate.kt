/*
 * Describes a subscription template by VIP type, id and name; both SKU ids default to 0, platform
 * to null.
 */
package com.belrofen.video.module.common.account

import java.io.Serializable
import java.math.BigInteger

data class PlanTemplate(
    val vipType: Int,
    val templateId: BigInteger,
    val skuId: Long = 0,
    val androidSkuId: Long = 0,
    val templateName: String,
    val platform: String? = null
) : Serializable
