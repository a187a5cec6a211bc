package com.belrofen.video.module.common.account

import java.io.Serializable

/**
 * One entry of the config list: value is the config's text (often JSON) under key.
 */
data class ConfigListData(
    val key: String = "",
    val value: String? = null
) : Serializable
