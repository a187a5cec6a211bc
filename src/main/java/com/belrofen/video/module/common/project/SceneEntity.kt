package com.belrofen.video.module.common.project

import java.io.Serializable

/** One scene: its layers bottom to top, the dub that speaks its subtitle, or the user's own voice. */
class SceneEntity(
    var type: String? = "common",
    var visible: Boolean = true,
) : Serializable {
    var layers: MutableList<LayerEntity> = mutableListOf()
    var voice: VoiceEntity? = null
    var userVoice: UserVoiceEntity? = null
    /** Speech length (ms) of the subtitle as last measured by text to speech; 0 = not measured. */
    var tempTtsDuration: Long = 0

    /** The scene's drawn cover (a local file path); not saved. */
    @Transient
    var coverFile: String? = null
}

/** The text-to-speech voice of a scene. */
class VoiceEntity(
    var resourceId: String? = null,
    var voiceCode: String? = null,
    var langCode: String? = null,
    var talkingSpeedEstimation: Float? = null,
    var speechRate: Int? = 0,
    var volume: Float? = 1f,
    var pitchRate: Int? = 0,
    var voiceStyle: String? = null,
    var platformId: Int? = 0,
    var voicePauseSupport: Boolean = false,
    var modelId: String? = null,
) : Serializable

/** A voice recorded or uploaded by the user for a scene, with its subtitles (srt). */
class UserVoiceEntity(
    var resource: ResourceEntity? = null,
    var srtFileString: String? = null,
) : Serializable

/** A dub chosen for one scene or all: the voice resource, its TTS id and settings. */
data class Dub(
    val dubId: String,
    val ttsId: String?,
    val langCode: String?,
    val talkingSpeedEstimation: Float?,
    val speechRate: Int? = 0,
    val volume: Float? = 1f,
    val pitchRate: Int? = 0,
    val voiceStyle: String? = null,
    val platformId: Int? = 0,
) : Serializable
