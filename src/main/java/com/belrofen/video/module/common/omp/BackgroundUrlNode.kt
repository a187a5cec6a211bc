/*
 * Serializable nullable record of an id, list_order, url and md5_file, each defaulted.
 */
package com.belrofen.video.module.common.omp

import java.io.Serializable

data class BackgroundUrlNode (
    val id: Long? = 0,
    val list_order: Int? = 0,
    val url: String? = "",
    val md5_file: String? = ""
) : Serializable
