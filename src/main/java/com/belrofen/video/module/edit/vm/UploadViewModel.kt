/*
 * Runs media uploads for an editor scene and publishes their progress to the UI through LiveData.
 * uploadLayer and tryAgain go through uploadMaterial, which queues work on uploadScope, while
 * replaceLayer uploads directly through uploader. Both routes end in onUploadEnd or onUploadFail,
 * which update the LayerEntity's type, resource, media and state and record the result through
 * trackDone. isCanUpload checks size limits before an upload, and checkHasTaskAndAlert lets
 * screens stop pending uploads before leaving.
 */
package com.belrofen.video.module.edit.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belrofen.video.module.common.base.BaseActivity
import com.belrofen.video.module.common.driver.CloudException
import com.belrofen.video.module.common.driver.CloudNameHelper
import com.belrofen.video.module.common.driver.PREFIX
import com.belrofen.video.module.common.extensions.NonComplianceException
import com.belrofen.video.module.common.extensions.getStr
import com.belrofen.video.module.common.extensions.showToast
import com.belrofen.video.module.common.http.CustomHttpException
import com.belrofen.video.module.common.project.LayerEntity
import com.belrofen.video.module.common.project.LayerEntity.LayerTypeEnum
import com.belrofen.video.module.common.project.MediaEntity
import com.belrofen.video.module.common.project.ProjectConfigEntity
import com.belrofen.video.module.common.project.ResourceEntity
import com.belrofen.video.module.common.project.SceneEntity
import com.belrofen.video.module.common.project.isVideo
import com.belrofen.video.module.common.widget.dialog.CommonDialog
import com.belrofen.video.module.edit.di.addMediaLayer
import com.belrofen.video.module.edit.ex.getMaterials
import com.belrofen.video.module.edit.ui.edit.upload.UploadBean
import com.belrofen.video.module.edit.ui.edit.upload.UploadData
import com.belrofen.video.module.edit.ui.edit.upload.UploadScope
import com.belrofen.video.module.edit.ui.edit.upload.UploadUnit
import com.belrofen.video.module.edit.ui.edit.upload.Uploader
import com.belrofen.video.module.res.R
import com.cydalin.drive.bean.GetDirListResult
import com.ws.libs.utils.BitmapUtils
import com.ws.libs.utils.FileUtils
import com.xiaocydx.sample.launchSafely
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.withContext
import java.io.File

class UploadViewModel : ViewModel() {

    /**
     * Tasks are keyed by LayerEntity, so cancelLayer stops one layer's upload, and taskList
     * entries expose the layer as their token.
     */
    private val uploadScope = UploadScope<LayerEntity>(viewModelScope)

    val uploadDataLiveData: MutableLiveData<UploadData> = MutableLiveData()
    val uploaderLayer: MutableLiveData<LayerEntity?> = MutableLiveData()
    /**
     * Emits a fresh Any each time all uploads are cancelled, so observers react to the event
     * rather than to a value.
     */
    val cancelAll: MutableLiveData<Any> = MutableLiveData()
    /**
     * Emits when a failed upload is reported as a lack of cloud space.
     */
    val showSpace: MutableLiveData<Any> = MutableLiveData()

    private val uploader: Uploader by lazy {
        Uploader()
    }

    private val hasUploadTask: Boolean get() = uploadScope.hasUploadTask

    fun cancelLayer(layer: LayerEntity) {
        uploadScope.cancel(layer)
    }

    private fun cancelAll() {
        uploadScope.cancelAll()
        // Observers are told only after the scope has already cancelled its tasks.
        cancelAll.value = Any()
    }

    fun checkHasTaskAndAlert(
        context: BaseActivity,
        title: String,
        yesText: String,
        onConFirm: () -> Unit
    ): Boolean {
        // With nothing uploading, false is returned and no dialog is shown, so the caller carries
        // on with its own action.
        if (!hasUploadTask) {
            return false
        }
        val dialog = CommonDialog.create(context, title, yesText, getStr(R.string.wait_upload))
        dialog.onNoClickListener = {
            dialog.dismiss()
        }
        dialog.show()
        // Confirming dismisses the dialog, cancels every queued upload, signals cancelAll and only
        // then runs onConFirm. A true result means the caller should wait for that choice.
        dialog.onYesClickListener = {
            dialog.dismiss()
            cancelAll()
            onConFirm()
        }
        return true
    }

    /**
     * 是否能上传成功
     */
    suspend fun isCanUpload(path: String, dirId: String?, deleteResource: Set<String>): Boolean {
        val file = File(path)
        // The file must be non-empty and no larger than 500 * 1024 * 1024 bytes. An unreadable
        // path reports length 0 and is rejected.
        if (file.length() <= 0 || file.length() > 500 * 1024 * 1024) {
            return false
        }

        // Without a directory id only the single-file limit applies.
        if (dirId.isNullOrEmpty()) {
            return true
        }

        var size: Float = 0f
        withContext(Dispatchers.IO) {
            // Adds the local file sizes of every upload still in uploadScope, using the path that
            // uploadMaterial stored on each layer's resource.
            uploadScope.taskList.forEach {
                val resource = it.token.resource
                val localPath = resource?.path
                if (!localPath.isNullOrEmpty()) {
                    val file = File(localPath)
                    size += file.length()
                }
            }
        }

        val result: List<GetDirListResult>? =
            withContext(Dispatchers.Default) { fetchDirList(dirId) }

        var storedSize: Long = 0

        result?.forEach {
            // Files whose ids are in deleteResource are left out of the stored total.
            if (!deleteResource.contains(it.file_id)) {
                storedSize += it.size
            }
        }

        val newSize = storedSize + size + file.length()

        // For example, 600 MiB stored, 200 MiB pending and a 150 MiB file give 950 MiB, which is
        // under the 1000 MiB cap, so the upload is allowed.
        return newSize < 1000 * 1024 * 1024
    }

    /**
     * @param uploadTime 上传耗时，单位毫秒(ms)
     * @param isSuccess 是否成功
     * @param errorMessage 失败原因
     * @param uploadNum 本次上传素材张数
     */
    private fun trackDone(
        path: String,
        uploadTime: Long,
        isSuccess: Boolean,
        errorMessage: String,
        uploadNum: Int,
    ) {
        var type: String? = null
        val file = File(path)
        // Images use their own suffix, falling back to jpg. Everything else uses getFileFormat,
        // falling back to mp4.
        type = if (FileUtils.isImage(file)) {
            BitmapUtils.getSuffix(path) ?: "jpg"
        } else {
            getFileFormat(path)
        }

        MainScope().launchSafely {
            trackDoneJob(path, type, uploadTime, isSuccess, errorMessage, uploadNum)
        }
    }

    private fun getFileFormat(path: String): String {
        return getSuffix(path).takeIf { it.isNotEmpty() } ?: "mp4"
    }

    private fun getSuffix(path: String): String {
        val lastIndexOf: Int = path.lastIndexOf(".")
        var suffix: String = ""
        // Returns a suffix only when the dot is within the last four characters and at least two
        // characters follow it. "a/b.mp4" gives "mp4", while "clip.webm" (9 - 4 = 5) and paths
        // without a dot give "".
        if (path.length >= 4 && path.length - lastIndexOf < 5 && lastIndexOf + 2 < path.length) {
            suffix = path.substring(lastIndexOf + 1, path.length)
        }
        return suffix
    }

    private fun uploadMaterial(
        sceneEntity: SceneEntity,
        layerEntity: LayerEntity,
        path: String,
        dirCloudId: suspend () -> String,
        uploadSuccess: (data: UploadData) -> Unit = {},
        uploadFail: (throwable: Throwable, costTime: Long) -> Unit = { _, _ -> }
    ) {
        // State 1 marks the layer before queuing. onUploadEnd later sets 0 and onUploadFail sets
        // 2.
        layerEntity.state = 1

        // The internal handlers wrap the caller's callbacks so the layer is updated before the
        // caller is told.
        val newUploadSuccess: (UploadData) -> Unit = {
            onUploadEnd(sceneEntity, layerEntity, it)
            uploadSuccess.invoke(it)
        }

        val newUploadFail: (throwable: Throwable, costTime: Long) -> Unit = { t, c ->
            onUploadFail(sceneEntity, layerEntity, t, c)
            uploadFail.invoke(t, c)
        }

        val name = getFileName(path, layerEntity.isVideo())

        // The resource gets the local path and an empty fileId before the upload starts, so
        // tryAgain and isCanUpload can find the file while it is pending.
        layerEntity.resource =
            ResourceEntity(fileId = "", cloudFileName = name).apply { this.path = path }
        val uploadBean =
            UploadBean(layerEntity, path, name, isVideo = layerEntity.isVideo())
        uploadScope.uploadFile(uploadBean, dirCloudId, newUploadSuccess, newUploadFail)
        // Publishes the layer right after queuing, so the UI can show its state 1.
        uploaderLayer.value = layerEntity
    }

    private fun getFileName(path: String, isVideo: Boolean): String? {
        var name: String? = null
        val oldName = FileUtils.getFileName(path)

        // Known video extensions and suffix-less videos get a nanoTime-based name. Images that are
        // not png, jpg or webp become .png. Any other file gets null: for example "/x/photo.JPG"
        // gives null and "/x/clip.MOV" gives "<nanoTime>.mov".
        name = if (isVideo && oldName?.contains(".webm", true) == true) {
            "${System.nanoTime()}.webm"
        } else if (isVideo && oldName?.contains(".mov", true) == true) {
            "${System.nanoTime()}.mov"
        } else if (isVideo && oldName?.contains(".avi", true) == true) {
            "${System.nanoTime()}.avi"
        } else if (isVideo && oldName?.contains(".mp4", true) == true) {
            "${System.nanoTime()}.mp4"
        } else if (isVideo && getSuffix(path).isEmpty()) {
            "${System.nanoTime()}.mp4"
        } else if (!isVideo && !path.endsWith(".png", true) && !path.endsWith(".jpg", true)
            && !path.endsWith(".webp", true)
        ) {
            "${System.nanoTime()}.png"
        } else {
            null
        }

        // Only generated names get the upload prefix, chosen by media kind.
        if (!name.isNullOrEmpty()) {
            name = if (isVideo) {
                CloudNameHelper.addPrefix(name, PREFIX.UPLOAD_VIDEO)
            } else {
                CloudNameHelper.addPrefix(name, PREFIX.UPLOAD_IMAGE)
            }
        }

        return name
    }

    private fun getUploadTypeEnum(path: String): LayerTypeEnum? {
        var resType: LayerTypeEnum? = null

        val file = File(path)
        // Empty or missing files yield null, which callers treat as an unsupported upload.
        if (file.length() <= 0) {
            return null
        }
        val isImage = FileUtils.isImage(file)
        val isVideo = FileUtils.isVideo(path)

        // The image check wins when both checks match. A file that matches neither also yields
        // null.
        if (isImage) {
            resType = LayerTypeEnum.IMAGE
        } else if (isVideo) {
            resType = LayerTypeEnum.VIDEO
        }

        return resType
    }

    private fun onUploadEnd(
        sceneEntity: SceneEntity,
        layerEntity: LayerEntity,
        data: UploadData
    ) {
        layerEntity.type =
            if (data.type == UploadData.TYPE_VIDEO) LayerTypeEnum.VIDEO.value else LayerTypeEnum.IMAGE.value

        // The local resource is replaced with the cloud file id and name, keeping the previous
        // resourceId.
        layerEntity.resource =
            ResourceEntity(
                resourceId = layerEntity.resource?.resourceId,
                fileId = data.id,
                cloudFileName = data.name,
            ).apply { path = data.path }

        // 保留原媒体的抠图、镜像与静音设置
        val hasCutout = layerEntity.media?.hasCutout ?: false
        // Width, height and cover come from the upload result, while flip, mute (default true) and
        // cutout carry over from the old media.
        layerEntity.media = MediaEntity(
            data.width.toFloat(),
            data.height.toFloat(),
            data.coverId,
            layerEntity.media?.flip ?: MediaEntity.FlipEnum.NONE.value,
            layerEntity.media?.mute ?: true,
            hasCutout
        )

        layerEntity.state = 0
        trackDone(
            data.path,
            data.taskDuration,
            true,
            "",
            sceneEntity.getMaterials().size
        )
        // Both LiveData values are set inside a coroutine on viewModelScope rather than directly
        // in the callback.
        viewModelScope.launchSafely {
            uploadDataLiveData.value = data
            uploaderLayer.value = layerEntity
        }
    }

    private fun onUploadFail(
        sceneEntity: SceneEntity,
        layerEntity: LayerEntity,
        throwable: Throwable,
        costTime: Long
    ) {
        layerEntity.state = 2

        when (throwable) {
            is NonComplianceException -> {
                showToast(R.string.generate_fail_sensitive)
            }

            is CustomHttpException -> {
                // Only the listed codes show the sensitive-content toast. Other HTTP errors show
                // nothing here.
                when (throwable.code) {
                    600078, 600079, 600080 -> {
                        showToast(R.string.generate_fail_sensitive)
                    }
                }
            }

            is CloudException -> {
                if (CloudException.isSpaceNotEnouch(throwable)) {
                    showSpace.value = Any()
                }
            }
        }

        viewModelScope.launchSafely { uploaderLayer.value = layerEntity }

        // Failures are tracked only when the layer still has a local path.
        layerEntity.resource?.path?.let {
            trackDone(
                it,
                costTime,
                false,
                throwable.message.orEmpty(),
                sceneEntity.getMaterials().size
            )
        }
    }


    suspend fun uploadLayer(
        project: ProjectConfigEntity,
        scene: SceneEntity,
        path: String,
        dirCloudId: suspend () -> String,
        uploadSuccess: (data: UploadData) -> Unit,
        uploadFail: (throwable: Throwable, costTime: Long) -> Unit
    ): LayerEntity? {
        // File type detection runs on the IO dispatcher. Unsupported or empty files return null
        // before any layer is added to the scene.
        val type = withContext(Dispatchers.IO) {
            getUploadTypeEnum(path)
        } ?: return null

        val size = UploadUnit.getSize(path)
        // The new layer is sized from the media and the project canvas, and the current layer
        // count is passed as the last argument.
        val layer = scene.addMediaLayer(
            type, "", size.width, size.height, project.width, project.height, scene.layers.size
        )

        uploadMaterial(
            scene, layer, path, dirCloudId, uploadSuccess, uploadFail
        )

        return layer
    }

    /**
     * 重新上传文件并替换图层资源
     */
    suspend fun replaceLayer(
        sceneEntity: SceneEntity,
        layer: LayerEntity,
        path: String,
        cloudId: String,
        oldFileId: String? = null
    ): UploadData? {
        val startTime = System.currentTimeMillis()
        var isSuccess = true
        var errorMessage = ""
        try {
            // Unlike uploadLayer, type detection runs on the caller's dispatcher, and an
            // unsupported file fails with the upload_fail message.
            val type = getUploadTypeEnum(path) ?: throw Exception(getStr(R.string.upload_fail))
            val name = getFileName(path, type.value == LayerTypeEnum.VIDEO.value)
            val data = uploader.uploadFile(
                path,
                cloudId,
                oldFileId,
                fileName = name,
            )
            // On success onUploadEnd already calls trackDone, so the finally block records only
            // failures, which avoids a second report.
            onUploadEnd(sceneEntity, layer, data)
            return data
        } catch (e: Exception) {
            isSuccess = false
            errorMessage = e.message ?: getStr(R.string.upload_fail)
            // The exception is rethrown after being recorded, so callers still see the failure.
            throw e
        } finally {
            if (!isSuccess) {
                trackDone(
                    path,
                    System.currentTimeMillis() - startTime,
                    isSuccess,
                    errorMessage,
                    sceneEntity.getMaterials().size
                )
            }
        }
    }

    fun tryAgain(
        scene: SceneEntity,
        layer: LayerEntity,
        dirCloudId: String
    ) {
        // Retries reuse the local path stored by uploadMaterial. Without one, nothing happens.
        val path = layer.resource?.path ?: return

        val dirIdProvider: () -> String = {
            dirCloudId
        }

        // The default no-op callbacks mean only the layer updates and the LiveData report the
        // retry's result.
        uploadMaterial(scene, layer, path, dirIdProvider)
    }
}
