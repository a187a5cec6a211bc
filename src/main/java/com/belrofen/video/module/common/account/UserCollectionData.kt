package com.belrofen.video.module.common.account

import java.io.Serializable

/**
 * A submitted user survey (UserCollectionActivity): the checked video types and platforms, and
 * the free text typed for "other" in each ("" when none was typed).
 */
data class UserCollectionData(
    val typeList: ArrayList<String> = arrayListOf(),
    val platformList: ArrayList<String> = arrayListOf(),
    val typeEdit: String = "",
    val platformEdit: String = ""
) : Serializable
