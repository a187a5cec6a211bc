/*
 * Describes an upgrade offer: a version, plain and per-locale content, a url and a force flag.
 */
package com.belrofen.video.module.common.account

import java.io.Serializable

data class CBSUpgradeData(
    val version: String = "",
    val upgradeContent: String = "",
    val upgradeContentI18n: CBSI18n? = null,
    val url: String = "",
    val forceUpdate: Boolean = false  /*true：强制升级，false：非强制升级*/
):Serializable{

}
