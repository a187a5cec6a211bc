/*
 * Resolves OMP resources and their files. It answers from local data when that is available, and
 * otherwise starts a download through `OmpPackMgr` and suspends until it finishes. `getOmp` turns
 * the manager's shared listener callbacks into a single suspending result. After a successful
 * fetch it re-reads local storage through the caller's lambda, so every public getter follows the
 * same check-locally-then-fetch path. Other helpers set template badge icons, find a pack's cover
 * image through an LRU cache, and measure an avatar's size from its image, cover or video.
 */
package com.belrofen.video.module.edit.ex

import android.graphics.BitmapFactory
import android.text.TextUtils
import android.util.Size
import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.belrofen.video.module.common.driver.CloudHelper
import com.belrofen.video.module.common.http.CustomHttpException
import com.belrofen.video.module.common.omp.OmpPackFetchListener
import com.belrofen.video.module.common.omp.OmpPackMgr
import com.belrofen.video.module.common.omp.OmpResource
import com.belrofen.video.module.common.omp.ResourceNode
import com.belrofen.video.module.common.omp.ResourceType
import com.belrofen.video.module.common.omp.SaleMode
import com.belrofen.video.module.common.opt.DrawableIconBinder
import com.belrofen.video.module.common.project.ResourceEntity
import com.belrofen.video.module.res.R
import com.ws.libs.utils.FileUtils
import com.ws.libs.utils.MediaUtils
import java.io.File
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * If the resource is still absent after the fetch, the thrown IllegalStateException reaches the
 * caller wrapped in a CustomHttpException with code -1.
 */
suspend fun getOmpResource(resourceId: Int, type: Int): OmpResource {
    val omp = OmpResource.get(resourceId)
    if (omp != null) {
        return omp
    } else {
        return getOmp(resourceId = resourceId, type = type) {
            OmpResource.get(resourceId) ?: throw IllegalStateException("OmpResource must not be null ")
        }
    }
}

/**
 * Local paths are used only when the pack is valid and the list is not empty. Otherwise the paths
 * are fetched and then re-read, and that result may still be empty.
 */
suspend fun getOmpResourcePath(resourceId: Int, type: Int): List<String>? {
    if (OmpResource.isPackValid(resourceId)) {
        val dataFilePaths = OmpResource.getDataFilePaths(resourceId)
        if (dataFilePaths.isNotEmpty()) {
            return dataFilePaths
        }
    }
    return getOmp(resourceId = resourceId, type = type) {
        OmpResource.getDataFilePaths(resourceId)
    }
}

suspend fun getOmpResource(resourceId: Int, type: ResourceType): OmpResource {
    return getOmpResource(resourceId = resourceId, type = type.value)
}

/**
 * Unlike the data path lookup, this one checks no pack validity before trusting local thumbnails.
 */
suspend fun getOmpResourceThumb(resourceId: Int, type: Int): List<String>? {
    val thumbFilePaths = OmpResource.getThumbFilePaths(resourceId)
    if (thumbFilePaths.isNotEmpty()) {
        return thumbFilePaths
    }
    return getOmp(resourceId = resourceId, type = type) {
        OmpResource.getThumbFilePaths(resourceId)
    }
}

/**
 * The listener is shared with all fetches in progress, so each callback is filtered by
 * `resourceId`. `onResult` runs only after the download is done and reads the freshly stored data.
 * Any exception it throws becomes a CustomHttpException with code -1.
 */
private suspend fun <T> getOmp(
    resourceId: Int, type: Int, onResult: () -> T,
): T = suspendCancellableCoroutine { continuation ->
    val listener = object : OmpPackFetchListener {
        override fun onPackFetchDone(id: Int) {
            if (id == resourceId) {
                try {
                    continuation.resume(onResult())
                } catch (e: Exception) {
                    continuation.resumeWithException(
                        CustomHttpException(
                            -1,
                            "id= " + id + " code = " + e
                        )
                    )
                }
                // The listener unregisters after resuming so that later events for the same id do
                // not try to resume the finished continuation.
                OmpPackMgr.removeOmpPackFetchListener(this)
            }
        }

        override fun onPackFetchProgress(id: Int, progress: Float) {

        }

        override fun onPackFetchFailure(id: Int, code: Int, msg: String) {
            if (id == resourceId) {
                continuation.resumeWithException(
                    CustomHttpException(
                        code,
                        "id= " + id + " code = " + msg
                    )
                )
                OmpPackMgr.removeOmpPackFetchListener(this)
            }
        }
    }
    // The listener is registered before the fetch starts, so even a completion reported right away
    // reaches it.
    OmpPackMgr.addOmpPackageFetchListener(listener)
    OmpPackMgr.fetch(resourceId, type) //发起网络请求填充数据
    // Cancelling the coroutine both stops the request and removes the listener, so nothing is left
    // registered.
    continuation.invokeOnCancellation {
        OmpPackMgr.cancel(resourceId) //结束网络请求
        OmpPackMgr.removeOmpPackFetchListener(listener)
    }
}

/**
 * 填充Label
 *
 */
fun ResourceNode.setTemplateLabel(
    labelView: ImageView,
    @DrawableRes proIcon: Int = R.drawable.ic20_label_pro,
    @DrawableRes hotIcon: Int = R.drawable.ic20_label_hot,
    @DrawableRes newIcon: Int = R.drawable.ic20_label_new
) {
    try {
        fun Int.setIcon(){
            labelView.visibility = View.VISIBLE
            DrawableIconBinder.setDrawable(labelView, this)
        }
        // A "pro" resource type or a non-free sale mode shows the pro icon and ignores hot/new
        // labels.
        if (TextUtils.equals(extension?.resourceType, "pro")) {
            proIcon.setIcon()
        } else if (sale_mode != SaleMode.FREE.value){ //默认处理pro
            proIcon.setIcon()
        } else{
            // The view starts hidden, and each hot or new label shows it and sets its icon. When
            // both labels are present, the one that comes last in the list decides the icon.
            labelView.visibility = View.GONE
            labels?.filterNotNull()?.forEach {
                // 1: hot label, 2: new label
                when(it.type){
                    1 -> hotIcon.setIcon()
                    2 -> newIcon.setIcon()
                }
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Holds at most 512 cover paths keyed by resource id.
 */
private val coverPathCache = androidx.collection.LruCache<Int, String>(512)
fun getCoverPath(resourceId: Int): String {
    val cachedPath = coverPathCache[resourceId]
    // Only non-empty paths are ever cached, so a pack with no cover scans the filesystem again on
    // every call.
    if (cachedPath?.isNotEmpty() == true) {
        return cachedPath
    }

    val firstDataPath = OmpResource.getDataFilePaths(resourceId).firstOrNull()?:""
    val file = File(firstDataPath)
    var cover: String? = null
    // The cover is searched for two levels above the first data file. For data at pack/data/a.mp4,
    // the first png, jpg or webp file listed in pack/ is used. An empty data path has no parent
    // and yields "".
    file.parentFile?.parentFile?.let { family ->
        val listFiles = family.listFiles()
        listFiles?.find {
            it.name.endsWith(".png") || it.name.endsWith(".jpg") || it.name.endsWith(".webp")
        }?.let {
            coverPathCache.put(resourceId, it.absolutePath)
            cover = it.absolutePath
        }
    }
    return cover ?: ""
}

/**
 * Returns the size together with a diagnostic message, and Size(0,0) on every failure path.
 */
suspend fun getHumanSize(
    id: String,
    resourceType: ResourceEntity.Type
): Pair<Size, String> {
    // Returning early on a non-numeric id is also what keeps the later `id.toInt()` from throwing.
    val temResId = id.toIntOrNull() ?: return Size(0,0) to "idValue is null"
    val dataPath = if (resourceType == ResourceEntity.Type.OMP) {
        OmpResource.getDataFilePaths(temResId).firstOrNull()
    } else {
        CloudHelper.getCloudFile(id)
    }
    if (dataPath.isNullOrEmpty()) {
        return Size(0,0) to "dataPath is null"
    }
    val file = File(dataPath)
    if (file.length() <= 0) {
        return Size(0,0) to "dataPath: $dataPath length is 0 or file is not exist"
    }
    if (FileUtils.isImage(file)) {
        val decodeOption = BitmapFactory.Options()
        // Bounds-only decoding fills `outWidth` and `outHeight` without allocating pixels.
        decodeOption.inJustDecodeBounds = true
        BitmapFactory.decodeFile(dataPath, decodeOption)
        val previewWidth = decodeOption.outWidth
        val previewHeight = decodeOption.outHeight
        return Size(previewWidth, previewHeight) to "dataPath: $dataPath" + " size is " + previewWidth + " * " + previewHeight
    }else {
        // For non-image data, the cover image's dimensions take priority. The video's own size is
        // read only when the cover exists but is not an image.
        val coverPath = getCoverPath(id.toInt())
        val coverFile = File(coverPath)
        if (coverFile.length() <= 0) {
            return Size(0,0) to "coverPath: $coverPath length is 0 or file is not exist"
        }
        if (FileUtils.isImage(coverFile)) {
            val decodeOption = BitmapFactory.Options()
            decodeOption.inJustDecodeBounds = true
            BitmapFactory.decodeFile(coverPath, decodeOption)
            val previewWidth = decodeOption.outWidth
            val previewHeight = decodeOption.outHeight
            return Size(previewWidth, previewHeight) to "coverPath: $coverPath" + " size is " + previewWidth + " * " + previewHeight
        }
        val videoSize = MediaUtils.getVideoSize(dataPath)
        return videoSize to "getVideoSize dataPath: $dataPath" + " size is " + videoSize.width + " * " + videoSize.height
    }
}

/**
 * Falls back to "9:16" when the resource, its cfg or the key is missing.
 */
fun OmpResource?.getRatio(): String = this?.cfg?.get("ratio") ?: "9:16"

/**
 * Returns -1 when the value is missing or not numeric.
 */
fun OmpResource?.getAvatarMatchVoiceID(): Int = this?.cfg?.get("match_voice_id")?.toIntOrNull() ?: -1

/** The TTS platform of a voice resource (its cfg "platform_id"). */
fun getPlatformId(resource: OmpResource): String? = OmpResource.getPlatformId(resource.id)
