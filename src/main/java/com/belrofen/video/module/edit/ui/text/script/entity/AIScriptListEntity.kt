/*
 * Holds one entry of an AI script list, with mutable fields for its text, chosen style and
 * previous result. lastScriptEntity can point to an earlier entry, which links entries into a
 * chain.
 */
package com.belrofen.video.module.edit.ui.text.script.entity

import com.belrofen.video.module.common.ui.script.GPTContextInfo
import java.io.Serializable

data class AIScriptListEntity(
    var itemType: Int,
    var content: String? = null,
    var isOriginText: Boolean? = null,
    var isMe: Boolean? = null,

    var chooseStyle: Int? = null,

    var chooseName: String? = null,
    var isCopyShowYes: Boolean = false,

    var contentState: Int? = null,
    var lastContent: String? = null,
    var lastStyle: Int? = null,
    var lastScriptEntity: AIScriptListEntity? = null,
    val contextInfo: GPTContextInfo? = null
) : Serializable
