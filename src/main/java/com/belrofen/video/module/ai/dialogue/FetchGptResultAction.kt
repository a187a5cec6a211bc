/*
 * Repeatedly asks the processor's dialogue API for one task's GPT result, suspending between
 * checks, and returns the first result that no longer reports it is generating.
 */
package com.belrofen.video.module.ai.dialogue

import com.belrofen.video.module.ai.dialogue.model.GPTResult
import com.belrofen.video.module.ai.dialogue.model.GPTTaskResult
import kotlinx.coroutines.delay

internal class FetchGptResultAction(
    private val processor: AiDialogueTaskProcessor,
    private val gptTaskResult: GPTTaskResult
) {
    // Polls the result every two seconds until generation has finished
    suspend fun execute(): GPTResult {
        var gptResult: GPTResult
        do {
            // taskId must be non-null before execute is called, or the first check throws
            // NullPointerException.
            gptResult = processor.aiDialogueApi.checkGPTResult(gptTaskResult.taskId!!)
            delay(2000)
        } while (gptResult.isGenerating)
        return gptResult
    }
}
