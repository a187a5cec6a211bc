/*
 * Defines a fixed set of AI script styles, each a singleton with a numeric type and a localized
 * display name. getStyles returns them in display order. aiScriptPrompt looks up this style's
 * prompt template in the custom data read through MMKVManager and inserts the given text into it.
 */
package com.belrofen.video.module.edit.ui.text.script

import com.belrofen.video.module.common.extensions.getStr
import com.belrofen.video.module.common.mmkv.MMKVManager
import com.belrofen.video.module.res.R
import java.io.Serializable

sealed class EditAiScriptEntity(val type: Int) : Serializable {
    companion object {
        fun getStyles(): List<EditAiScriptEntity> =
            listOf(
                Shorter,
                Detail,
                Professional,
                Attractive,
                Happy,
                Rewrite
            )
    }

    /**
     * Returns an empty name here; each of the six styles overrides it with a string resource.
     */
    open fun getName() = ""

    fun aiScriptPrompt(content: String): String? {
        // Returns null when the stored data, its aiScript block, or the field for this style is
        // missing.
        val data = MMKVManager.getCBSCustomData()?.aiScript
        // This when has to cover every subclass of the sealed class, so adding a style needs a new
        // branch here.
        val result = when (this) {
            is Shorter -> data?.shorter
            is Detail -> data?.longer
            is Professional -> data?.professional
            is Attractive -> data?.engaging
            is Happy -> data?.happier
            is Rewrite -> data?.rewrite
        }
        // Fill the content placeholder of the prompt template
        return result?.replace("[[[内容]]]", content)
    }


    object Shorter : EditAiScriptEntity(1) {
        override fun getName() = R.string.brief.getStr()
    }

    object Detail : EditAiScriptEntity(2) {
        override fun getName() = R.string.extended.getStr()
    }

    object Professional : EditAiScriptEntity(3) {
        override fun getName() = R.string.professional.getStr()
    }

    object Attractive : EditAiScriptEntity(4) {
        override fun getName() = R.string.engaging.getStr()
    }

    object Happy : EditAiScriptEntity(5) {
        override fun getName() = R.string.happy.getStr()
    }

    object Rewrite : EditAiScriptEntity(6) {
        override fun getName() = R.string.rewritten.getStr()
    }
}
