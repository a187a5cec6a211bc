/*
 * Request body with brand, product and keyword, plus optional language and channel.
 */
package com.belrofen.video.module.common.omp

import java.io.Serializable

data class MakeGPTBody(
    val brand: String,
    val product: String,
    val keyword: String,
    val language: Int? = 0,
    val channel: String? = null,
) : Serializable
