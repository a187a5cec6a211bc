/*
 * Suspend Retrofit endpoints for the signed-in user's projects and made videos: paged lists,
 * update and delete, plus creating a project, starting a video task and reading one video back.
 * Every path is an absolute URL, so Retrofit ignores the client's base URL for these calls; ids go
 * into the path and paging into the query.
 */
package com.belrofen.video.module.common.creative

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The signed-in user's projects and made videos, paged.
 */
interface CreativeApi {

    /**
     * page and perPage go unchanged into the query as page and per_page.
     */
    @GET("https://api.example/v1/bbao/projects")
    suspend fun projectList(@Query("page") page: Int, @Query("per_page") perPage: Int): ProjectNodePage

    /**
     * Sends every field of ProjectModifyBody as the JSON body of the PUT.
     */
    @PUT("https://api.example/v1/bbao/project/{id}")
    suspend fun projectModify(@Path("id") id: Long, @Body body: ProjectModifyBody): ProjectNode

    @DELETE("https://api.example/v1/bbao/project/{id}")
    suspend fun projectRemove(@Path("id") id: Long): ProjectNode

    @GET("https://api.example/v1/bbao/videos")
    suspend fun videoList(@Query("page") page: Int, @Query("per_page") perPage: Int): VideoListEntity

    @DELETE("https://api.example/v1/bbao/video/{id}")
    suspend fun videoRemove(@Path("id") id: Long): VideoListNode

    // --- editor: a new project, and its video task ---

    @POST("https://api.example/v1/bbao/project")
    suspend fun projectCreate(@Body body: ProjectModifyBody): ProjectNode

    @POST("https://api.example/v1/bbao/video")
    suspend fun videoCreate(@Body body: VideoCreateBody): VideoListNode

    @GET("https://api.example/v1/bbao/video/{id}")
    suspend fun videoDetail(@Path("id") id: Long): VideoListNode
}

/** A video task: the project (its saved files) to render, as [ProjectModifyBody] says them. */
data class VideoCreateBody(
    val project_id: Long,
    val title: String,
    val desc_file_id: String,
    val duration: Long,
    val video_type: Int,
    val check_text: Boolean,
)
