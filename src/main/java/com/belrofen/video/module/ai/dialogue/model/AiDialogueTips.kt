/*
 * Tip list entry with text and an icon, always reported as view type 0.
 */
package com.belrofen.video.module.ai.dialogue.model

import com.chad.library.adapter.base.entity.MultiItemEntity

data class AiDialogueTips constructor(
    var tips: String = "",
    val icon: String = ""
) : MultiItemEntity {

    override val itemType: Int get() {
        return 0
    }
}
