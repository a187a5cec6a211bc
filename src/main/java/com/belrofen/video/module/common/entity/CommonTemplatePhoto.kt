package com.belrofen.video.module.common.entity

/** What a common template photo record keeps beside the file. */
data class CommonTemplatePhotoHistoryItemExtend(
    val coverWidth: Int,
    val coverHeight: Int,
    val gender: String?,
    val hw: Int?,
    val self: Int?,
    val isAnimal: Boolean,
)

/** A new common template photo record for the drive file [file_id]; [open_face_feature] 1 checks faces. */
data class CommonTemplatePhotoSaveBody(
    val companyName: String?,
    val file_id: String,
    val info: String,
    val name: String,
    val open_face_feature: Int,
    val source: Int,
    val extend: String?,
)

data class CommonTemplatePhotoSaveResp(val task_id: String? = null)

/** A home category's input rules: pictures are scaled to at most [max_border] px a side. */
data class HomeCategoryInputs(val max_border: Int = 1920) : java.io.Serializable
