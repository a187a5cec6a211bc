/*
 * Prepares local media for upload. toPngOrJpg re-encodes an image whose MIME type is outside an
 * allowed list into a JPEG copy under the temp folder. getSize reports the width and height of an
 * image or video as it is displayed, swapping the two when the file is rotated by 90 or 270
 * degrees. The two functions share no state.
 */
package com.belrofen.video.module.edit.ui.edit.upload

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Size
import com.belrofen.video.module.common.file.AppFileProvider
import com.belrofen.video.module.common.file.FolderName
import com.ws.libs.utils.BitmapUtils
import com.ws.libs.utils.FileUtils
import com.ws.libs.utils.MediaUtils
import java.io.File

object UploadUnit {
    fun toPngOrJpg(
        path: String,
        supportMines: List<String> = listOf("image/jpeg", "image/jpg", "image/png"),
    ): String {
        var realPath: String = path
        if (FileUtils.isImage(File(path)) && !supportMines.contains(FileUtils.getMimeType(path))) {
            // The nanoTime name gives each conversion its own file; for example, a WebP photo
            // becomes Temp/<nanos>.jpg, written at quality 100.
            val targetFile = File("${AppFileProvider.get(FolderName.Temp)}/${System.nanoTime()}.jpg")
            // If decoding returns null or the write fails, realPath is left unchanged and the
            // original path is returned.
            BitmapFactory.decodeFile(path)?.let { bitmap ->
                if (FileUtils.writeBitmap(
                        targetFile,
                        bitmap,
                        Bitmap.CompressFormat.JPEG,
                        100
                    )
                ) {
                    realPath = targetFile.absolutePath
                }
            }
        }
        return realPath
    }

    suspend fun getSize(path: String): Size {
        val file = File(path)
        return if (FileUtils.isImage(File(path))) {
            val option = BitmapFactory.Options()
            // A bounds-only decode fills outWidth and outHeight without allocating pixels.
            option.inJustDecodeBounds = true
            BitmapFactory.decodeFile(file.absolutePath, option)
            val degree = BitmapUtils.readPictureDegree(path)
            // For example, a stored 4000x3000 image whose degree reads 90 yields Size(3000, 4000).
            if (degree == 90 || degree == 270) {
                Size(option.outHeight, option.outWidth)
            } else {
                Size(option.outWidth, option.outHeight)
            }
        } else {
            val size = MediaUtils.getVideoSize(path)
            val rotation = MediaUtils.getVideoRotation(path)
            if (rotation == 90 || rotation == 270) {
                Size(size.height, size.width)
            } else {
                Size(size.width, size.height)
            }
        }
    }


}
