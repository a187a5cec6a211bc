/*
 * Serializable description of one entitlement item, with every field required and non-null.
 */
package com.belrofen.video.module.common.account

data class AuthItemInfo(
    val id: Int,
    val auth_name: String,
    val deadline_type: String,
    val deadline_val: Int,
    val is_renewal: Int,
    val sale_type: Int
) : java.io.Serializable
