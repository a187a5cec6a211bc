/*
 * Declares the Retrofit suspend calls for AI portrait tasks, the portrait template list and the
 * user's uploaded files. Each endpoint uses an absolute URL, so Retrofit ignores the client's base
 * URL for these calls. Requests must run inside a coroutine, and Gson maps the bodies to and from
 * the entity classes.
 */
package com.belrofen.video.module.main.v2.ai_portrait.api

import com.belrofen.video.module.common.http.RetrofitClient
import com.belrofen.video.module.main.v2.ai_portrait.entity.AIPortraitCategory
import com.belrofen.video.module.main.v2.ai_portrait.entity.AIPortraitTaskBody
import com.belrofen.video.module.main.v2.ai_portrait.entity.UploadHistory
import com.belrofen.video.module.main.v2.ai_portrait.entity.UploadHistoryResp
import com.belrofen.video.module.main.v2.ai_portrait.entity.UserUploadPageInfo

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface AIPortraitApi {

    /**
     * The reply is read as an untyped map, so callers must pull out fields by key and cast them.
     */
    @POST(value = "https://api.example/v1/bbao/images")
    suspend fun createAIPortraitTask(
        @Body body: AIPortraitTaskBody,
    ): Map<String, Any>

    @GET(value = "https://api.example/v1/bbao/images/portrait/list")
    suspend fun getPortraitList(): List<AIPortraitCategory>

    @POST(value = "https://api.example/v1/bbao/user/cloud_file")
    suspend fun recordUploadHistory(
        @Body uploadHistory: UploadHistory,
    ): UploadHistoryResp

    /**
     * Calls with no arguments ask for page 1, limit 99999 and feature_mod 3. Each value is sent as
     * a query parameter.
     */
    @GET(value = "https://api.example/v1/bbao/user/file")
    suspend fun getUploadHistories(
        @Query("page") page: Int = 1,
        @Query("limit") limit: Int = 99999,
        @Query("feature_mod") featureMod: Int = 3,
    ): UserUploadPageInfo

    /**
     * The id fills the {id} segment of the path. For example, id 42 makes the request path end in
     * /file/42.
     */
    @DELETE(value = "https://api.example/v1/bbao/user/file/{id}")
    suspend fun deleteUploadHistory(
        @Path("id") id: Long,
    ): Any

    companion object {
        /**
         * Each call builds a new proxy through RetrofitClient.
         */
        fun create(): AIPortraitApi {
            return RetrofitClient.create(AIPortraitApi::class.java)
        }
    }
}
