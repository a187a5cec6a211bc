/*
 * Pairs a version string with a url, both defaulting to empty.
 */
package com.belrofen.video.module.common.account

import java.io.Serializable

data class CBSUrlData(
    val version: String = "",
    val url: String = ""
):Serializable
