/*
 * Models an upload outcome as one of two cases. Success carries optional identifiers and metadata
 * plus a required job id and file path. Failure carries the path, an optional tag and the thrown
 * error.
 */
package com.belrofen.video.module.edit.upload

sealed class UploadResult {
    data class Success(
        val fileId: String? = null,
        val ossLink: String? = null,
        val assetId: Long? = null,
        val imageType: String? = null,
        val taskId: String? = null,
        val uploadFilePath: String,
        val fileName: String? = null,
        val cloudName: String? = null,
        val width: Int = 0,
        val height: Int = 0,
        val gender: String? = null,
        val tag: String? = null,
        val jobId: String,
    ) : UploadResult() {
        /**
         * Chooses the reference by imageType: "oss" returns ossLink, and any other value,
         * including null, returns fileId. Either result can be null.
         */
        val file: String?
            get() {
                return when (imageType) {
                    "oss" -> {
                        ossLink
                    }

                    else -> fileId
                }
            }
    }

    data class Failure(
        val uploadFilePath: String,
        val tag: String? = null,
        val error: Throwable,
    ) : UploadResult()
}
