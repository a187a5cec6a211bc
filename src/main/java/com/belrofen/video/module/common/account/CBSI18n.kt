/*
 * Carries one text per locale in named fields, and any locale left out stays null.
 */
package com.belrofen.video.module.common.account

import java.io.Serializable

data class CBSI18n(
    val en_US: String? = null,
    val zh_CN: String? = null,
    val de_DE: String? = null,
    val ja_JP: String? = null,
    val pt_BR: String? = null,
    val fr_FR: String? = null,
    val es_ES: String? = null
):Serializable
