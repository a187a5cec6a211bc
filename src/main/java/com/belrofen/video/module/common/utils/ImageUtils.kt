package com.belrofen.video.module.common.utils

import android.util.Base64
import android.util.Size
import com.belrofen.video.module.common.file.AppFileProvider
import com.belrofen.video.module.common.file.FolderName
import com.ws.libs.utils.BitmapUtils
import com.ws.libs.utils.FileUtils
import java.io.File

object ImageUtils {
    /**
     * A copy of the picture in the temp folder that fits [maxWidth] x [maxHeight] (either way
     * round), scaled down when larger, with its size; null when it is not a readable picture.
     */
    fun getTransformSize(originFile: String, maxWidth: Int, maxHeight: Int): Pair<String, Size>? {
        val bounds = BitmapUtils.getBitmapOption(originFile) ?: return null
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return null
        val ext = FileUtils.getFileSuffix(originFile) ?: "jpg"
        val target = File(AppFileProvider.get(FolderName.Temp), "transform_${System.nanoTime()}.$ext").path
        val longSide = maxOf(bounds.outWidth, bounds.outHeight)
        val shortSide = minOf(bounds.outWidth, bounds.outHeight)
        val maxLong = maxOf(maxWidth, maxHeight)
        val maxShort = minOf(maxWidth, maxHeight)
        val ok = if (longSide <= maxLong && shortSide <= maxShort) {
            FileUtils.copyFile(originFile, target)
        } else {
            val scale = minOf(maxLong.toFloat() / longSide, maxShort.toFloat() / shortSide)
            BitmapUtils.compressBitmapAndSave(originFile, target, (longSide * scale).toInt())
        }
        if (!ok) return null
        val out = BitmapUtils.getBitmapOption(target) ?: return null
        return target to Size(out.outWidth, out.outHeight)
    }

    /**
     * Writes the Base64 picture [base64] to a file of the temp folder and gives [callback] its
     * path, or null when it isn't Base64 or can't be written.
     */
    fun saveImgToLocal(base64: String?, callback: (String?) -> Unit) {
        val path = runCatching {
            val bytes = Base64.decode(base64.orEmpty(), Base64.DEFAULT)
            if (bytes.isEmpty()) return@runCatching null
            val file = File(AppFileProvider.get(FolderName.Temp), "img_${System.nanoTime()}.png")
            file.writeBytes(bytes)
            file.path
        }.getOrNull()
        callback(path)
    }
}
