/*
 * Wraps a list of ConfigListData as one Serializable response body.
 */
package com.belrofen.video.module.ai.dialogue.model

import com.belrofen.video.module.common.account.ConfigListData
import java.io.Serializable

data class ConfigList(
    val list: MutableList<ConfigListData>
) : Serializable
