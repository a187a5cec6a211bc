/*
 * One serializable entry of a banner section's list; all five fields are nullable and default to
 * null, so any subset may be missing.
 */
package com.belrofen.video.module.main.v2.common.banner

import com.belrofen.video.module.common.account.CBSI18n

import java.io.Serializable

data class BannerItem(
    val imageUrlI18n: CBSI18n? = null,
    val forwardUrl: String? = null,
    val titleI18n: CBSI18n? = null,
    val internal: Boolean? = null,
    val miniSupportVersion: String? = null
) : Serializable
