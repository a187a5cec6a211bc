package com.belrofen.video.module.common.account

import java.io.Serializable

/**
 * Background resource ids for matching, as strings; a missing or non-numeric id makes MMKVManager
 * fall back to its built-in id.
 */
data class CBSBackgroundData(
    val transparentPortraitId: String? = null,  // transparent, portrait
    val transparentLandscapeId: String? = null, // transparent, landscape
    val whitePortraitId: String? = null,        // white, portrait
    val whiteLandscapeId: String? = null        // white, landscape
) : Serializable
