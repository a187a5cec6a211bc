/*
 * Mutable subtitle entry whose fields default to zero or an empty string.
 */
package com.belrofen.video.module.edit.ui.preview.vm

import java.io.Serializable

data class SrtEntity(
    var begin: Long = 0,
    var end: Long = 0,
    var content: String = "",
    var number: Int = 0
) : Serializable
