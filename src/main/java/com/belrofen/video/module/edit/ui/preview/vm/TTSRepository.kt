package com.belrofen.video.module.edit.ui.preview.vm

import com.belrofen.video.module.common.file.AppFileProvider
import com.belrofen.video.module.common.file.FolderName
import com.belrofen.video.module.common.helper.OkHttpDownloadHelper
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
        val key = scene.ttsKey() ?: return scene.ttsDurationMs
        return runCatching { getTTS(key).duration }.getOrElse { scene.ttsDurationMs }
    }

    /**
     * The scene's script spoken by its voice, fetched into a local file (with its subtitle lines
     * and length); empty when the scene has no voice or no script.
     */
    suspend fun getSceneTTS(scene: SceneEntity): SceneTTS {
        val key = scene.ttsKey() ?: return SceneTTS.empty(scene)
        val tts = getTTS(key)
        var path: String? = null
        OkHttpDownloadHelper.download(tts.url, AppFileProvider.get(FolderName.Temp), tts.url.substringAfterLast('/'), { _, _ -> }) { _, p -> path = p }
        return SceneTTS(scene, listOf(TTSLocalInfo(path ?: error("speech not fetched"), key.content, 0, tts.srt.orEmpty())), tts.duration)
    }

    private fun SceneEntity.ttsKey(): Key? {
        val voice = voice ?: return null
        val text = getTextData().takeIf { it.isNotBlank() } ?: return null
        return Key(text, voice.voiceCode, voice.langCode, voice.voiceStyle, voice.platformId?.toString(), voice.modelId, null)
    }
}
