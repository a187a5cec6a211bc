package com.belrofen.video.module.common.account

import java.io.Serializable

/**
 * One versioned video entry of the CBS custom config (newGuide, smartScript, memberVideo). The
 * localized URL may be null; callers fall back to videoUrl.
 */
data class CBSVideoData(
    val version: String = "",
    val videoUrl: String = "",
    val videoUrlI18n: CBSI18n? = null
) : Serializable
