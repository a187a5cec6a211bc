package com.ws.libs.utils

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.MimeTypeMap
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.Locale

/**
 * ***************************************************************************************************
 * 类 名 称：FileUtils
 *
 * 类 描 述：文件工具类
 *
 * Path helpers work on the last path segment: for "/a/b/clip.final.mp4" the file name is
 * "clip.final.mp4", the suffix "mp4" and the name without suffix "clip.final". A leading dot does not
 * start a suffix, so ".nomedia" has none.
 * ***************************************************************************************************
 */
object FileUtils {

    /**
     * Used when MimeTypeMap knows nothing of an extension.
     */
    private val fallbackMimeTypes = mapOf(
        "jpg" to "image/jpeg",
        "jpeg" to "image/jpeg",
        "png" to "image/png",
        "gif" to "image/gif",
        "webp" to "image/webp",
        "bmp" to "image/bmp",
        "heic" to "image/heic",
        "heif" to "image/heif",
        "mp4" to "video/mp4",
        "m4v" to "video/x-m4v",
        "mov" to "video/quicktime",
        "3gp" to "video/3gpp",
        "webm" to "video/webm",
        "mkv" to "video/x-matroska",
        "avi" to "video/x-msvideo",
        "mp3" to "audio/mpeg",
        "m4a" to "audio/mp4",
        "aac" to "audio/aac",
        "wav" to "audio/x-wav",
        "ogg" to "audio/ogg",
        "json" to "application/json",
        "txt" to "text/plain",
    )

    /**
     * 文件或目录是否存在；null 或空路径返回 false
     */
    @JvmStatic
    fun isExist(path: String?): Boolean {
        if (path.isNullOrEmpty()) {
            return false
        }
        return File(path).exists()
    }

    /**
     * 创建目录（含父目录）
     * @return true when the directory exists afterwards; false when the path is a file
     */
    @JvmStatic
    fun createDir(path: String?): Boolean {
        if (path.isNullOrEmpty()) {
            return false
        }
        val dir = File(path)
        if (dir.exists()) {
            return dir.isDirectory
        }
        return dir.mkdirs() || dir.isDirectory
    }

    /**
     * 文件不存在时创建（含父目录）
     * @return true when the path is a file afterwards; false when it is a directory or creation fails
     */
    @JvmStatic
    fun createOrExistsFile(file: File?): Boolean {
        if (file == null) {
            return false
        }
        if (file.exists()) {
            return file.isFile
        }
        val parent = file.parentFile
        if (parent != null && !parent.exists() && !parent.mkdirs() && !parent.isDirectory) {
            return false
        }
        return try {
            file.createNewFile() || file.isFile
        } catch (e: IOException) {
            e.printStackTrace()
            false
        }
    }

    /**
     * 复制文件，目标已存在时覆盖，目标父目录不存在时创建
     * @return true on success. A missing source, a directory source or any IO error gives false, and a
     * partly written target is deleted. Copying a file onto itself changes nothing and gives true.
     */
    @JvmStatic
    fun copyFile(srcPath: String?, destPath: String?): Boolean {
        if (srcPath.isNullOrEmpty() || destPath.isNullOrEmpty()) {
            return false
        }
        val src = File(srcPath)
        if (!src.isFile) {
            return false
        }
        val dest = File(destPath)
        try {
            if (src.canonicalPath == dest.canonicalPath) {
                return true
            }
        } catch (e: IOException) {
            e.printStackTrace()
            return false
        }
        if (dest.isDirectory) {
            return false
        }
        val parent = dest.parentFile
        if (parent != null && !parent.exists() && !parent.mkdirs() && !parent.isDirectory) {
            return false
        }
        return try {
            FileInputStream(src).use { input ->
                FileOutputStream(dest).use { output ->
                    input.copyTo(output)
                    output.flush()
                }
            }
            true
        } catch (e: Exception) {
            e.printStackTrace()
            dest.delete()
            false
        }
    }

    /**
     * 重命名，新文件与原文件在同一目录
     * @param newName the new file name only, e.g. "a.mp4"
     * @return true on success, or when the name is unchanged. False when the source is missing,
     * the name is empty, or a file with the new name already exists (it is never overwritten).
     */
    @JvmStatic
    fun rename(path: String?, newName: String?): Boolean {
        if (path.isNullOrEmpty() || newName.isNullOrEmpty()) {
            return false
        }
        val file = File(path)
        if (!file.exists()) {
            return false
        }
        if (file.name == newName) {
            return true
        }
        val newFile = File(file.parentFile, newName)
        if (newFile.exists()) {
            return false
        }
        return file.renameTo(newFile)
    }

    /** The name a file is held under while it moves: "clip.mp4" gives "clip.mp4.tmp". */
    @JvmStatic
    fun getTempFileName(path: String?): String = "${getFileName(path).orEmpty()}.tmp"

    /** Moves the file to destPath, replacing a file there; false when it can't. */
    @JvmStatic
    fun moveFile(srcPath: String?, destPath: String?): Boolean {
        if (srcPath.isNullOrEmpty() || destPath.isNullOrEmpty()) return false
        val sameFile = try {
            File(srcPath).canonicalPath == File(destPath).canonicalPath
        } catch (e: IOException) {
            e.printStackTrace()
            return false
        }
        if (sameFile) return File(srcPath).exists()
        File(destPath).delete()
        return File(srcPath).renameTo(File(destPath)) || (copyFile(srcPath, destPath) && File(srcPath).delete())
    }

    /**
     * 获取文件名（含后缀）
     *
     * Works for local paths and for URLs; a URL keeps only its path, so
     * "https://a.com/v/clip.mp4?t=1" gives "clip.mp4".
     * @return null when the path ends without a name, e.g. "/a/b/" or "https://a.com/"
     */
    @JvmStatic
    fun getFileName(path: String?): String? {
        if (path.isNullOrEmpty()) {
            return null
        }
        val name = if (path.contains("://")) {
            Uri.parse(path).lastPathSegment
        } else {
            path.substringAfterLast(File.separatorChar)
        }
        return if (name.isNullOrEmpty()) null else name
    }

    /**
     * 获取不带后缀的文件名："/a/b/clip.mp4" gives "clip"; "" when the path has no name
     */
    @JvmStatic
    fun getFileNameWithoutSuffix(path: String?): String {
        val name = getFileName(path) ?: return ""
        val index = name.lastIndexOf('.')
        return if (index > 0) name.substring(0, index) else name
    }

    /**
     * 获取文件后缀（不含点），大小写不变："clip.MP4" gives "MP4"
     * @return null when the name has no suffix
     */
    @JvmStatic
    fun getFileSuffix(path: String?): String? {
        val name = getFileName(path) ?: return null
        val index = name.lastIndexOf('.')
        if (index <= 0 || index == name.length - 1) {
            return null
        }
        return name.substring(index + 1)
    }

    /**
     * 获取文件扩展名（不含点），同 [getFileSuffix]，但没有后缀时返回 ""
     */
    @JvmStatic
    fun getFileExtension(path: String?): String = getFileSuffix(path) ?: ""

    /**
     * 根据后缀获取 MIME 类型，如 "image/png"
     * @return "" when the path has no suffix or the suffix is unknown
     */
    @JvmStatic
    fun getMimeType(path: String?): String {
        val suffix = getFileSuffix(path)?.lowercase(Locale.ROOT) ?: return ""
        val mimeType = try {
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(suffix)
        } catch (e: Exception) {
            null
        }
        return mimeType ?: fallbackMimeTypes[suffix] ?: ""
    }

    /**
     * 是否图片
     *
     * Decided by the suffix's MIME type. Only when the suffix says nothing are the first bytes of an
     * existing file checked for a JPEG, PNG, GIF, BMP, WebP or HEIF signature.
     */
    @JvmStatic
    fun isImage(file: File?): Boolean {
        if (file == null) {
            return false
        }
        val mimeType = getMimeType(file.path)
        if (mimeType.isNotEmpty()) {
            return mimeType.startsWith("image/")
        }
        val header = readHeader(file) ?: return false
        return isImageHeader(header)
    }

    /**
     * 是否视频
     *
     * Decided by the suffix's MIME type. Only when the suffix says nothing are the first bytes of an
     * existing file checked for an MP4/MOV/3GP, WebM/MKV, AVI or FLV signature.
     */
    @JvmStatic
    fun isVideo(path: String?): Boolean {
        if (path.isNullOrEmpty()) {
            return false
        }
        val mimeType = getMimeType(path)
        if (mimeType.isNotEmpty()) {
            return mimeType.startsWith("video/")
        }
        val header = readHeader(File(path)) ?: return false
        return isVideoHeader(header)
    }

    /**
     * 读取 Uri 指向的文本内容（UTF-8）
     * @return null when the Uri cannot be opened or read
     */
    @JvmStatic
    fun readString(context: Context, uri: Uri): String? {
        return try {
            context.contentResolver.openInputStream(uri)?.use { input ->
                input.bufferedReader(Charsets.UTF_8).readText()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * 写入文本（UTF-8），覆盖原内容
     */
    @JvmStatic
    fun writeString(file: File, content: String?): Boolean = writeString(file, false, content)

    /**
     * 写入文本（UTF-8），父目录不存在时创建
     * @param append true 追加到末尾，false 覆盖
     * @return false on any IO error
     */
    @JvmStatic
    fun writeString(file: File, append: Boolean, content: String?): Boolean {
        val parent = file.parentFile
        if (parent != null && !parent.exists() && !parent.mkdirs() && !parent.isDirectory) {
            return false
        }
        return try {
            FileOutputStream(file, append).bufferedWriter(Charsets.UTF_8).use { writer ->
                writer.write(content ?: "")
            }
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * 保存 Bitmap 到文件，覆盖原文件，父目录不存在时创建
     * @param quality 0-100, ignored by PNG
     * @return true when the bitmap was encoded and written; false for a null or recycled bitmap or
     * on failure, in which case a partly written file is deleted
     */
    @JvmStatic
    fun writeBitmap(file: File, bitmap: Bitmap?, format: Bitmap.CompressFormat, quality: Int): Boolean {
        if (bitmap == null || bitmap.isRecycled) {
            return false
        }
        val parent = file.parentFile
        if (parent != null && !parent.exists() && !parent.mkdirs() && !parent.isDirectory) {
            return false
        }
        val success = try {
            FileOutputStream(file).use { output ->
                val compressed = bitmap.compress(format, quality.coerceIn(0, 100), output)
                output.flush()
                compressed
            }
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
        if (!success) {
            file.delete()
        }
        return success
    }

    /**
     * First 16 bytes of a readable file, or null.
     */
    private fun readHeader(file: File): ByteArray? {
        if (!file.isFile) {
            return null
        }
        return try {
            FileInputStream(file).use { input ->
                val buffer = ByteArray(16)
                var read = 0
                while (read < buffer.size) {
                    val n = input.read(buffer, read, buffer.size - read)
                    if (n < 0) break
                    read += n
                }
                buffer.copyOf(read)
            }
        } catch (e: Exception) {
            null
        }
    }

    private fun ByteArray.startsWith(vararg bytes: Int): Boolean {
        if (size < bytes.size) {
            return false
        }
        return bytes.indices.all { this[it] == bytes[it].toByte() }
    }

    private fun ByteArray.asciiAt(offset: Int, length: Int): String? {
        if (size < offset + length) {
            return null
        }
        return String(this, offset, length, Charsets.US_ASCII)
    }

    private fun isImageHeader(header: ByteArray): Boolean {
        if (header.startsWith(0xFF, 0xD8, 0xFF)) return true // JPEG
        if (header.startsWith(0x89, 0x50, 0x4E, 0x47)) return true // PNG
        if (header.asciiAt(0, 4) == "GIF8") return true
        if (header.asciiAt(0, 2) == "BM") return true
        if (header.asciiAt(0, 4) == "RIFF" && header.asciiAt(8, 4) == "WEBP") return true
        if (header.asciiAt(4, 4) == "ftyp") {
            val brand = header.asciiAt(8, 4)
            return brand in setOf("heic", "heix", "hevc", "heim", "heis", "mif1", "msf1", "avif")
        }
        return false
    }

    private fun isVideoHeader(header: ByteArray): Boolean {
        if (header.asciiAt(4, 4) == "ftyp") {
            // ISO media without an image brand: MP4, MOV, 3GP and the like.
            return !isImageHeader(header)
        }
        if (header.startsWith(0x1A, 0x45, 0xDF, 0xA3)) return true // WebM / Matroska
        if (header.asciiAt(0, 4) == "RIFF" && header.asciiAt(8, 4) == "AVI ") return true
        if (header.asciiAt(0, 3) == "FLV") return true
        return false
    }
}
