/*
 * Serializable registration-check result whose nullable fields default to null, false and zero.
 */
package com.belrofen.video.module.common.account

import java.io.Serializable

data class CheckRegisterEntity(
    val country_name: String? = null,

    val is_forbidden: Boolean? = false,

    val register_count: Int? = 0
) : Serializable
