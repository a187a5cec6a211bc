/*
 * Immutable serializable record of one certificate; every field is non-null and has no default.
 */
package com.belrofen.video.module.common.account

import java.io.Serializable

data class Certificate(
    val source_no: String,
    val source_type: Int,
    val product_id: Int,
    val auth_item_id: Int,
    val m_pid: Int,
    val sku: Long,
    val feature_code: String,
    val start_time: Long
) : Serializable
