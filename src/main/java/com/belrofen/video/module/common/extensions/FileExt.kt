/*
 * Builds a file name for a media path by keeping the name without its suffix and choosing an
 * extension from the path and its MIME type.
 */
package com.belrofen.video.module.common.extensions

import com.ws.libs.utils.FileUtils
import java.io.File

fun fixWesFileName(path: String): String {
    val mimeType = FileUtils.getMimeType(path)
    val fileName = FileUtils.getFileName(path)
    // With no MIME type, only .mp4, .webm, .mov or .avi in the name counts as video; with a MIME
    // type, anything FileUtils.isImage rejects counts as video.
    val isVideo = if (mimeType.isEmpty()) {
        fileName?.let {
            (it.contains(".mp4", true) || it.contains(".webm", true) || it.contains(".mov", true) || it.contains(".avi", true))
        } ?: false
    } else {
        !FileUtils.isImage(File(path))
    }
    val extension = if (isVideo){
        when {
            fileName == null -> "mp4"
            fileName.contains(".webm", true) -> "webm"
            fileName.contains(".mov", true) -> "mov"
            fileName.contains(".avi", true) -> "avi"
            else -> "mp4"
        }
    } else {
        // Any other image extension becomes "png", so ".jpeg" or ".gif" paths get ".png", while a
        // video named "clip.MOV" gets "mov".
        if (path.endsWith(".png", true) || path.endsWith(".jpg", true) || path.endsWith(".webp", true)){
            FileUtils.getFileExtension(path)
        } else {
            "png"
        }
    }
    return "${FileUtils.getFileNameWithoutSuffix(path)}.$extension"
}
