/*
 * Serializable pair of text content and its language code, both required.
 */
package com.belrofen.video.module.edit.models

import java.io.Serializable

data class CheckTextBody(
    val content: String,
    val lang_code: String,
) : Serializable
