/*
 * Retrofit interface that starts an AI filter task: the request goes as the POST body, and the
 * call suspends until the AIPhotoTaskResp arrives.
 */
package com.belrofen.video.module.main.v2.ai_photo.api

import com.belrofen.video.module.common.http.RetrofitClient
import com.belrofen.video.module.main.v2.ai_photo.entity.AIFilterTaskReq
import com.belrofen.video.module.main.v2.ai_photo.entity.AIPhotoTaskResp
import retrofit2.http.Body
import retrofit2.http.POST

/** The AI photo server: filter tasks on an uploaded photo. */
interface AIPhotoApi {

    /**
     * An absolute URL, so Retrofit ignores the client's base URL for this call.
     */
    @POST("https://api.example/v1/bbao/images")
    suspend fun createAIFilterTask(@Body body: AIFilterTaskReq): AIPhotoTaskResp

    companion object {
        fun create(): AIPhotoApi = RetrofitClient.create(AIPhotoApi::class.java)
    }
}
