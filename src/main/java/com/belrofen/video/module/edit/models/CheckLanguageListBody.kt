/*
 * One keyed text entry; sex defaults to 0 when not given.
 */
package com.belrofen.video.module.edit.models

import java.io.Serializable

data class CheckLanguageListBody(
    val key: String,
    val text: String,
    val sex: Int = 0,
) : Serializable
