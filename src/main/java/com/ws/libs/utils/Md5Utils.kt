/*
 * Computes MD5 of UTF-8 text or of a file's bytes and renders the 16 digest bytes as 32 lowercase
 * hex characters via toHex; files are streamed in 8 KB chunks.
 */
package com.ws.libs.utils

import java.io.File
import java.io.FileInputStream
import java.security.MessageDigest

/**
 * ***************************************************************************************************
 * 类 名 称：Md5Utils
 *
 * 类 描 述：MD5 工具类，结果为 32 位小写十六进制
 * ***************************************************************************************************
 */
object Md5Utils {

    /**
     * 字符串 MD5（UTF-8 编码），如 md5("abc") = "900150983cd24fb0d6963f7d28e17f72"
     */
    @JvmStatic
    fun md5(text: String): String {
        // Each call gets its own digest, so no state is shared between threads.
        val digest = MessageDigest.getInstance("MD5")
        return toHex(digest.digest(text.toByteArray(Charsets.UTF_8)))
    }

    /**
     * 文件内容 MD5，分块读取
     * @return "" when the file is missing or cannot be read
     */
    @JvmStatic
    fun md5(file: File): String {
        if (!file.isFile) {
            return ""
        }
        return try {
            val digest = MessageDigest.getInstance("MD5")
            FileInputStream(file).use { input ->
                val buffer = ByteArray(8 * 1024)
                while (true) {
                    val read = input.read(buffer)
                    if (read < 0) break
                    // Only the bytes actually read go to update, so a short final chunk adds no
                    // stale buffer bytes.
                    digest.update(buffer, 0, read)
                }
            }
            toHex(digest.digest())
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    private fun toHex(bytes: ByteArray): String {
        val builder = StringBuilder(bytes.size * 2)
        for (b in bytes) {
            // Masking turns a negative byte such as -1 into 255 before formatting.
            val value = b.toInt() and 0xFF
            // toHexString drops leading zeros, so 10 would give "a"; the pad yields "0a".
            if (value < 0x10) {
                builder.append('0')
            }
            builder.append(Integer.toHexString(value))
        }
        return builder.toString()
    }
}
