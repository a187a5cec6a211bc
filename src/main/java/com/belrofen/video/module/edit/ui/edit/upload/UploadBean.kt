package com.belrofen.video.module.edit.ui.edit.upload

import java.io.Serializable

/**
 * Serializable upload request pairing a token of any type with the local file path.
 */
data class UploadBean<T>(
    val token: T,
    val path: String,
    val fileName: String?,
    val cloudId: String = "",
    val oldFileId: String? = null,
    val isVideo: Boolean
) : Serializable
