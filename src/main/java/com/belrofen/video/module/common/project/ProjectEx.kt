package com.belrofen.video.module.common.project

/** Scenes that play (the hidden "cover" scene is not one). */
fun SceneEntity.isCommon() = type != "cover"

fun ProjectConfigEntity.getCommonScenes(): List<SceneEntity> = scenes.filter { it.isCommon() }

val ProjectConfigEntity.commonScenes: List<SceneEntity>
    @JvmName("commonScenesOf") get() = getCommonScenes()

fun ProjectConfigEntity.isVertical() = height >= width

fun LayerEntity.isBackground() = type == LayerEntity.LayerTypeEnum.BG.value
fun LayerEntity.isHuman() = type == LayerEntity.LayerTypeEnum.HUMAN.value
fun LayerEntity.isImage() = type == LayerEntity.LayerTypeEnum.IMAGE.value
fun LayerEntity.isVideo() = type == LayerEntity.LayerTypeEnum.VIDEO.value
fun LayerEntity.isSticker() = type == LayerEntity.LayerTypeEnum.STICKER.value
fun LayerEntity.isText() = type == LayerEntity.LayerTypeEnum.TEXT.value
fun LayerEntity.isSubTitle() = type == LayerEntity.LayerTypeEnum.SUBTITLE.value
fun LayerEntity.isShape() = type == LayerEntity.LayerTypeEnum.SHAPE.value
fun LayerEntity.isRectShape() = isShape() && shape?.type == "rect"
fun LayerEntity.isCircleShape() = isShape() && shape?.type == "circle"
fun LayerEntity.isHorizontalFlip() = media?.flip == MediaEntity.FlipEnum.HORIZONTAL.value

/** An avatar the server animates, as opposed to a still picture standing in as the human. */
fun LayerEntity.isRealHuman() = isHuman() &&
        (resource?.humanOptions?.type ?: HumanOptionsEntity.HumanType.DEFAULT.value) == HumanOptionsEntity.HumanType.DEFAULT.value

fun LayerEntity.isFakeHuman() = isHuman() && !isRealHuman()

fun SceneEntity.getBackGroundLayer(): LayerEntity? = layers.firstOrNull { it.isBackground() }
fun SceneEntity.getHumanLayer(): LayerEntity? = layers.firstOrNull { it.isHuman() }
fun SceneEntity.getSubTittleLayer(): LayerEntity? = layers.firstOrNull { it.isSubTitle() }

val SceneEntity.subTittleLayer: LayerEntity?
    @JvmName("subTittleLayerOf") get() = getSubTittleLayer()

/** The scene's script: its subtitle's text. */
fun SceneEntity.getTextData(): String = getSubTittleLayer()?.text?.textData.orEmpty()

val SceneEntity.textData: String
    @JvmName("textDataOf") get() = getTextData()

/** A project that can be exported as a template: it has a size and at least one scene that plays. */
fun ProjectConfigEntity.isSceneProjectValid() = !isInValid() && getCommonScenes().isNotEmpty()

/** The resource-server (OMP) resources the project's layers use, for the paywall's sale-mode check. */
fun ProjectConfigEntity.getOmpResource(): List<Int> =
    scenes.flatMap { it.layers }.mapNotNull { it.resource?.resourceId?.toIntOrNull() }.distinct()
