/*
 * Holds one home banner's image, target link and title, each with an optional per-locale CBSI18n
 * variant, and is Serializable like the other account data classes.
 */
package com.belrofen.video.module.common.account

import com.belrofen.video.module.common.CommonConfig
import com.belrofen.video.module.common.extensions.getCBSI18nText
import java.io.Serializable

data class CBSHomeBannerData(
    val imageUrl: String = "",
    val imageUrlI18n:CBSI18n?=null,
    val forwardUrl: String = "",
    val title: String = "",
    val titleI18n:CBSI18n?=null,
    val internal: Boolean = true  /*true：app内跳转，false：外链跳转*/
):Serializable{

    val compatibleTitle: String
        get() {
            // The global CommonConfig.isCompatible flag is read on every access and picks the
            // localized titleI18n text over the plain title.
            return if (CommonConfig.isCompatible) {
                titleI18n.getCBSI18nText("")
            } else {
                title
            }
        }
}
