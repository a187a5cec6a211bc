package com.belrofen.video.module.common.ui.script

import androidx.lifecycle.lifecycleScope
import com.belrofen.video.module.common.base.BaseActivity
import com.belrofen.video.module.common.http.RetrofitClient
import com.belrofen.video.module.common.omp.MakeAnswerGPTBody
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException

/** AI script calls made for a screen, in its lifecycle scope. */
class AIScriptHelper(private val activity: BaseActivity) {
    private val api by lazy { RetrofitClient.create(AIScriptApi::class.java) }

    /**
     * Sends [content] to be translated into [languageCode] and polls the task every second until it
     * is no longer translating; [onResult] gets the result, or null and why it failed.
     */
    fun generateTranslateScript(
        content: String,
        languageCode: String,
        onResult: (TranslateResult?, String) -> Unit
    ): Job = activity.lifecycleScope.launch {
        val result = try {
            val taskId = api.translate(TranslateReq(content, languageCode))?.taskId
            if (taskId.isNullOrEmpty()) null else {
                var answer = api.getTranslateResult(taskId)
                while (answer != null && answer.isGenerating) {
                    delay(1000)
                    answer = api.getTranslateResult(taskId)
                }
                answer
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            onResult(null, e.message ?: "translate request failed")
            return@launch
        }
        onResult(result, if (result == null) "translate task missing" else "")
    }

    /**
     * Sends [prompt] (a style's template filled with the script) to be written and polls the task
     * every second until it is no longer generating; [onResult] gets the result, or null and why it
     * failed.
     */
    fun generateAiScript(
        prompt: String,
        onResult: (GPTResultEntity?, String) -> Unit
    ): Job = activity.lifecycleScope.launch {
        val result = try {
            val taskId = api.postAnswerGPT(MakeAnswerGPTBody(prompt))?.task_id
            if (taskId.isNullOrEmpty()) null else {
                var answer = api.getGPTResult(taskId)
                while (answer != null && answer.isGenerating()) {
                    delay(1000)
                    answer = api.getGPTResult(taskId)
                }
                answer
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            onResult(null, e.message ?: "script request failed")
            return@launch
        }
        onResult(result, if (result == null) "script task missing" else "")
    }
}
