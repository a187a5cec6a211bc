/*
 * Carries one menu entry's icon, localized text, link, visibility and click-track value, all
 * nullable and defaulting to null.
 */
package com.belrofen.video.module.personal.entity

import com.belrofen.video.module.common.account.CBSI18n

import java.io.Serializable

data class MeItemEntity(
    val icon : String? = null,
    val text: CBSI18n? = null,
    val url : String? = null,
    val isVisible : Boolean? = null,
    val clickTrack: String? = null
): Serializable
