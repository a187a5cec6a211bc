/*
 * Downloads all packs for a list of ids in two steps. PackInfoFetchHelper first fetches the pack
 * infos, and then each element of a pack that does not yet validate is queued with OmpDownloader.
 * Per-file callbacks unzip or move the file into place, write the pack info JSON, and count the
 * item as done or failed. Once done plus failed equals the number of queued items, the listener
 * gets a done or failure call. Ending or cancelling clears the listener, so callbacks that arrive
 * later are ignored.
 */
package com.belrofen.video.module.common.omp

import com.google.gson.GsonBuilder
import java.io.File
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class BatchPackDownloadHelper(private val ids: List<Int>) : PackInfoFetchListener,
    OmpFileDownloadListener {
    private var mListener: BatchPackDownloadListener? = null
    /**
     * Counts of queued items that ended; they are compared with downloading.size to decide when
     * the batch is over.
     */
    private var downloadDoneCnt = 0
    private var downloadFailureCnt = 0

    private val packInfoHelper = PackInfoFetchHelper(ids)

    //第一步：多个id获取包信息占总进度的权重
    private val progressWeight = 0.1f

    /**
     * Last progress sent to the listener, used to drop changes under 0.01.
     */
    private var progress = 0f

    // DownloadItem，当前下载进度
    private val downloading = HashMap<OmpDownloadItem, Float>()

    // DownloadItem，已下载完成的条目
    private val finishedItems = HashSet<OmpDownloadItem>()

    // id，对应的包信息
    private val batchElementInfos = HashMap<Int, BatchElementInfo>()

    /**
     * True only when every queued item finished, for example 3 queued and 3 done.
     */
    private fun checkDone(listener: BatchPackDownloadListener): Boolean {
        if (downloadDoneCnt == downloading.size) {
            notifyDone(listener)
            return true
        }
        return false
    }

    /**
     * Fires once each queued item is either done or failed; with 3 queued, 2 done and 1 failed it
     * reports "1 elements download failure".
     */
    private fun checkFailure(listener: BatchPackDownloadListener): Boolean {
        if (downloadDoneCnt + downloadFailureCnt == downloading.size) {
            notifyFailure(listener, "$downloadFailureCnt elements download failure")
            return true
        }
        return false
    }

    private fun clearStatus() {
        mListener = null
        downloadDoneCnt = 0
        downloadFailureCnt = 0
        downloading.clear()
        finishedItems.clear()
    }

    /**
     * State is cleared before the callbacks, so the listener is gone and later download callbacks
     * return early.
     */
    private fun notifyDone(listener: BatchPackDownloadListener) {
        clearStatus()

        listener.onBatchPackDownloadProgress(ids, 1f)
        listener.onBatchPackDownloadDone(ids)
    }

    private fun notifyFailure(listener: BatchPackDownloadListener, msg: String) {
        clearStatus()
        listener.onBatchPackDownloadFailure(ids, -1, msg)
    }

    private fun notifyProgress(listener: BatchPackDownloadListener) {
        var valueSum = 0f
        for ((_, value) in downloading) {
            valueSum += value
        }

        // Averages the per-item fractions over the last 0.9; with two items at 0.5 and 1.0 this
        // gives 0.1 + 0.9 * 0.75 = 0.775.
        var p = progressWeight + (1 - progressWeight) * valueSum / downloading.size
        if (abs(p - progress) < 0.01) {
            return
        }
        progress = p
        progress = max(0f, min(1f, progress))

        listener.onBatchPackDownloadProgress(ids, progress)
    }


    /**
     * Cancels each queued download; unlike clearStatus it keeps progress and the fetched pack
     * infos.
     */
    fun cancel() {
        mListener = null
        downloadDoneCnt = 0
        downloadFailureCnt = 0
        for ((item) in downloading) {
            OmpDownloader.cancel(item)
        }
        downloading.clear()
        finishedItems.clear()
    }

    /**
     * The fetch helper answers through onPackInfoFetchDone or onPackInfoFetchFailure, and the
     * downloads start from there.
     */
    fun download(listener: BatchPackDownloadListener) {
        mListener = listener
        packInfoHelper.fetchPackInfo(this)
    }

    override fun onFileDownloadDone(item: OmpDownloadItem) {
        val listener = mListener ?: return

        try {
            // A zip is unpacked into its parent folder and then deleted; any other file is moved
            // under its own name into OmpPack's pack data folder beside it.
            if (item.url?.endsWith(".zip") == true) {
                OmpZip.unzip(item.filePath, item.parentPath ?: "")
                val res = File(item.filePath).delete()
                Omp.Log.d("onFileDownloadDone zip delete result: $res")
            } else {
                val file = File(item.filePath)
                val file_parent_path = file.parentFile.absolutePath
                val packDataPath = OmpPack.packDataPath(file_parent_path)
                if (!File(packDataPath).exists() && !File(packDataPath).mkdirs()) {
                    throw RuntimeException("mkdirs failure:$packDataPath")
                }

                val filePath = packDataPath + File.separator + file.name
                if (!file.renameTo(File(filePath))) {
                    throw RuntimeException("rename file failure")
                }
            }
        } catch (e: Exception) {
            // Any unpack, mkdirs or rename error ends the whole batch as failed.
            notifyFailure(listener, e.message ?: "")
            return
        }
        val batchInfo = item.id?.let { batchElementInfos[it] }

        batchInfo?.let {

            try {
                // The same pretty-printed JSON of the whole pack info, nulls included, is written
                // to each element's config file.
                for (info in (batchInfo.element_list ?: mutableListOf())) {
                    val type = info.type ?: -1
                    val slug = info.slug ?: ""
                    val path = OmpPack.configFilePath(type, slug)
                    val jsonStr = GsonBuilder().setPrettyPrinting()
                        .serializeNulls().create().toJson(batchInfo)
                    File(path).writeText(jsonStr)
                }
            } catch (e: Exception) {
                notifyFailure(listener, e.message ?: "save resinfo failure")
                return
            }

            // Stores the pack info with OmpPack once its config files are written.
            OmpPack.setLocalPackInfo(batchInfo)

        }

        // Once the last element of a pack is in place, the pack must validate, otherwise that
        // item is a failure.
        item.id?.let {
            finishedItems.add(item)
            // A pack is validated only when its last queued file finishes; earlier files of the
            // same pack count as done without the check.
            val packPending = downloading.keys.any { d -> d.id == item.id && d !in finishedItems }
            if (!packPending && !OmpResource.isElementsValid(it)) {
                downloadFailureCnt += 1
                checkFailure(listener)
                return
            }
            downloadDoneCnt += 1
            if (!checkDone(listener)) {
                checkFailure(listener)
            }
        }
    }

    override fun onFileDownloadFailure(item: OmpDownloadItem, code: Int, msg: String) {
        val listener = mListener ?: return
        // The failure is reported by checkFailure only after every other queued item has ended.
        downloadFailureCnt += 1
        checkFailure(listener)
    }

    override fun onFileDownloadProgress(item: OmpDownloadItem, progress: Float) {
        val listener = mListener ?: return
        // Keeps this item's fraction so that overall progress averages all queued items.
        downloading[item] = progress
        notifyProgress(listener)
    }


    /**
     * Infos are mapped by id for lookup when their files finish; the ids parameter shadows the
     * field.
     */
    override fun onPackInfoFetchDone(ids: List<Int>, infos: List<BatchElementInfo>) {
        val listener = mListener ?: return

        for (info in infos) {
            info.id?.let {
                batchElementInfos[it] = info
            }
        }

        downloadDoneCnt = 0
        downloadFailureCnt = 0
        finishedItems.clear()

        // The fetch step is complete, so progress starts at its 0.1 weight.
        progress = progressWeight
        listener.onBatchPackDownloadProgress(ids, progress)

        for (info in infos) {
            // Packs whose elements already validate are skipped.
            if (OmpResource.isElementsValid(info.id ?: -1)) {
                continue
            }
            val list = info.element_list ?: mutableListOf()

            for (element in list) {
                val type = element.type ?: 0
                val slug = element.slug ?: ""
                val path = OmpPack.packPath(type, slug)
                val item = OmpDownloadItem(id = info.id, url = element.download_url, parentPath = File(path).parent, fileName = File(path).name)
                // Only items the downloader accepted are tracked, so the counts compare against
                // accepted items alone.
                if (OmpDownloader.enqueue(item, this)) {
                    downloading[item] = 0f
                }
            }
        }

        // If nothing was queued, for example because every pack already validates, the batch ends
        // as done at once.
        if (downloading.isEmpty()) {
            notifyDone(listener)
        }
    }

    override fun onPackInfoFetchFailure(ids: List<Int>, code: Int, msg: String) {
        val listener = mListener ?: return
        notifyFailure(listener, "pack info fetch failure:$code-$msg")
    }

}
