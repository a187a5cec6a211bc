package com.belrofen.video.module.common.account

import java.io.Serializable

/**
 * AI script prompt templates; each contains the placeholder [[[内容]]] and is null when not
 * configured. createSubtitle holds the versioned subtitle prompts.
 */
data class AIScriptData(
    val shorter: String? = null,      // style "shorter" (brief)
    val longer: String? = null,       // style "longer" (extended)
    val professional: String? = null, // style "professional"
    val engaging: String? = null,     // style "engaging"
    val happier: String? = null,      // style "happier"
    val rewrite: String? = null,      // style "rewrite"
    val createSubtitle: ArrayList<AIScriptSubtitle>? = null
) : Serializable
