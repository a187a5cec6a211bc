package com.belrofen.video.module.edit.di

import com.belrofen.video.module.common.project.LayerEntity
import com.belrofen.video.module.common.project.LayoutEntity
import com.belrofen.video.module.common.project.MediaEntity
import com.belrofen.video.module.common.project.SceneEntity
import com.belrofen.video.module.common.project.TextEntity
import com.belrofen.video.module.common.project.isBackground
import com.belrofen.video.module.common.project.isHuman
import com.belrofen.video.module.common.project.isSubTitle

/** Layout that fits a [mediaW] x [mediaH] picture whole inside the canvas, centred. */
private fun fitLayout(mediaW: Int, mediaH: Int, width: Int, height: Int): LayoutEntity {
    val scale = minOf(width.toFloat() / mediaW, height.toFloat() / mediaH)
    return LayoutEntity(0.5f, 0.5f, mediaW * scale / width, mediaH * scale / height)
}

/** Index above the background layers, where the human goes. */
private fun SceneEntity.aboveBackground() = layers.indexOfLast { it.isBackground() } + 1

/**
 * Adds a layer showing [url] ([mediaW] x [mediaH]) fitted into a [width] x [height] canvas, at
 * [index] (a background always goes under the rest).
 */
fun SceneEntity.addMediaLayer(
    type: LayerEntity.LayerTypeEnum, url: String?, mediaW: Int, mediaH: Int, width: Int, height: Int, index: Int
): LayerEntity {
    val layer = LayerEntity(type.value).apply {
        media = MediaEntity(mediaW.toFloat(), mediaH.toFloat(), url)
        layout = fitLayout(mediaW, mediaH, width, height)
    }
    layers.add(if (type == LayerEntity.LayerTypeEnum.BG) 0 else index.coerceIn(0, layers.size), layer)
    return layer
}

/** Adds the avatar [humanId] ([mediaW] x [mediaH], callers check the size) above the background. */
fun SceneEntity.addHumanLayer(
    humanId: Int, thumbUrl: String?, mediaW: Int, mediaH: Int, width: Int, height: Int
): LayerEntity {
    return addMediaLayer(LayerEntity.LayerTypeEnum.HUMAN, thumbUrl, mediaW, mediaH, width, height, aboveBackground())
}

/** Puts the avatar [humanId] in place of the scene's human layer, keeping its position. */
fun SceneEntity.replaceHumanLayer(
    humanId: Int, thumbUrl: String?, mediaW: Int, mediaH: Int, width: Int, height: Int
) {
    val index = layers.indexOfFirst { it.isHuman() }
    if (index < 0 || mediaW <= 0 || mediaH <= 0) return
    layers[index].media = MediaEntity(mediaW.toFloat(), mediaH.toFloat(), thumbUrl, layers[index].media?.flip ?: 0)
    layers[index].layout = fitLayout(mediaW, mediaH, width, height)
}

/** Adds a text layer, or the scene's subtitle (one per scene, on top, near the bottom edge). */
fun SceneEntity.addTextLayer(type: LayerEntity.LayerTypeEnum, text: String, isVer: Boolean): LayerEntity {
    val layer = LayerEntity(type.value).apply {
        this.text = TextEntity(text)
        layout = LayoutEntity(0.5f, if (isVer) 0.8f else 0.85f, 0.9f, 0f)
    }
    if (type == LayerEntity.LayerTypeEnum.SUBTITLE) layers.removeAll { it.isSubTitle() }
    layers.add(layer)
    return layer
}
