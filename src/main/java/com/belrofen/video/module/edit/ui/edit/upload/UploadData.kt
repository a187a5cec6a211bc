/*
 * Describes one uploaded media item with its size, type, optional cover and old file ids, and
 * timings; only duration can change after creation.
 */
package com.belrofen.video.module.edit.ui.edit.upload

data class UploadData(
    val id: String,
    val name: String,
    val path: String,
    val width: Int,
    val height: Int,
    val type: String,
    val coverId: String? = null,
    val oldFileId: String? = null,
    var duration: Long = 0L,
    val taskDuration: Long = 0L,
) {
    companion object {
        const val TYPE_VIDEO = "video"
        const val TYPE_IMAGE = "image"
    }
}
