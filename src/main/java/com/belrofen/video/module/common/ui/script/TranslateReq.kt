/*
 * Carries the text to translate and its target in to; both are required and non-null.
 */
package com.belrofen.video.module.common.ui.script

import java.io.Serializable

data class TranslateReq(
    val text: String,
    val to: String
) : Serializable
