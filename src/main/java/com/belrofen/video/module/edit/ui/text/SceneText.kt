package com.belrofen.video.module.edit.ui.text

import com.belrofen.video.module.common.project.LayerEntity
import com.belrofen.video.module.common.project.SceneEntity
import com.belrofen.video.module.common.project.TextEntity
import com.belrofen.video.module.common.project.getSubTittleLayer
import com.belrofen.video.module.edit.di.addTextLayer

/**
 * Makes [text] the scene's script (its subtitle, added when missing); its pauses and measured
 * speech length go, and with [clearUserVoice] the user's own voice too.
 */
fun SceneEntity.setText(text: String, isVertical: Boolean, clearUserVoice: Boolean = false) {
    val layer = getSubTittleLayer() ?: addTextLayer(LayerEntity.LayerTypeEnum.SUBTITLE, text, isVertical)
    layer.text = (layer.text ?: TextEntity()).also {
        it.textData = text
        it.symbol = null
    }
    tempTtsDuration = 0
    if (clearUserVoice) userVoice = null
}
