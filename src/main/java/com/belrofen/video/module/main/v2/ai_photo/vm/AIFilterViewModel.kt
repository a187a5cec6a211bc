/*
 * Turns a local photo into an AI filter task and loads the list of filter styles for the screen.
 * createAIFilterTask runs in order on viewModelScope. It shrinks the photo if needed, checks its
 * size and aspect ratio, and checks the account's cloud space and remaining AI image count. Then
 * it uploads the photo, runs the image check, and creates the task through AIPhotoApi. Views
 * follow progress through showAiFilterTaskLoading, and results come back through the success and
 * failure callbacks. obtainAIFilterStyleInfo publishes the style config, or null after an error,
 * on aiFilterStyleLiveData.
 */
package com.belrofen.video.module.main.v2.ai_photo.vm

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.util.Size
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belrofen.video.module.common.accountService
import com.belrofen.video.module.common.account.AccountService
import com.belrofen.video.module.common.account.AuthException
import com.belrofen.video.module.common.extensions.getCBSI18nText
import com.belrofen.video.module.common.extensions.getStr
import com.belrofen.video.module.common.extensions.showToast
import com.belrofen.video.module.common.file.AppFileProvider
import com.belrofen.video.module.common.file.FolderName
import com.belrofen.video.module.common.track.TrackCommon
import com.belrofen.video.module.common.utils.NonComplianceDetectHelper
import com.belrofen.video.module.main.v2.ai_photo.api.AIPhotoApi
import com.belrofen.video.module.main.v2.ai_photo.entity.AIFilterConfig
import com.belrofen.video.module.main.v2.ai_photo.entity.AIFilterStyle
import com.belrofen.video.module.main.v2.ai_photo.entity.AIFilterTaskReq
import com.belrofen.video.module.main.v2.ai_photo.entity.AIPhotoTaskResp
import com.ws.libs.utils.BitmapUtils
import com.ws.libs.utils.FileUtils
import com.xiaocydx.sample.launchSafely
import com.belrofen.video.module.res.R
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AIFilterViewModel : ViewModel() {
    /**
     * Set to true when a task request starts, and back to false in the completion handler,
     * whatever the outcome.
     */
    val showAiFilterTaskLoading = MutableLiveData<Boolean>()
    /**
     * Holds null when loading the styles failed for any reason other than cancellation.
     */
    val aiFilterStyleLiveData = MutableLiveData<AIFilterConfig?>()

    val accountService: AccountService by accountService()

    /**
     * Takes the text after the last dot as the suffix, so "/a/b.png" gives
     * ("ai_photo_<nanoTime>.png", "png"). With no dot in the file name, or a dot only at its start,
     * it falls back to "jpg".
     */
    private fun getCloudName(uploadPath: String): Pair<String, String> {
        val positionBegin = uploadPath.lastIndexOf(".")
        return if (positionBegin > uploadPath.lastIndexOf("/") + 1) {
            val suffix = uploadPath.substring(positionBegin + 1)
            val cloudName = "ai_photo_" + System.nanoTime() + "." + suffix
            Pair(cloudName, suffix)
        } else {
            val cloudName = "ai_photo_" + System.nanoTime() + ".jpg"
            Pair(cloudName, "jpg")
        }
    }

    /**
     * Returns the path to upload and its pixel size. A photo whose longest side is over
     * maxLimitSize gets a shrunk copy with that side at 1024. For example, 3000x2000 gives a ratio
     * of 1.5 and a size of 1024x682, and 2000x3000 gives 682x1024. If the bounds can't be read, it
     * returns Size(0, 0), which then fails the minimum-size check.
     */
    internal fun getUploadPhoto(path: String): Pair<String, Size> {
        val option = BitmapUtils.getBitmapOption(path)
        return if (option == null) {
            Pair(path, Size(0, 0))
        } else {
            val transformSize: Size
            val outWidth = option.outWidth
            val outHeight = option.outHeight
            val ratio = outWidth.toFloat() / outHeight.toFloat()

            // A square photo takes the landscape branch, so 2048x2048 becomes 1024x1024.
            if (outHeight > outWidth) {
                if (outHeight > maxLimitSize) {
                    val w = (maxLimitSize * ratio).toInt()
                    val h = maxLimitSize
                    transformSize = Size(w, h)
                    return transformUploadPath(path, transformSize)
                } else {
                    return Pair(path, Size(outWidth, outHeight))
                }
            } else {
                if (outWidth > maxLimitSize) {
                    val w = maxLimitSize
                    val h = (maxLimitSize / ratio).toInt()
                    transformSize = Size(w, h)
                    return transformUploadPath(path, transformSize)
                } else {
                    return Pair(path, Size(outWidth, outHeight))
                }
            }
        }
    }

    /**
     * Decodes a sampled bitmap near the target size and writes it as a quality-100 JPEG under a
     * unique temp name. If the write fails, it throws instead of returning the original path.
     */
    private fun transformUploadPath(path: String, transformSize: Size): Pair<String, Size> {
        val bitmap = BitmapUtils.decodeSampledBitmapFromRFile(
            path,
            transformSize.width,
            transformSize.height
        )
        val targetPath = AppFileProvider.get(FolderName.Temp) + "/ai_filter_" + System.nanoTime() + ".jpg"
        val result = FileUtils.writeBitmap(
            File(targetPath),
            bitmap,
            Bitmap.CompressFormat.JPEG,
            100
        )
        return if (result) {
            Pair(targetPath, transformSize)
        } else {
            throw IllegalStateException("write bitmap failure...")
        }
    }

    @SuppressLint("SimpleDateFormat")
    fun createAIFilterTask(
        path: String,
        aiFilterStyle: AIFilterStyle,
        success: (AIPhotoTaskResp) -> Unit,
        failure: (Throwable) -> Unit
    ) {
        // Runs on the main dispatcher for LiveData. Only the image work and the upload move to IO.
        viewModelScope.launchSafely {
            //step1: transfer image
            showAiFilterTaskLoading.value = true
            val (uploadPath, size) = withContext(Dispatchers.IO) { getUploadPhoto(path) }
            // An early return here only shows a toast. failure is not called, and the completion
            // handler just clears the loading flag.
            if (size.width < minLimitSize || size.height < minLimitSize) {
                showToast(R.string.ai_photo_filter_photo_min_limit)
                return@launchSafely
            }
            // Divides the long side by the short side. The check above keeps both sides at 128 or
            // more, so the divisor is never zero. For example, 1024x300 gives 3.41, which is over
            // maxRatio and is rejected.
            val ratio = size.width.coerceAtLeast(size.height).toFloat() / size.width.coerceAtMost(size.height).toFloat()
            if (ratio > maxRatio) {
                showToast(R.string.ai_photo_filter_photo_ratio_limit)
                return@launchSafely
            }
            //step2: auth
            val cbsUserTime = accountService.getSuspendUserTime()
            val getDiskInfoResult = accountService.suspendGetCloudInfo()
            val cloudInfo = getDiskInfoResult.data
            if (cloudInfo == null) {
                showToast(R.string.edit_auth_get_cloud_fail)
                failure(RuntimeException(getStr(R.string.edit_auth_get_cloud_fail)))
                return@launchSafely
            }
            // Needs at least 10 MiB (10,485,760 bytes) of free cloud space and a positive
            // ai_image_times. A missing user-time result counts as zero times.
            if (
                cloudInfo.total_size - cloudInfo.used_size < 10 * 1024 * 1024
                ||
                (cbsUserTime?.ai_image_times ?: 0) <= 0
            ) {
                // The AuthException carries the user time and cloud info, so the caller can show
                // why the export was refused.
                failure(AuthException(getStr(R.string.edit_auth_export_fail), cbsUserTime, cloudInfo))
                return@launchSafely
            }
            //step3: upload photo
            val (cloudName, suffix) = getCloudName(uploadPath)
            val styleName = aiFilterStyle.title?.let { it.getCBSI18nText("") }.orEmpty()
            val sizeValue = "${size.width}*${size.height}"
            val startTime = System.currentTimeMillis()
            try {
                val fileId = withContext(Dispatchers.IO) {
                    uploadPhotoForFileId(uploadPath, cloudName)
                }
                NonComplianceDetectHelper().detectImage(fileId, "pds")
                // If formatting fails, the style name takes the place of the date in the task
                // title.
                val dateStr = try {
                    SimpleDateFormat("yyyyMMdd").format(Date())
                } catch (e: Exception) {
                    styleName
                }
                val createTaskReq = AIFilterTaskReq(
                    getStr(R.string.ai_photo_filter) + " " + dateStr,
                    aiFilterStyle.subType.orEmpty(),
                    fileId,
                    size.width,
                    size.height
                )
                val task = AIPhotoApi.create().createAIFilterTask(createTaskReq)
                success(task)
                val costTime = System.currentTimeMillis() - startTime
                // A result code of 0 marks a successful upload. The generate-start event records
                // the new task's sid.
                TrackCommon.photoFilterUploadDone(styleName, suffix, sizeValue, costTime, 0)
                TrackCommon.photoFilterGenerateStart(styleName, task.sid.orEmpty())
            } catch (e: Exception) {
                val costTime = System.currentTimeMillis() - startTime
                TrackCommon.photoFilterUploadDone(styleName, suffix, sizeValue, costTime, 1, e.message.orEmpty())
                throw e
            }
        }.invokeOnCompletion {
            showAiFilterTaskLoading.value = false
            if (it != null) {
                failure(it)
            }
        }
    }

    /**
     * Loads the style config on IO and sets it on the main thread.
     */
    fun obtainAIFilterStyleInfo() {
        viewModelScope.launchSafely {
            val config = withContext(Dispatchers.IO) {
                loadAiPaintingStyle()
            }
            aiFilterStyleLiveData.value = config
        }.invokeOnCompletion {
            // Cancellation, such as the ViewModel being cleared, leaves the last published value
            // in place.
            if (it != null && it !is CancellationException) {
                aiFilterStyleLiveData.value = null
            }
        }
    }

    companion object {
        /**
         * Maximum length in pixels of the longest uploaded side. Larger photos are scaled down to
         * it.
         */
        const val maxLimitSize = 1024
        /**
         * Minimum length in pixels for each side after any scaling.
         */
        const val minLimitSize = 128
        /**
         * Largest allowed ratio of long side to short side.
         */
        const val maxRatio = 3.0f
    }
}
