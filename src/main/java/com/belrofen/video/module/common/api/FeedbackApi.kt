package com.belrofen.video.module.common.api

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * A user's opinion on something the app made, e.g. a like (type 1) or unlike (type 2) of a video.
 */
interface FeedbackApi {

    @POST("https://api.example/v1/bbao/feedback")
    suspend fun feedBack(@Body body: FeedbackInfo): Any?
}

/**
 * category is the comma-joined labels the user ticked; infoId is the rated item's id.
 */
data class FeedbackInfo(
    val content: String,
    val category: String,
    val modelType: Int,
    val type: Int,
    val infoId: Long,
)
