package com.belrofen.video.module.ai.dialogue.model

import java.io.Serializable

/**
 * Wrapper whose single list field matches the response's "list" key.
 */
data class ConfigList(
    val list: MutableList<ConfigDataList>
) : Serializable
