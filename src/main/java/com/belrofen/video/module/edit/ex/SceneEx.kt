/*
 * Extension helpers for a scene: its voice settings, its layer list, placing a human layer, and an
 * estimate of how long its text takes to speak. setHuman measures the human, then replaces the
 * existing human layer or adds a new one, and gives that layer a resource through setResource.
 * updateDub looks up the voice resource and passes a built Dub to setDub. ttsDuration goes through
 * ttsDurationMs to calculateDuration, which combines text length, voice rate, a speech-rate
 * multiplier and pause lengths.
 */
package com.belrofen.video.module.edit.ex

import com.belrofen.video.module.common.omp.OmpResource
import com.belrofen.video.module.common.omp.ResourceType
import com.belrofen.video.module.common.project.Dub
import com.belrofen.video.module.common.project.HumanOptionsEntity
import com.belrofen.video.module.common.project.LayerEntity
import com.belrofen.video.module.common.project.ProjectConfigEntity
import com.belrofen.video.module.common.project.ResourceEntity
import com.belrofen.video.module.common.project.SceneEntity
import com.belrofen.video.module.common.project.VoiceEntity
import com.belrofen.video.module.common.project.getBackGroundLayer
import com.belrofen.video.module.common.project.getSubTittleLayer
import com.belrofen.video.module.common.project.getTextData
import com.belrofen.video.module.common.project.isHuman
import com.belrofen.video.module.common.track.TrackCommon
import com.belrofen.video.module.edit.di.addHumanLayer
import com.belrofen.video.module.edit.di.replaceHumanLayer

/**
 * False when there is no background layer, no resource, or the flag is null.
 */
fun SceneEntity.isBackTranslate(): Boolean {
    return getBackGroundLayer()?.resource?.alphaChannelSupported == true
}

fun SceneEntity.isUserVoice(): Boolean {
    return userVoice != null
}

fun SceneEntity.setDub(dub: Dub) {
    // A dub id that is not a number becomes -1 for the pause-support and model lookups below.
    val voiceId = dub.dubId.toIntOrNull()?:-1
    tempTtsDuration = 0
    // An existing voice is changed in place, so its other fields are kept. Without one, a new
    // VoiceEntity is built from the same dub values.
    voice = voice?.apply {
        resourceId = dub.dubId
        voiceCode = dub.ttsId
        langCode = dub.langCode
        talkingSpeedEstimation = dub.talkingSpeedEstimation
        speechRate = dub.speechRate
        volume = dub.volume
        pitchRate = dub.pitchRate
        voiceStyle = dub.voiceStyle
        platformId = dub.platformId
        voicePauseSupport = OmpResource.isSupportPauseSymbol(voiceId)
        modelId = OmpResource.get11labs(voiceId)
    } ?: VoiceEntity(
        resourceId = dub.dubId,
        voiceCode = dub.ttsId,
        langCode = dub.langCode,
        talkingSpeedEstimation = dub.talkingSpeedEstimation,
        speechRate = dub.speechRate,
        volume = dub.volume,
        pitchRate = dub.pitchRate,
        voiceStyle = dub.voiceStyle,
        platformId = dub.platformId,
        voicePauseSupport = OmpResource.isSupportPauseSymbol(voiceId),
        modelId = OmpResource.get11labs(voiceId)
    )
}

fun SceneEntity.remove(layerEntity: LayerEntity) {
    // The index is found by identity, so this exact instance is removed even when an equal layer
    // comes earlier. If no identical instance is present, equals-based removal is used instead.
    val pos = layers.indexOfFirst {
        it === layerEntity
    }
    if (pos >= 0) {
        layers.removeAt(pos)
    } else {
        layers.remove(layerEntity)
    }
}

val SceneEntity.replaceAbleLayer: LayerEntity?
    get() {
        // Returns the first layer flagged as replaceable, or null if none is.
        return layers.find {
            it.replace
        }
    }

suspend fun SceneEntity.setHuman(
    project: ProjectConfigEntity,
    humanId: String,
    thumbUrl: String,
    thirdID: String?,
    humanType: HumanOptionsEntity.HumanType,
    resourceType: ResourceEntity.Type = ResourceEntity.Type.OMP,
    fileName: String? = null
): LayerEntity? {
    val (size, gptId) = getHumanSize(humanId, resourceType)
    // A zero side is reported with gptId and ends the call with null before any layer is touched.
    if (size.width == 0 || size.height == 0) {
        TrackCommon.trackHumanSizeZero(gptId)
        return null
    }
    // The human layer's index is taken before replaceHumanLayer runs. The layer found at that
    // index afterwards is the one that receives the resource.
    val posFun=layers.indexOfFirst {
        it.isHuman()
    }
    if (posFun >= 0) {
        replaceHumanLayer(
            humanId.toInt(),
            thumbUrl,
            size.width,
            size.height,
            project.width,
            project.height
        )
        val layer = layers.getOrNull(posFun)
        layer.setResource(
            layer?.resource ?: ResourceEntity(),
            resourceType,
            humanId,
            thirdID,
            humanType,
            fileName
        )
        // If no layer is at that index, the code goes on to add a new human layer.
        if (layer != null) {
            return layer
        }
    }
    return addHumanLayer(
        humanId.toInt(),
        thumbUrl,
        size.width,
        size.height,
        project.width,
        project.height
    ).apply {
        setResource(
            resource ?: ResourceEntity(),
            resourceType,
            humanId,
            thirdID,
            humanType,
            fileName
        )
    }
}

private fun LayerEntity?.setResource(
    re: ResourceEntity,
    resourceType: ResourceEntity.Type,
    res: String?,
    thirdID: String?,
    humanType: HumanOptionsEntity.HumanType,
    fileName: String?,
) {
    // OMP resources store the id as resourceId and clear the file fields. Any other type stores it
    // as fileId with the file name, so only one of the two ids is set.
    if (resourceType == ResourceEntity.Type.OMP){
        re.resourceId = res
        re.fileId = null
        re.cloudFileName = null
    } else {
        re.resourceId = null
        re.fileId  = res
        re.cloudFileName = fileName
    }
    re.thirdPartId = thirdID
    re.humanOptions  = HumanOptionsEntity(humanType.value)
    // On a null receiver the filled ResourceEntity is not stored anywhere.
    this?.resource = re
}

val SceneEntity.ttsDurationMs: Long
    get() {
        return calculateDuration(getTextData())
    }

val SceneEntity.ttsDuration: Int
    get() {
        val ttsLength = ttsDurationMs
        // Rounds up to whole seconds: 2500 ms gives 2.5 and returns 3, 3000 ms returns 3, and 0 or
        // less returns 0.
        val result = ttsLength / 1000f

        if (result <= 0) {
            return 0
        }
        val t = result.toInt()
        return if (result - t == 0f) {
            t
        } else {
            t + 1
        }
    }

suspend fun SceneEntity.updateDub(voiceId: Int){
    val resource =  getOmpResource(voiceId, ResourceType.VOICE.value)
    setDub(
        Dub(
            dubId = voiceId.toString(),
            ttsId = resource.algorithmID,
            langCode = resource.voiceLangCode,
            talkingSpeedEstimation = OmpResource.getVoiceRate(
                voiceId,
                resource.voiceLangCode
            ),
            voiceStyle = OmpResource.getVoiceStyle(voiceId),
            platformId = resource.platformId
        )
    )
}


/**
 * A null or empty language code leaves the voice unchanged.
 */
fun SceneEntity.updateVoiceLangCode(langCode: String?, voiceRate: Float?) {
    if (langCode.isNullOrEmpty()) {
        return
    }
    voice?.apply {
        this.langCode = langCode
        // With no rate given, the rate is looked up from the voice's resource id.
        talkingSpeedEstimation = voiceRate
            ?: OmpResource.getVoiceRate(resourceId?.toIntOrNull())
    }
}

fun SceneEntity.isSupportPause(): Boolean {
    // Uses -1 when there is no voice or its id is not numeric.
    val resID = voice?.resourceId?.toIntOrNull() ?: -1
    return OmpResource.isSupportPauseSymbol(resID)
}

fun SceneEntity.calculateDuration(text: String): Long {
    // Returns 0 when the scene has no subtitle layer or the text is empty.
    val subLayer=getSubTittleLayer()?: return 0L
    if (text.isEmpty()) {
        return 0L
    }
    // A missing or non-positive estimate falls back to a lookup by resource id and language.
    val talkingSpeedEstimation = voice?.talkingSpeedEstimation?.takeIf { it > 0 }
        ?: OmpResource.getVoiceRate(
            voice?.resourceId?.toIntOrNull(),
            voice?.langCode
        )
    // speech rate level to playback speed multiplier
    val voiceSpeed = when (voice?.speechRate) {
        -3 -> 0.25f
        -2 -> 0.5f
        -1 -> 0.75f
        0 -> 1f
        1 -> 1.25f
        2 -> 1.5f
        3 -> 2f
        4 -> 3f
        5 -> 4f
        else -> 1f
    }
    var addDuration = 0
    // Pauses count only when the voice supports them and each pause has a positive duration and
    // non-negative index. Each such duration is multiplied by 1000 before it is added.
    if (isSupportPause()) {
        subLayer.text?.symbol?.voicePauseSymbols?.forEach {
            if (it.duration > 0 && it.index >= 0) {
                addDuration += (it.duration * 1000).toInt()
            }
        }
    }
    // For example, 10 characters with an estimate of 200 and speechRate 1 (1.25x) give 1600, and a
    // 0.5 pause adds 500, for 2100.
    return (text.length * talkingSpeedEstimation / voiceSpeed + addDuration).toLong()
}

/**
 * Rounds milliseconds up to whole seconds: 1000 gives 1, 1001 gives 2, and 0 gives 0.
 */
fun SceneEntity.getVideoDurationSceond(duration: Long) = when (duration % 1000L == 0L) {
    true -> (duration / 1000L).toInt()
    else -> (duration / 1000L + 1L).toInt()
}
