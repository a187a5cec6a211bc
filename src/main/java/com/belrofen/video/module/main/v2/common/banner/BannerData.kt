/*
 * Serializable banner section: optional title and item list, both defaulting to null.
 */
package com.belrofen.video.module.main.v2.common.banner

import com.belrofen.video.module.common.account.CBSI18n

import java.io.Serializable

data class BannerData(
    val title: CBSI18n? = null,
    val list: List<BannerItem>? = null
) : Serializable
