/*
 * Server face detection, one pair of calls for a single picture and one for a group. Each pair is
 * a POST that creates a task and a GET that reads that task's result by taskId. All are suspend
 * functions on the instance create builds.
 */
package com.belrofen.video.module.common.api

import com.belrofen.video.module.common.entity.FaceDetectTaskEntity
import com.belrofen.video.module.common.entity.FaceDetectionReq
import com.belrofen.video.module.common.entity.GroupFaceDetectionReq
import com.belrofen.video.module.common.entity.GroupFaceDetectionResult
import com.belrofen.video.module.common.http.RetrofitClient
import com.belrofen.video.module.edit.models.FaceDetectionResult
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Face detection on the server: a task is created for a picture, then its result is polled until
 * it is no longer detecting.
 */
interface FaceDetectApi {
    /**
     * Creates a single-picture detection task; faceDetectionResult then takes the task's id in its
     * path.
     */
    @POST("https://api.example/v1/face-detection/task")
    suspend fun faceDetectionTask(@Body body: FaceDetectionReq): FaceDetectTaskEntity

    /**
     * taskId fills the {taskId} path segment; Retrofit URL-encodes it.
     */
    @GET("https://api.example/v1/face-detection/task/{taskId}")
    suspend fun faceDetectionResult(@Path("taskId") taskId: String): FaceDetectionResult

    /**
     * Group variant of the task creation; its result is read with groupFaceDetectionResult and
     * answers a GroupFaceDetectionResult.
     */
    @POST("https://api.example/v1/face-detection/group-task")
    suspend fun groupFaceDetectionTask(@Body body: GroupFaceDetectionReq): FaceDetectTaskEntity

    @GET("https://api.example/v1/face-detection/group-task/{taskId}")
    suspend fun groupFaceDetectionResult(@Path("taskId") taskId: String): GroupFaceDetectionResult

    companion object {
        fun create(): FaceDetectApi = RetrofitClient.create(FaceDetectApi::class.java)
    }
}
