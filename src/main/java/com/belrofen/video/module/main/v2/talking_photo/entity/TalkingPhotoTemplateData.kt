/*
 * Serializable template entry with localized category ids, a count and a title; categoryId
 * resolves the localized category text on each read, and is null when categoryIds is null.
 */
package com.belrofen.video.module.main.v2.talking_photo.entity

import com.belrofen.video.module.common.account.CBSI18n
import com.belrofen.video.module.common.extensions.getCBSI18nText
import java.io.Serializable

data class TalkingPhotoTemplateData(
    val categoryIds: CBSI18n? = null,
    val num: Int? = null,
    val title: CBSI18n? = null,
) : Serializable {
    val categoryId: String?
        get() = categoryIds?.getCBSI18nText()
}
