/*
 * Declares the Retrofit endpoints for the AI dialogue feature as suspend functions, so each one
 * must be called from a coroutine. Each annotation carries a full URL, so Retrofit sends the
 * request there and ignores any base URL the client sets. The endpoints cover language checks,
 * video detail and result lookup, config fetch, translate task submission, result checks by task
 * id, project init args and question videos.
 */
package com.belrofen.video.module.ai.dialogue.api

import com.belrofen.video.module.ai.dialogue.model.ConfigList
import com.belrofen.video.module.ai.dialogue.model.GPTResult
import com.belrofen.video.module.ai.dialogue.model.GPTTaskResult
import com.belrofen.video.module.ai.dialogue.model.GptTaskRequest
import com.belrofen.video.module.ai.dialogue.model.ProjectArgsReq
import com.belrofen.video.module.ai.dialogue.model.ProjectArgsResp
import com.belrofen.video.module.ai.dialogue.model.QuestionVideo
import com.belrofen.video.module.ai.dialogue.model.ReqQuestionVideo
import com.belrofen.video.module.common.creative.VideoListNode
import com.belrofen.video.module.edit.models.CheckLanguageBody
import com.belrofen.video.module.edit.models.CheckLanguageResultEntity

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface AiDialogueApi {

    companion object {
        /**
         * This is the default for getConfigInfo's keys query, so callers can leave that argument
         * out.
         */
        const val KEYS = "chat_config"
    }

    @POST("https://api.example/v1/bbao/project/check-language")
    suspend fun checkLanguage(@Body body: CheckLanguageBody): CheckLanguageResultEntity

    /**
     * Retrofit substitutes videoId for {id} in the path.
     */
    @GET("https://api.example/v1/bbao/video/{id}")
    suspend fun videoDetail(@Path("id") videoId: Long): VideoListNode

    //video-result
    @GET("https://api.example/v1/bbao/video-result")
    suspend fun videoResult(@Query("video_id") videoId: Long): Any

    @GET("https://api.example/v1/bbao/config-list")
    suspend fun getConfigInfo(@Query("keys") keys: String = KEYS): ConfigList

    @GET("https://api.example/v1/bbao/marketing-gpt-result")
    suspend fun checkGPTResult(@Query("task_id") taskId: String): GPTResult

    @POST("https://api.example/v1/bbao/gpt-translate")
    suspend fun gptTranslate(@Body req: GptTaskRequest): GPTTaskResult

    @POST("https://api.example/v1/bbao/project/init-args")
    suspend fun getProjectArgs(@Body args: ProjectArgsReq): ProjectArgsResp

    @POST("https://api.example/v1/bbao/project/question-video")
    suspend fun getQuestionVideo(@Body req: ReqQuestionVideo): QuestionVideo
}
