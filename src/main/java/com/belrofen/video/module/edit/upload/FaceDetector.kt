package com.belrofen.video.module.edit.upload

/**
 * One face detection of a chain: each detector runs on the picture and hands it to the next one
 * in [executeFaceDetect]'s list.
 */
interface FaceDetector {

    suspend fun executeFaceDetect(
        faceDetectType: String?,
        path: String,
        index: Int,
        detectors: List<FaceDetector>,
        useTask: Boolean,
        userRoleList: List<String?>?,
        reportType: String? = null,
        tracker: UploadEventTracker? = null,
        errorCallback: ((errorUnit: Exception) -> Unit)? = null,
        progressCallback: (suspend (index: Int, isFinish: Boolean, result: ResultWrapper) -> Unit)? = null
    )

    fun getFaceDetectResult(faceDetectType: String): Result?

    /** One detection's outcome: [status] 2 done, 3 failed. */
    class Result(
        val faceDetectType: String,
        val status: Int,
        val errorCode: String? = null,
        val errorReason: String? = null,
        val errorResId: Int? = null,
    )

    /** The outcomes for one picture and the file that was prepared for upload. */
    class ResultWrapper(
        val results: List<Result>,
        val path: String,
        val uploadPath: String,
        val uploadFileName: String,
        val width: Int,
        val height: Int,
        val fileSize: Long,
        val fileExt: String,
    )
}

/** Reports a detection chain's results. */
interface UploadEventTracker {
    fun trackDetectResultEvent(index: Int, reportType: String?, result: FaceDetector.ResultWrapper)
}
