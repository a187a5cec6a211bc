/*
 * Serializable content for one commercial offer, pairing each title, subtitle and button text with
 * an optional CBSI18n value.
 */
package com.belrofen.video.module.common.account

import java.io.Serializable

data class CommercialOperationData(
    val title: String? = "",
    val titleI18n: CBSI18n? = null,
    val subtitle: String? = "",
    val subtitleI18n: CBSI18n? = null,
    val button: String? = "",
    val buttonI18n: CBSI18n? = null,
    val imageUrl: String? = null,
    val skuId: Long = 0,
    val shadowColor: String? = null,
    val cornerRadius: Float?=null
) : Serializable
