package com.belrofen.video.module.edit.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** What a talking photo record keeps beside the file: its size, gender and detection results. */
data class TalkingPhotoPictureInfoExtend(
    val coverWidth: Int,
    val coverHeight: Int,
    val gender: String?,
    val hw: Int?,
    val self: Int?,
)

/** A new talking photo record for the drive file [file_id]. */
data class SaveTalkingPhotoPictureInfo(
    val companyName: String,
    val file_id: String,
    val info: String,
    val feature_mode: Int,
)

/** The face detection results of a record (1 a face was found, 0 none). */
data class TalkingPhotoPictureInfoBody(
    @SerializedName("hw_face_res") val hw: Int?,
    @SerializedName("self_face_res") val self: Int?,
)

/** One of the user's talking photos. */
data class TalkingPhotoPictureInfo(
    val id: Long = 0,
    @SerializedName("task_id") val taskId: String? = null,
    @SerializedName("file_id") val fieldId: String? = null,
    val title: String? = null,
    val gender: String? = null,
    @SerializedName("hw_face_res") val hwFaceRes: Int? = null,
    @SerializedName("self_face_res") val selfFaceRes: Int? = null,
    @SerializedName("extend_info") val extendInfo: String? = null,
    /** The list row kind: 0 a picture, 1 the add button, 256 the page footer (not sent by the server). */
    val itemTy: Int = 0,
) : Serializable {
    /** The picture's width and height from the record's info; null when it has none. */
    val size: Pair<Int, Int>?
        get() = runCatching {
            val extend = com.google.gson.Gson().fromJson(extendInfo, TalkingPhotoPictureInfoExtend::class.java)
            extend.coverWidth to extend.coverHeight
        }.getOrNull()
}

/** A page of talking photos. */
data class TalkingPhotoPicturePageInfo(val list: List<TalkingPhotoPictureInfo>? = null) : Serializable
