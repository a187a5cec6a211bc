package com.belrofen.video.module.edit.api

import com.belrofen.video.module.common.http.RetrofitClient
import com.belrofen.video.module.common.omp.ResourceMusicPageBody
import com.belrofen.video.module.common.omp.ResourceVo
import com.belrofen.video.module.edit.models.CheckText
import com.belrofen.video.module.edit.models.CheckTextBody
import com.belrofen.video.module.edit.models.SaveTalkingPhotoPictureInfo
import com.belrofen.video.module.edit.models.TalkingPhotoPictureInfoBody
import com.belrofen.video.module.edit.models.TalkingPhotoPicturePageInfo
import com.belrofen.video.module.common.entity.STTBody
import com.belrofen.video.module.common.entity.STTResultEntity
import com.belrofen.video.module.edit.ui.preview.entity.CutoutTask
import com.belrofen.video.module.edit.ui.preview.entity.CutoutTaskResult
import com.belrofen.video.module.edit.ui.preview.entity.RequestCutoutEntityTask
import com.belrofen.video.module.edit.ui.preview.vm.TTSRepository
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/** The editor's server calls (here: the user's talking photos). */
interface EditApi {
    /** Records an uploaded talking photo; answers its task id. */
    @POST("https://api.example/v1/bbao/talking-photo")
    suspend fun saveTalkingPhoto(@Body body: SaveTalkingPhotoPictureInfo): String

    /** Stores the face detection results of the talking photo [taskId]. */
    @PUT("https://api.example/v1/bbao/talking-photo/{taskId}")
    suspend fun updateTalkingPhoto(@Path("taskId") taskId: String, @Body body: TalkingPhotoPictureInfoBody): Any?

    /** A page of the user's talking photos with one of the [status] values (comma-joined). */
    @GET("https://api.example/v1/bbao/talking-photos")
    suspend fun getMyTalkingPhotoList(
        @Query("page") page: Int,
        @Query("per_page") perPage: Int,
        @Query("status") status: String,
        @Query("type") type: String,
    ): TalkingPhotoPicturePageInfo

    /** Deletes the user's talking photo [id]. */
    @DELETE("https://api.example/v1/bbao/talking-photo/{id}")
    suspend fun deleteMyTalkingPhoto(@Path("id") id: Long): Any?

    /** A page of the online music library (its category [ResourceMusicPageBody.category_id]). */
    @POST("v1/dispatch/resource/music")
    suspend fun getMusicList(@Body body: ResourceMusicPageBody = ResourceMusicPageBody()): ResourceVo

    // --- speech: text to speech, speech to subtitles ---

    /** Speaks a text with a voice; answers the speech's address, length and subtitle lines. */
    @POST("https://api.example/v1/bbao/tts")
    suspend fun postTTS(@Body key: TTSRepository.Key): TTSRepository.TTSResult

    /** Starts recognising the speech of a drive file; answers the task. */
    @POST("https://api.example/v1/bbao/stt")
    suspend fun postSTTTask(@Body body: STTBody): STTResultEntity

    /** The recognition task's state and, once done, its subtitle lines. */
    @GET("https://api.example/v1/bbao/stt/{taskId}")
    suspend fun getSTTResult(@Path("taskId") taskId: String): STTResultEntity

    /** Checks a script for words a video may not say: its code (3 illegal) and those words. */
    @POST("https://api.example/v1/bbao/text/check")
    suspend fun checkText(@Body body: CheckTextBody): CheckText

    // --- picture cutout: the background of a picture removed ---

    /** Starts removing the background of the pictures of [body]; answers the task. */
    @POST("https://api.example/v1/bbao/cutout")
    suspend fun cutout(@Query("uid") uid: String, @Body body: RequestCutoutEntityTask): CutoutTask

    /** The cutout task's state and, once done, its pictures. */
    @GET("https://api.example/v1/bbao/cutout/{taskId}")
    suspend fun queryCutoutTaskResult(@Path("taskId") taskId: String, @Query("uid") uid: String): CutoutTaskResult

    companion object {
        fun create(): EditApi = RetrofitClient.create(EditApi::class.java)
    }
}
