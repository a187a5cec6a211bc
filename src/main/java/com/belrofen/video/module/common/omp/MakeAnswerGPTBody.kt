/*
 * Request body carrying a prompt and an optional check method.
 */
package com.belrofen.video.module.common.omp

import java.io.Serializable

data class MakeAnswerGPTBody(
    val prompt: String,
    val check_method: Int? = 2
) : Serializable
