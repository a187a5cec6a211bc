/*
 * One entitlement record holding a total value, the amount used and an expiry time; every field is
 * nullable and defaults to zero or empty.
 */
package com.belrofen.video.module.common.account

data class AuthData(
    val id: Long? = 0,
    val m_pid: Long? = 0,
    val attribute_key: String? = "",
    val attribute_val: Long? = 0, //权益总值
    val attribute_used_val: Long? = 0, //已经使用的权益值
    val expire_time: Long? = 0, //过期时间
    val m_ver: Long? = 0,
    val is_expired: Long? = 0
) : java.io.Serializable
