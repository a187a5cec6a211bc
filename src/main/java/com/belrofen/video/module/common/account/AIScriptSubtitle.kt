/*
 * Pairs a prompt with its config version; both default to empty strings.
 */
package com.belrofen.video.module.common.account

import java.io.Serializable

data class AIScriptSubtitle(
    val version: String? = "", //配置版本
    val prompt: String? = "",   //提示词
) : Serializable
