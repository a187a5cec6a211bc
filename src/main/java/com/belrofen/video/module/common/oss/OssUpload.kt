package com.belrofen.video.module.common.oss

import com.belrofen.video.module.common.http.RetrofitClient
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/**
 * Uploads a local file to the object store (blocking) and answers its address; [progress] hears
 * (bytes sent, total, total so far). Null when the store refuses it.
 */
fun uploadFileByOss(
    fileLocalPath: String,
    fileName: String,
    progress: ((Long, Long, Long) -> Unit)? = null,
): String? {
    val file = File(fileLocalPath)
    val url = "https://oss.example/upload/" + URLEncoder.encode(fileName, "UTF-8")
    val conn = URL(RetrofitClient.webUrl(url)).openConnection() as HttpURLConnection
    conn.requestMethod = "PUT"
    conn.doOutput = true
    conn.setFixedLengthStreamingMode(file.length())
    var sent = 0L
    conn.outputStream.use { out ->
        file.inputStream().use { input ->
            val buf = ByteArray(8192)
            while (true) {
                val n = input.read(buf)
                if (n < 0) break
                out.write(buf, 0, n)
                sent += n
                progress?.invoke(sent, file.length(), sent)
            }
        }
    }
    if (conn.responseCode != HttpURLConnection.HTTP_OK) return null
    return conn.inputStream.bufferedReader().use { it.readText() }.trim().takeIf { it.isNotEmpty() }
}
