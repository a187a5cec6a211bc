/*
 * Holds a text style name; when none is given, the default is read from a string resource through
 * getStr.
 */
package com.belrofen.video.module.common.ui.script

import com.belrofen.video.module.common.extensions.getStr
import com.belrofen.video.module.res.R

import java.io.Serializable

data class TextStyleEntity(
    val name: String = getStr(R.string.style_persuasive)
) : Serializable
