package com.belrofen.video.module.common.entity

import com.belrofen.video.module.edit.models.FaceDetectionResult
import com.google.gson.annotations.SerializedName

/** The file a group face detection reads: its size, md5, kind (0 picture) and extension. */
data class GroupFaceDetectionFileInfo(
    @SerializedName("file_size") val fileSize: Long,
    val md5: String,
    @SerializedName("file_type") val fileType: Int,
    val ext: String,
)

/** Detects the faces of the picture at [url] with both detectors ("self" and "hw"). */
data class GroupFaceDetectionReq(val url: String, @SerializedName("file_info") val fileInfo: GroupFaceDetectionFileInfo)

/** Each detector's result; null when the server ran no such detector. */
data class GroupFaceDetectionResult(
    @SerializedName("self") val selfFaceResult: FaceDetectionResult?,
    @SerializedName("hw") val hwFaceResult: FaceDetectionResult?,
)
