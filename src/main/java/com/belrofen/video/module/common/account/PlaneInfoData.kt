/*
 * Holds a plan's ids, expiry, status and sale type as Int values, each defaulting to 0, so it
 * builds without arguments.
 */
package com.belrofen.video.module.common.account

import java.io.Serializable

data class PlaneInfoData(
    val plan_id: Int = 0,
    val group_id: Int = 0,
    val auth_item_id: Int = 0,
    val product_id: Int = 0,
    val m_pid: Int = 0,
    val expire_time: Int = 0,
    val status: Int = 0,
    val sale_type: Int = 0
) : Serializable
