/*
 * Holds one owned plan as immutable values: plan, group, product and subscription-template fields,
 * plus optional auth-item details and certificates.
 */
package com.belrofen.video.module.common.account

import java.io.Serializable
import java.math.BigInteger

/**
 * Numeric ids are Double but the template id is BigInteger; the last three fields default to null,
 * and Serializable allows Java object serialization.
 */
data class OwnedPlanData(
    val id: Double,
    val group_id: Double,
    val name: String,
    val auth_item_id: Double,
    val product_name: String,
    val product_id: Double,
    val m_pid: Double,
    val expire_time: Long,
    val create_time: Long,
    val server_time: Long,
    val status: Int,
    val user_sub_id: String,
    val sub_tpl_id: BigInteger,
    val sub_tpl_name: String? = null,
    val auth_item_info: AuthItemInfo? = null,
    val certificates: List<Certificate>? = null
) : Serializable
