/*
 * Holds what one tool card shows, namely title, optional description and subscript, icon resource
 * and background color, plus the callback run on tap; nothing in this class reads the companion
 * strings.
 */
package com.belrofen.video.module.main.v2.tools

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes

class AiToolItem(
    val title: String,
    val desc: String?,
    @DrawableRes val icon: Int,
    @ColorInt val backgroundColor: Int,
    val subscript: String?,
    val action: () -> Unit
) {
    companion object {
        const val ITEM_TYPE_VIDEO_TRANSLATE = "video_translate"
        const val ITEM_TYPE_AI_SCRIPT = "ai_script"
        const val ITEM_TYPE_TEXT_TO_SPEECH = "text_to_speech"

        const val ITEM_TYPE_AI_VIDEO = "ai_video"
    }
}
