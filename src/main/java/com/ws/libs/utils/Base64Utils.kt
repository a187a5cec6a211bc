package com.ws.libs.utils

import android.util.Base64
import java.io.File

/**
 * ***************************************************************************************************
 * 类 名 称：Base64Utils
 *
 * 类 描 述：Base64 工具类
 * ***************************************************************************************************
 */
object Base64Utils {

    /**
     * 图片文件转 Base64
     *
     * The file's bytes are encoded as they are (no re-compression), on one line without a
     * "data:image/...;base64," prefix.
     * @return null when the path is empty, not a file, or cannot be read
     */
    @JvmStatic
    fun encodeImage2Base64(path: String?): String? {
        if (path.isNullOrEmpty()) {
            return null
        }
        val file = File(path)
        if (!file.isFile) {
            return null
        }
        return try {
            Base64.encodeToString(file.readBytes(), Base64.NO_WRAP)
        } catch (e: Throwable) {
            // OutOfMemoryError included, for very large files.
            e.printStackTrace()
            null
        }
    }
}
