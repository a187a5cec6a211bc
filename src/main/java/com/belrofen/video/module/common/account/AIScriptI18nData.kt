/*
 * Holds one optional text per locale, with fields named by language and region code; all default
 * to null, so any subset can be filled, and Serializable permits Java serialization.
 */
package com.belrofen.video.module.common.account

import java.io.Serializable

/**
 * A locale with no text stays null rather than empty, because every field defaults to null.
 */
data class AIScriptI18nData(
    val zh_CN: String? = null,
    val en_US: String? = null,
    val ja_JP: String? = null,
    val ko_KR: String? = null,
    val de_DE: String? = null,
    val fr_FR: String? = null,
    val ru_RU: String? = null,
    val pt_BR: String? = null,
    val es_ES: String? = null,
    val it_IT: String? = null,
    val ar_SA: String? = null,
    val fil_PH: String? = null,
    val vi_VN: String? = null,
    val my_MM: String? = null,
    val ms_MY: String? = null,
    val in_ID: String? = null,
    val th_TH: String? = null,
) : Serializable
