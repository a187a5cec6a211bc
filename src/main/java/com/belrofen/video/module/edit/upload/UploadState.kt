/*
 * Sealed set of upload progress and outcome states, so a when over it can be exhaustive; only
 * Success, Failure, Uploading and UploadViolation carry data.
 */
package com.belrofen.video.module.edit.upload

import kotlinx.coroutines.Job

sealed class UploadState {

    object PrePickStart : UploadState()
    object PrePickEnd : UploadState()
    object NotFoundFace : UploadState()

    /**
     * 敏感内容拦截。[type] 为违规类型。
     */
    class UploadViolation(val type: com.belrofen.video.module.edit.upload.ViolationType) :
        UploadState()

    data class Success(
        val result: UploadResult,
    ) : UploadState()

    data class Failure(
        val error: Throwable?,
    ) : UploadState()

    object Cancelled : UploadState()

    /**
     * The optional Job, null by default, gives a holder of this state a handle on the running
     * upload work.
     */
    data class Uploading(
        val phase: UploadPhase,
        val filePath: String,
        val job: Job? = null,
    ) : UploadState()
}
