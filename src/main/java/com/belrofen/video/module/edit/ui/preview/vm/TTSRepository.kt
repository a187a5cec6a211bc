package com.belrofen.video.module.edit.ui.preview.vm

import com.belrofen.video.module.common.project.SceneEntity
import com.belrofen.video.module.common.project.getTextData
import com.belrofen.video.module.edit.api.EditApi
import com.belrofen.video.module.edit.ex.ttsDurationMs

/** Speech of scene scripts. */
class TTSRepository {
    /** What is spoken, and by which voice. */
    data class Key(
        val content: String,
        val speakerID: String?,
        val speakerLang: String?,
        val voiceStyle: String?,
        val showName: String?,
        val voiceId11labs: String?,
        val voiceId: String?,
    )

    /** The server's speech of a text: where to play it, how long it lasts (ms), its subtitle lines. */
    class TTSResult(val url: String = "", val duration: Long = 0, val srt: List<SrtEntity>? = null)

    private val api by lazy { EditApi.create() }

    suspend fun getTTS(key: Key): TTSResult = api.postTTS(key)

    /** The address of [key]'s speech, for an audition. */
    suspend fun getAudition(key: Key): String = getTTS(key).url

    /**
     * How long the scene's script takes to speak with its voice (ms): the length of its speech
     * made by the server, or the estimate from its text when there is no voice or no answer.
     */
    suspend fun getTempTTSDuration(scene: SceneEntity): Long {
        val voice = scene.voice
        val text = scene.getTextData()
        if (voice == null || text.isBlank()) return scene.ttsDurationMs
        val key = Key(text, voice.voiceCode, voice.langCode, voice.voiceStyle, voice.platformId?.toString(), voice.modelId, null)
        return runCatching { getTTS(key).duration }.getOrElse { scene.ttsDurationMs }
    }
}
