/*
 * Carries one media item's upload through its steps: the item, config, tracker and callbacks are
 * fixed, while ids, links, naming, size, job and face-detection results are vars set along the
 * way.
 */
package com.belrofen.video.module.edit.upload

import com.belrofen.video.module.edit.upload.handler.FaceDetectResult
import kotlinx.coroutines.Job

data class UploadContext(
    val functionName: String,
    val mediaItem: MediaItem,
    val config: LocalValidationConfig? = null,
    val eventTracker: EventTracker? = null,
    val uploadData: UploadCallback? = null,
    var tag: String? = null,
    var fileId: String? = null,
    var assetId: Long? = null,
    var taskId: String? = null,
    var ossLink: String? = null,
    var fileName: String? = null,
    var cloudName: String? = null,
    var fileExt: String? = null,
    var width: Int = 0,
    var height: Int = 0,

    val featureMode: Int? = null,
    var uploadFilePath: String? = null,
    val faceDetectTypes: List<String>? = null,
    var faceDetectResults: List<FaceDetectResult>? = null,

    var job: Job? = null,
    val onState: ((UploadState) -> Unit)? = null,
) {

    // 1 when the detector reported result 2, 0 for any other result, null when the type was not detected
    fun getFaceDetectResult(faceDetectType: String): Int? {
        // Only the first entry with a matching type counts, so later duplicates are ignored.
        val detectResult = faceDetectResults?.firstOrNull { it.faceDetectType == faceDetectType }
        return if (detectResult != null) if (detectResult.result == 2) 1 else 0 else null
    }

    /**
     * Falls back to the media item's own path when uploadFilePath is null or empty; an empty
     * string yields mediaItem.filePath.
     */
    val workingPath: String
        get() = uploadFilePath?.takeIf { it.isNotEmpty() } ?: mediaItem.filePath
}
