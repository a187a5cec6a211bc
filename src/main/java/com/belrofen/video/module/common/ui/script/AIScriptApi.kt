/*
 * Declares Retrofit endpoints for marketing GPT text, AI scripts and translation. POST calls
 * submit request bodies, and GET calls fetch results by task id, passed either as a query or as a
 * path segment. The absolute URLs in the annotations override any base URL.
 */
package com.belrofen.video.module.common.ui.script

import com.belrofen.video.module.common.omp.MakeAnswerGPTBody
import com.belrofen.video.module.common.omp.MakeGPTBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit's create supplies the implementation. Every method suspends, so it must be called from
 * a coroutine or from another suspend function.
 */
interface AIScriptApi {

    @POST("https://api.example/v1/bbao/marketing-gpt")
    suspend fun postMakeGPT(@Body body: MakeGPTBody): MakeGPTEntity?

    @POST("https://api.example/v1/bbao/marketing-gpt-global-v2")
    suspend fun postAnswerGPT(@Body body: MakeAnswerGPTBody): MakeGPTEntity?

    @POST("https://api.example/v1/bbao/gpt-ai-script")
    suspend fun gptAiScript(@Body body: GptAIScriptBody): MakeGPTEntity?

    @GET("https://api.example/v1/bbao/marketing-gpt-result")
    suspend fun getGPTResult(@Query("task_id") taskId:String): GPTResultEntity?

    @GET("https://api.example/v1/bbao/gpt-ai-scripts/{taskId}")
    suspend fun queryGptAIScriptResult(@Path("taskId") taskId:String): GPTResultEntity?

    //通用文本翻译
    @POST("https://api.example/v1/bbao/translate")
    suspend fun translate(@Body  body: TranslateReq): TranslateResp?

    @GET("https://api.example/v1/bbao/translate/{taskId}")
    suspend fun getTranslateResult(@Path("taskId") taskId:String): TranslateResult?

}
