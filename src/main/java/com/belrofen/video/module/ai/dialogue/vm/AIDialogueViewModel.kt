/*
 * Holds the state of the AI dialogue screen. fetchTemplates loads a remote config list and parses
 * the JSON of its "chat_config" entry into ConfigInfo. From that it fills per-gender question
 * templates, a tip matched to the device language and the GPT template, then publishes the config
 * through LiveData, or null on failure. getTemplates and findSelectedQuestId only read the
 * template map, so they give empty results until a fetch succeeds. preview is a suspend call that
 * returns a video preview URL or throws.
 */
package com.belrofen.video.module.ai.dialogue.vm

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.gson.Gson
import com.belrofen.video.module.ai.dialogue.api.AiDialogueApi
import com.belrofen.video.module.ai.dialogue.model.ConfigInfo
import com.belrofen.video.module.ai.dialogue.model.QuestInfo
import com.belrofen.video.module.common.http.RetrofitClient
import com.cydalin.drive.CydalinDriveApi
import com.cydalin.drive.defined.ErrorCode
import com.xiaocydx.sample.launchSafely

import java.util.ArrayList
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AIDialogueViewModel : ViewModel() {
    private val _configInfo = MutableLiveData<ConfigInfo?>()
    val configInfoLiveData: LiveData<ConfigInfo?> = _configInfo

    /**
     * Keyed by gender string and refilled on each successful fetch; an unknown key gets a new
     * empty list from getTemplates.
     */
    private val templates = mutableMapOf<String, List<QuestInfo>>()

    private var tips: String? = null
    var gptTpl: String = ""
    var gender: Int = 2
    var genderStr: String = "female"

    fun getTips(): String? {
        return tips
    }

    fun setTips(tips: String?) {
        this.tips = tips
    }

    fun copyTextToClipboard(context: Context, text: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("ai_dialogue", text))
    }

    fun getTemplates(gender: String): List<QuestInfo> {
        return templates[gender] ?: ArrayList()
    }

    fun fetchTemplates() {
        viewModelScope.launchSafely {
            val api = RetrofitClient.create(AiDialogueApi::class.java)
            try {
                val configList = withContext(Dispatchers.IO) { api.getConfigInfo() }
                val configInfoKv = configList.list.find { it.key == "chat_config" }
                val configInfoKvValue = configInfoKv?.value ?: ""
                // Malformed JSON makes Gson throw, and the catch below turns that into a null
                // config.
                val configInfo = Gson().fromJson(configInfoKvValue, ConfigInfo::class.java)
                templates.clear()
                templates.putAll(configInfo?.questionsV2 ?: mutableMapOf())
                // The language is the bare code, such as "en", so keys like "en_US" or "EN" match;
                // with several matches the map's iteration order decides, and tips becomes null
                // when none match.
                val language = Locale.getDefault().language
                // First tip whose key starts with the device language
                tips = configInfo?.tipsV2?.entries
                    ?.firstNotNullOfOrNull { (key, value) ->
                        value.takeIf { key.startsWith(language, ignoreCase = true) }
                    }
                gptTpl = configInfo?.gptTpl.orEmpty()
                _configInfo.setValue(configInfo)
            } catch (e: java.lang.Exception) {
                // Fields set before the failing step keep their new values; observers only see the
                // null config.
                _configInfo.setValue(null)
            }
        }
    }

    fun findSelectedQuestId(gender: String, inputText: String): QuestInfo? {
        // Exact, case-sensitive match on the question text, returning the first hit, or null when
        // the gender has no templates.
        return templates[gender]?.find { it.question == inputText }
    }

    suspend fun preview(fileID: String):String{
        val checkRep = withContext(Dispatchers.IO) {
            CydalinDriveApi.isBePunished(fileID)
        }
        // The punishment check runs first, so a flagged file fails before any play-info request is
        // made.
        if (checkRep) {
            throw RuntimeException("checkRep error")
        }
        val previewRep = withContext(Dispatchers.Default) {
            CydalinDriveApi.getVideoPreviewPlayInfo(fileID)
        }
        if (previewRep.code != ErrorCode.ERR_OK) {
            throw RuntimeException("get video preview error")
        }
        // Takes the URL of the last transcoding task; a null data, list or URL becomes an empty
        // string, which the check below rejects.
        val previewUrl = previewRep.data?.live_transcoding_task_list?.last()?.url ?: ""
        if (previewUrl.isEmpty()) {
            throw RuntimeException("preview url is empty")
        }
        return previewUrl
    }
}
