/*
 * Classifies editor layers and decides what the editor may do with them. It covers whether a layer
 * points at an OMP resource (`resourceId`) or a cloud file (`fileId`), and whether it may move
 * within a scene's ordered layer list. That list keeps an optional background pinned at the front
 * and subtitles above every movable layer. It also gives the OMP resource type to request for a
 * layer, and when cutout or replacement options apply.
 */
package com.belrofen.video.module.edit.ex

import com.belrofen.video.module.common.omp.ResourceType
import com.belrofen.video.module.common.project.LayerEntity
import com.belrofen.video.module.common.project.SceneEntity
import com.belrofen.video.module.common.project.isBackground
import com.belrofen.video.module.common.project.isImage
import com.belrofen.video.module.common.project.isSticker
import com.belrofen.video.module.common.project.isSubTitle
import com.belrofen.video.module.common.project.isVideo

/**
 * A null `resource` counts as not OMP, the same as an empty `resourceId`.
 */
fun LayerEntity.isOmp()= resource?.resourceId.isNullOrEmpty().not()

fun LayerEntity.isCloud() = resource?.fileId.isNullOrEmpty().not()

/**
 * Index 0 is the back of the stack, and a background there stays in place. For example, in [bg, a,
 * b] only `b` (index 2) can move back; without a background, any index above 0 can.
 */
fun List<LayerEntity>.isMoveBackAble(layerEntity: LayerEntity) :Boolean {
    val hasBg = firstOrNull()?.isBackground() ?: false
    val index = indexOf(layerEntity)
    val findIndex = if (hasBg) {
        1
    } else 0
    return index > findIndex
}

/**
 * A subtitle blocks forward movement. With the first subtitle at index 3, a layer at index 1 can
 * move (2 < 3) but one at index 2 cannot (3 < 3 is false). With no subtitle, any layer except the
 * last can move.
 */
fun List<LayerEntity>.isMoveFrontAble(layerEntity: LayerEntity) :Boolean{
    val index = indexOf(layerEntity)
    val findIndex = indexOfFirst { it.isSubTitle() }
    return if (findIndex >= 0) {
        index + 1 < findIndex
    } else
        index < size - 1
}

/**
 * A new list is built on each access, so adding or removing items here leaves `layers` unchanged.
 */
val SceneEntity.materials: MutableList<LayerEntity>
    get() {
        val list = mutableListOf<LayerEntity>()
        layers.forEach {
            if (it.isImage() || it.isVideo()) {
                list.add(it)
            }
        }
        return list
    }

/**
 * Null when `type` matches no enum value.
 */
val LayerEntity.typeEnum: LayerEntity.LayerTypeEnum?
    get() = LayerEntity.LayerTypeEnum.values().find {
        it.value == type
    }

/**
 * TEXT and SUBTITLE both map to FONT; unmapped types, IMAGE and VIDEO included, fall back to ALL.
 */
val LayerEntity.ompType: Int
get() {
    return when (type) {
        LayerEntity.LayerTypeEnum.STICKER.value -> {
            ResourceType.STICKER
        }
        LayerEntity.LayerTypeEnum.BG.value -> {
            ResourceType.BACKGROUND
        }
        LayerEntity.LayerTypeEnum.HUMAN.value -> {
            ResourceType.AVATAR
        }
        LayerEntity.LayerTypeEnum.TEXT.value, LayerEntity.LayerTypeEnum.SUBTITLE.value -> {
            ResourceType.FONT
        }
        else -> {
            ResourceType.ALL
        }
    }.value
}

val LayerEntity.showCutoutTab : Boolean
    get() = isImage()

val LayerEntity.enableCutoutTab : Boolean
    get() = if (type == LayerEntity.LayerTypeEnum.IMAGE.value) {
        (media != null && !media!!.hasCutout)
    } else if (type == LayerEntity.LayerTypeEnum.VIDEO.value) {
        // Video layers never enable the cutout tab. Layer types other than image also need a
        // non-empty resource path.
        false
    } else
        media != null && !media!!.hasCutout && !resource?.path.isNullOrEmpty()

val LayerEntity.enableCutout: Boolean
    get() = if (type == LayerEntity.LayerTypeEnum.IMAGE.value) {
        media != null && !media!!.hasCutout
    } else {
        // Non-image layers offer cutout only when `autoCutout` is set and the media has not been
        // cut out yet.
        if (autoCutout) {
            media != null && !media!!.hasCutout
        } else
            false
    }

val LayerEntity.isReplaceImageOrVideo: Boolean
get() = isCloud() && !resource?.resourceId.isNullOrEmpty() && (isImage() || isVideo())

val LayerEntity.isShowReplaceCover:Boolean
    get() = isSticker() && replace && !isCloud()
