/*
 * Keeps downloaded resource packs on disk and tells the rest of the app which files they hold.
 * OmpDownloader streams a pack file to disk on one background thread and reports progress,
 * completion or failure on the main thread. OmpZip unpacks a file into a directory's data folder.
 * OmpPack.setLocalPackInfo then records the element info in memory and passes the unpacked file
 * paths to OmpResource. It reads the folders when it is called, so unpacking has to come first.
 */
package com.belrofen.video.module.common.omp

import android.os.Handler
import android.os.Looper
import com.belrofen.video.module.common.extensions.getApp
import com.belrofen.video.module.common.http.RetrofitClient
import java.io.File
import java.net.URL
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.zip.ZipInputStream

/**
 * Where resource packs live: files/omp/<type>/<slug>/ holds a pack element's download, its
 * unpacked files in data/ and its element info in config.json.
 */
object OmpPack {
    /**
     * Element info per pack id, held in memory only: setLocalPackInfo fills it and isElementsValid
     * reads it.
     */
    private val infos = ConcurrentHashMap<Int, BatchElementInfo>()

    /**
     * For example, type 3 and slug "abc" give filesDir/omp/3/abc.
     */
    private fun dir(type: Int, slug: String) = File(getApp().filesDir, "omp/$type/$slug")

    fun packPath(type: Int, slug: String): String = File(dir(type, slug), "$slug.pack").path

    fun packDataPath(parentPath: String): String = File(parentPath, "data").path

    fun configFilePath(type: Int, slug: String): String = File(dir(type, slug), "config.json").path

    /** The unpacked files of each element of the pack, bottom level first, sorted by name. */
    private fun elementFiles(info: BatchElementInfo): List<List<File>> =
        info.element_list.orEmpty().map { e ->
            File(packDataPath(dir(e.type ?: 0, e.slug ?: "").path)).walkTopDown().filter { it.isFile }
                .sortedBy { it.path }.toList()
        }

    /** A pack is complete when every element of its known info has files. */
    fun isElementsValid(id: Int): Boolean {
        // An id never passed to setLocalPackInfo counts as incomplete, even if its files are on
        // disk.
        val info = infos[id] ?: return false
        // Info with no elements fails because the outer list is empty; a single element whose data
        // folder holds no files fails the whole pack.
        return elementFiles(info).let { it.isNotEmpty() && it.all { files -> files.isNotEmpty() } }
    }

    /** Records a downloaded pack: its files become the resource's data files. */
    fun setLocalPackInfo(info: BatchElementInfo) {
        // Info without an id is ignored and nothing is recorded.
        val id = info.id ?: return
        infos[id] = info
        // The files of all elements are joined in element order, as found on disk at this moment.
        OmpResource.putFromPackInfo(info, elementFiles(info).flatten().map { it.path })
    }
}

/** Downloads pack files (backend `*.example` addresses go to the stand-in server) one at a time. */
object OmpDownloader {
    /**
     * One thread, so downloads run one after another in the order they were enqueued.
     */
    private val executor = Executors.newSingleThreadExecutor()
    private val running = ConcurrentHashMap<OmpDownloadItem, Future<*>>()
    /**
     * Every listener call is posted here, so it runs on the main thread.
     */
    private val main = Handler(Looper.getMainLooper())

    fun enqueue(item: OmpDownloadItem, listener: OmpFileDownloadListener): Boolean {
        val url = item.url
        // Without an address nothing is queued and no listener is called.
        if (url.isNullOrEmpty()) return false
        running[item] = executor.submit {
            try {
                val target = File(item.filePath)
                target.parentFile?.mkdirs()
                val conn = URL(RetrofitClient.webUrl(url)).openConnection()
                // This is -1 when the server sends no length; then no progress is reported.
                val total = conn.contentLengthLong
                var done = 0L
                conn.getInputStream().use { input ->
                    target.outputStream().use { out ->
                        val buf = ByteArray(8192)
                        while (true) {
                            // cancel interrupts the task; it stops between reads without calling
                            // the listener, and the part already written stays on disk.
                            if (Thread.currentThread().isInterrupted) return@submit
                            val n = input.read(buf)
                            if (n < 0) break
                            out.write(buf, 0, n)
                            done += n
                            // For example, 4096 of 8192 bytes gives 0.5.
                            if (total > 0) main.post { listener.onFileDownloadProgress(item, done.toFloat() / total) }
                        }
                    }
                }
                main.post { running.remove(item); listener.onFileDownloadDone(item) }
            } catch (e: Exception) {
                // Any exception, a failed connection included, is reported with code -1.
                main.post { running.remove(item); listener.onFileDownloadFailure(item, -1, e.message ?: "download failure") }
            }
        }
        // True means only that the download was queued.
        return true
    }

    fun cancel(item: OmpDownloadItem) {
        // An unknown or finished item does nothing.
        running.remove(item)?.cancel(true)
    }
}

object OmpZip {
    /** Unpacks [zipPath] into [destDir]/data. */
    fun unzip(zipPath: String, destDir: String) {
        val root = File(OmpPack.packDataPath(destDir))
        ZipInputStream(File(zipPath).inputStream()).use { zip ->
            while (true) {
                val entry = zip.nextEntry ?: break
                val out = File(root, entry.name)
                // An entry whose path leads outside the data folder, such as "../x", throws; files
                // already written stay.
                check(out.canonicalPath.startsWith(root.canonicalPath)) { "bad zip entry ${entry.name}" }
                if (entry.isDirectory) out.mkdirs() else {
                    out.parentFile?.mkdirs()
                    out.outputStream().use { zip.copyTo(it) }
                }
            }
        }
    }
}
