/*
 * Serializable holder for a mutable list of keyed text entries.
 */
package com.belrofen.video.module.edit.models

import java.io.Serializable

data class CheckLanguageBody(
    val text_list: MutableList<CheckLanguageListBody>
) : Serializable
