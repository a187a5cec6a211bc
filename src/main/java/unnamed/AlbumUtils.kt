/*
 * Copies an image or video file into the shared DCIM/<package name> album and returns an absolute
 * file path, or null on failure. saveFileToAlbum switches to the IO dispatcher and picks a route
 * by SDK level. Below Q it copies the file directly and asks MediaScannerConnection to index it.
 * From Q on it inserts a MediaStore row built by getFileContentValues, streams the bytes into it,
 * then updates IS_PENDING and broadcasts a scan. Both routes skip copying when a file of the same
 * name and equal length already exists in that folder.
 */
package unnamed

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.annotation.RequiresApi
import java.io.File
import java.io.FileInputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import android.util.Log

/**
 * 系统相册工具类
 */
object AlbumUtils {
    private const val TAG = "AlbumUtils"

    /**
     * Android Q 以后保存到相册参数
     */
    @RequiresApi(Build.VERSION_CODES.Q)
    private fun getFileContentValues(
        context: Context, originFile: File, isVideo: Boolean, timestamp: Long
    ): ContentValues {
        val values = ContentValues()
        // For example, a package com.example.app gives the relative path "DCIM/com.example.app".
        val relativePath = Environment.DIRECTORY_DCIM + File.separator + context.packageName
        if (isVideo) {
            //保存视频
            values.apply {
                put(MediaStore.Images.Media.RELATIVE_PATH, relativePath)
                put(MediaStore.Images.Media.TITLE, originFile.name)
                put(MediaStore.Images.Media.DISPLAY_NAME, originFile.name)
                // Uses contains, not an ending match, so "clip.webm.mp4" is labelled video/webm.
                val mimeType =
                    if (originFile.name.contains(".webm", ignoreCase = true)) "video/webm" else "video/mp4"
                put(MediaStore.Images.Media.MIME_TYPE, mimeType)
                // DATE_TAKEN stays in milliseconds while the two other dates are stored in
                // seconds, so 12345 ms becomes 12.
                put(MediaStore.Images.Media.DATE_TAKEN, timestamp)
                put(MediaStore.Images.Media.DATE_MODIFIED, timestamp / 1000)
                put(MediaStore.Images.Media.DATE_ADDED, timestamp / 1000)
                put(MediaStore.Images.Media.SIZE, originFile.length())
            }
        } else {
            //保存图片
            values.apply {
                put(MediaStore.Images.Media.RELATIVE_PATH, relativePath)
                put(MediaStore.Images.Media.TITLE, originFile.name)
                put(MediaStore.Images.Media.DISPLAY_NAME, originFile.name)
                // Matches are tried in order, and any name without .jpg, .jpeg or .webp, a .gif
                // included, is labelled image/png.
                val mimeType = when {
                    originFile.name.contains(".jpg", ignoreCase = true) -> "image/jpeg"
                    originFile.name.contains(".jpeg", ignoreCase = true) -> "image/jpeg"
                    originFile.name.contains(".webp", ignoreCase = true) -> "image/webp"
                    else -> "image/png"
                }
                put(MediaStore.Images.Media.MIME_TYPE, mimeType)
                put(MediaStore.Images.Media.DATE_TAKEN, timestamp)
                put(MediaStore.Images.Media.DATE_MODIFIED, timestamp / 1000)
                put(MediaStore.Images.Media.DATE_ADDED, timestamp / 1000)
            }
        }
        return values
    }

    private fun getSaveDCIMPath(context: Context): String {
        // Creates the folder when missing; the Q route also calls this to build both its duplicate
        // check and its returned path.
        val dcimDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
        val picDir = File(dcimDir, context.packageName)
        if (!picDir.exists()) picDir.mkdirs()
        return picDir.absolutePath
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    internal fun saveFileToAlbumAfterQ(
        context: Context, filePath: String, isVideo: Boolean
    ): String? {
        try {
            val resolver = context.contentResolver
            val originFile = File(filePath)
            val savePath = File(getSaveDCIMPath(context), originFile.name)
            // Only names and lengths are compared: an existing 2048-byte file with the same name
            // returns at once, without inserting a new row.
            if (savePath.exists() && originFile.length() == savePath.length()) {
                return savePath.absolutePath
            }

            val contentValues = getFileContentValues(
                context, originFile, isVideo,
                System.currentTimeMillis()
            )
            //插入到媒体库
            val uri = if (isVideo) {
                resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, contentValues)
            } else {
                resolver.insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues
                )
            }
            if (uri == null) return null
            val out = resolver.openOutputStream(uri) ?: return null
            // If the copy fails, the new row is deleted before rethrowing, and the outer catch
            // turns the exception into null.
            try {
                out.use { o -> FileInputStream(originFile).use { it.copyTo(o) } }
            } catch (e: Exception) {
                resolver.delete(uri, null, null)
                throw e
            }
            // 这里将状态修改为0 让其他应用可以使用
            contentValues.clear()
            contentValues.put(MediaStore.Video.Media.IS_PENDING, 0)
            //update一下更新状态
            context.contentResolver.update(uri, contentValues, null, null)
            context.sendBroadcast(
                Intent(
                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri
                )
            )
            Log.d("saveFileToAlbumAfterQ", uri.path.toString())
            // Returns the DCIM file path built from the stored name, not the content URI.
            val savedName = resolver.query(
                uri, arrayOf(MediaStore.MediaColumns.DISPLAY_NAME), null, null, null
            )?.use { if (it.moveToFirst()) it.getString(0) else null } ?: originFile.name
            return File(getSaveDCIMPath(context), savedName).absolutePath
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    internal fun saveFileToAlbumBeforeQ(
        context: Context, filePath: String, isVideo: Boolean
    ): String? {
        val originFile = File(filePath)
        val savePath = File(getSaveDCIMPath(context), originFile.name)
        // Same name-and-length shortcut as the Q route, taken before any copy.
        if (savePath.exists() && originFile.length() == savePath.length()) {
            return savePath.absolutePath
        }
        try {
            // overwrite = true replaces a same-named file whose length differs; a missing source
            // throws into the catch and yields null.
            originFile.copyTo(savePath, overwrite = true)
            //保存系统相册
            MediaScannerConnection.scanFile(
                context, arrayOf(savePath.absolutePath),
                arrayOf(if (isVideo) "video/*" else "image/*")
            ) { path, uri ->
                Log.d(TAG, "saveFileToAlbumBeforeQ: $path $uri")
            }
            return savePath.absolutePath
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * 保存文件到系统相册
     *
     * Q之前复制文件后通知媒体扫描，Q以后通过 MediaStore 写入
     *
     * @param filePath      源文件路径
     * @param isVideo       文件类型 true为视频 false为图片
     * @return              保存后的文件路径，失败为 null
     */
    suspend fun saveFileToAlbum(context: Context, filePath: String, isVideo: Boolean = true):
            String? {
        // An empty path returns null before the dispatcher switch; other bad paths fail inside the
        // chosen route and also give null.
        if (filePath.isEmpty()) {
            return null
        }
        Log.d(TAG, "saveFileToAlbum() filePath = [$filePath]")
        // The copy and the content resolver calls run on the IO dispatcher, not on the caller's
        // thread.
        return withContext(Dispatchers.IO) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                saveFileToAlbumBeforeQ(context, filePath, isVideo)
            } else {
                saveFileToAlbumAfterQ(context, filePath, isVideo)
            }
        }
    }

}
