/*
 * Content checks run on the server. Text and picture checks answer a DetectResult in the same
 * call. A video check answers only a DetectTask, whose taskId is then passed to detectResult;
 * status 0 there means the check is still running.
 */
package com.belrofen.video.module.common.api

import com.belrofen.video.module.common.entity.DetectImageBody
import com.belrofen.video.module.common.entity.DetectTextBody
import com.belrofen.video.module.common.entity.DetectVideoBody
import com.belrofen.video.module.common.http.RetrofitClient
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/** The server's content checks (texts, pictures, videos) before they go into a video. */
interface NonComplianceDetectApi {
    @POST("https://api.example/v1/bbao/detect/image")
    suspend fun detectImage(@Body body: DetectImageBody): DetectResult

    @POST("https://api.example/v1/bbao/detect/text")
    suspend fun detectText(@Body body: DetectTextBody): DetectResult

    /**
     * Answers a task, not a verdict; the verdict comes from detectResult.
     */
    @POST("https://api.example/v1/bbao/detect/video")
    suspend fun detectVideo(@Body body: DetectVideoBody): DetectTask

    /**
     * taskId fills the {taskId} path segment of the result request.
     */
    @GET("https://api.example/v1/bbao/detect/result/{taskId}")
    suspend fun detectResult(@Path("taskId") taskId: String): DetectResult

    companion object {
        fun create(): NonComplianceDetectApi = RetrofitClient.create(NonComplianceDetectApi::class.java)
    }
}

/** A check's answer: status 0 still checking, 1 compliant, 2 not compliant. */
data class DetectResult(val status: Int = 0) {
    /**
     * Since every field has a default, an answer without status keeps 0 and reads as still
     * checking.
     */
    val isDetecting get() = status == 0
    /**
     * Only status 2 counts as non-compliant; any value other than 0 and 2 is neither detecting nor
     * non-compliant.
     */
    val isNonCompliance get() = status == 2
}

data class DetectTask(val taskId: String = "")
