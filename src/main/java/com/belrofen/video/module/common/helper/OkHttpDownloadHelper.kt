/*
 * Downloads one URL, or copies one local file, into dir/fileName through a .part file that is
 * renamed into place only after all bytes are written. The work runs on the IO dispatcher, and
 * each chunk's progress is posted to the main dispatcher. onResult runs once the IO block has
 * returned, with the target's absolute path on success or null on failure.
 */
package com.belrofen.video.module.common.helper

import com.belrofen.video.module.common.http.RetrofitClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * Plain HTTP download of one file into a folder. Progress and the result are reported on the
 * caller's dispatcher; a local path or file:// URL is copied instead.
 */
object OkHttpDownloadHelper {
    private val client by lazy {
        OkHttpClient.Builder().connectTimeout(15, TimeUnit.SECONDS).readTimeout(60, TimeUnit.SECONDS).build()
    }

    suspend fun download(
        url: String,
        dir: String,
        fileName: String,
        onProgress: (Long, Long) -> Unit,
        onResult: (Boolean, String?) -> Unit,
    ) {
        val target = File(dir, fileName)
        val ok = withContext(Dispatchers.IO) {
            target.parentFile?.mkdirs()
            val part = File(dir, "$fileName.part")
            val local = if (url.startsWith("file://")) File(url.removePrefix("file://")) else File(url)
            val done = if (!url.contains("://") || url.startsWith("file://")) {
                if (!local.isFile) return@withContext false
                local.inputStream().use { input -> copy(input, part, local.length(), onProgress) }
                true
            } else {
                // webUrl sends backend hosts to backendUrl when that is set, matching the app's
                // API calls.
                val request = Request.Builder().url(RetrofitClient.webUrl(url)).build()
                client.newCall(request).execute().use { response ->
                    val body = response.body
                    // A failed status or a missing body gives false before any .part file is
                    // written.
                    if (!response.isSuccessful || body == null) return@use false
                    // When the server sends no length, contentLength is -1, and that value reaches
                    // onProgress as the total.
                    body.byteStream().use { input -> copy(input, part, body.contentLength(), onProgress) }
                    true
                }
            }
            // The rename runs only after a full copy, so the target name never holds a partial
            // file; a failed rename also reports failure.
            done && part.renameTo(target)
        }
        onResult(ok, if (ok) target.absolutePath else null)
    }

    private suspend fun copy(input: java.io.InputStream, out: File, total: Long, onProgress: (Long, Long) -> Unit) {
        var current = 0L
        val buffer = ByteArray(8192)
        out.outputStream().use { output ->
            while (true) {
                val read = input.read(buffer)
                if (read < 0) break
                output.write(buffer, 0, read)
                current += read
                // Each 8 KB chunk switches to Main so that onProgress can update views, at the
                // cost of one dispatch per chunk.
                withContext(Dispatchers.Main) { onProgress(current, total) }
            }
        }
    }
}
