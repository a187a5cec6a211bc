package com.belrofen.video.module.edit.ui.simple

import android.util.Size
import com.belrofen.video.module.common.file.AppFileProvider
import com.belrofen.video.module.common.file.FolderName
import com.belrofen.video.module.common.project.LayerEntity
import com.belrofen.video.module.common.project.ProjectConfigEntity
import com.belrofen.video.module.common.project.ResourceEntity
import com.belrofen.video.module.common.project.VoiceEntity
import com.belrofen.video.module.common.project.SceneEntity
import com.belrofen.video.module.edit.di.addMediaLayer
import com.ws.libs.utils.BitmapUtils
import com.ws.libs.utils.FileUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The talking photo's picture and the project made from it.
 */
object TalkingPhotoProject {
    /** The longest side a talking photo is uploaded with. */
    private const val MAX_SIDE = 1920

    /**
     * A copy of the picture in the temp folder, its longer side at most 1920 px (larger pictures are
     * scaled down), with its size; null when it is not a readable picture.
     */
    fun getUploadPhoto(path: String): Pair<String, Size>? {
        val bounds = BitmapUtils.getBitmapOption(path) ?: return null
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return null
        val ext = FileUtils.getFileSuffix(path) ?: "jpg"
        val target = File(AppFileProvider.get(FolderName.Temp), "talking_photo_${System.nanoTime()}.$ext").path
        if (maxOf(bounds.outWidth, bounds.outHeight) <= MAX_SIDE) {
            if (!FileUtils.copyFile(path, target)) return null
        } else if (!BitmapUtils.compressBitmapAndSave(path, target, MAX_SIDE)) {
            return null
        }
        val out = BitmapUtils.getBitmapOption(target) ?: return null
        return target to Size(out.outWidth, out.outHeight)
    }

    /** The file to upload for the picture at [path] (the picture itself when it can't be read). */
    suspend fun prepareUploadFile(path: String): String = withContext(Dispatchers.IO) {
        getUploadPhoto(path)?.first ?: path
    }

    /**
     * A new talking photo project: one scene whose picture layer ([materialId] its drive file id,
     * [cloudFileName] its name there) fills a canvas of the picture's size.
     */
    suspend fun createProject(materialId: String, filePath: String, cloudFileName: String): ProjectConfigEntity =
        withContext(Dispatchers.IO) {
            val bounds = BitmapUtils.getBitmapOption(filePath)
            val width = bounds?.outWidth?.takeIf { it > 0 } ?: 1080
            val height = bounds?.outHeight?.takeIf { it > 0 } ?: 1920
            ProjectConfigEntity(width, height).apply {
                scenes.add(SceneEntity().apply {
                    addMediaLayer(LayerEntity.LayerTypeEnum.IMAGE, filePath, width, height, width, height, 0).resource =
                        ResourceEntity(fileId = materialId, cloudFileName = cloudFileName).apply { path = filePath }
                })
            }
        }

    /**
     * A talking photo project of the OMP avatar [ompId]: its picture at [imagePath] fills the canvas,
     * speaking with [voiceId] when given.
     */
    suspend fun createOmpTalkingPhoto(ompId: String, imagePath: String, voiceId: Int?): ProjectConfigEntity =
        createProject("", imagePath, "").apply {
            scenes.first().layers.first().resource = ResourceEntity(resourceId = ompId).apply { path = imagePath }
            voiceId?.let { scenes.first().voice = VoiceEntity(resourceId = it.toString()) }
        }
}
