/*
 * Builds a ready-to-edit video project from resource ids looked up in OmpResource: either an
 * avatar project, where the avatar is required, or a voice project, where it is optional. Both
 * public builders check every lookup first and return the shared INVALID_PROJ on any failure. They
 * then fill one scene in a fixed order: human layer, background, dub, subtitle. Finally they put a
 * hidden cover scene in front of that scene in the project.
 */
package com.belrofen.video.module.edit.service

import android.content.Context
import android.graphics.BitmapFactory

import com.alibaba.android.arouter.facade.annotation.Route
import com.belrofen.video.module.common.extensions.getStr
import com.belrofen.video.module.common.lang.LanguageInstance
import com.belrofen.video.module.common.mmkv.MMKVManager
import com.belrofen.video.module.common.omp.OmpResource
import com.belrofen.video.module.common.project.Dub
import com.belrofen.video.module.common.project.HumanOptionsEntity
import com.belrofen.video.module.common.project.LayerEntity
import com.belrofen.video.module.common.project.ProjectConfigEntity
import com.belrofen.video.module.common.project.ResourceEntity
import com.belrofen.video.module.common.project.SceneEntity
import com.belrofen.video.module.common.services.VideoProjectService
import com.belrofen.video.module.edit.di.addHumanLayer
import com.belrofen.video.module.edit.di.addMediaLayer
import com.belrofen.video.module.edit.di.addTextLayer
import com.belrofen.video.module.edit.ex.platformId
import com.belrofen.video.module.edit.ex.setDub
import com.belrofen.video.module.res.R
import com.ws.libs.utils.FileUtils

import java.io.File

@Route(path = "/module_edit/service/video_project_service")
class VideoProjectServiceImpl : VideoProjectService {

    companion object {
        /**
         * Returned on every failed build. Its -1 width and height mark it, and callers always get
         * the same instance.
         */
        private val INVALID_PROJ = ProjectConfigEntity(-1, -1, "")
        /**
         * This single instance is assigned to the resource of every avatar layer.
         */
        private val DEFAULT_HUMAN_OPTIONS = HumanOptionsEntity(HumanOptionsEntity.HumanType.DEFAULT.value)
    }

    override fun init(context: Context?) {
    }

    private fun addAvatar(
        avatarID: Int,
        avatar: OmpResource,
        avatarFilePath: String,
        scene: SceneEntity,
        width: Int,
        height: Int
    ): Boolean {

        // Fills the avatar's resource with its ids and clears fileId and cloudFileName. It
        // attaches the resource to the layer only when a layer is given.
        val setupRes: (LayerEntity?, ResourceEntity) -> Unit = { layer, resourceEntity ->
            resourceEntity.resourceId = avatarID.toString()
            resourceEntity.thirdPartId = avatar.algorithmID
            resourceEntity.humanOptions = DEFAULT_HUMAN_OPTIONS
            resourceEntity.fileId = null
            resourceEntity.cloudFileName = null
            layer?.resource = resourceEntity
        }

        // Only read the image bounds, the bitmap itself is not decoded
        val size = BitmapFactory.Options().apply { this.inJustDecodeBounds = true }
            .also { BitmapFactory.decodeFile(avatarFilePath, it) }
            .let { Pair(it.outWidth, it.outHeight) }

        // A width or height of zero or less means the file gave no usable bounds, so no human layer is added.
        if (size.first <= 0 || size.second <= 0) {
            return false
        }

        // The human layer gets both the image's pixel size and the canvas size. The resource
        // already on the returned layer is reused, or a new one is created when the layer has
        // none.
        return scene.addHumanLayer(
            avatarID, avatar.thumbUrl, size.first, size.second, width, height
        ).also { setupRes.invoke(it, it.resource ?: ResourceEntity()) } != null
    }

    private fun addBackground(
        scene: SceneEntity,
        bk: OmpResource,
        width: Int,
        height: Int,
        bkID: Int,
        transparent: Boolean? = null
    ) {
        // The canvas width and height are passed twice, so the background covers the whole frame.
        val bgLayer = scene.addMediaLayer(
            LayerEntity.LayerTypeEnum.BG,
            bk.thumbUrl,
            width, height, width, height, 0
        )

        // A fresh resource replaces whatever addMediaLayer attached, so only resourceId and the
        // alpha flag are set on it.
        bgLayer.resource = ResourceEntity().apply {
            resourceId = bkID.toString()
        }

        // transparent defaults to null, so the voice builder leaves alphaChannelSupported null.
        // The avatar builder passes LanguageInstance.isDesigner() instead.
        bgLayer.resource?.also { it.alphaChannelSupported = transparent }
    }

    private fun addSubTitle(scene: SceneEntity, subTitle: String, isVer: Boolean) {
        scene.addTextLayer(LayerEntity.LayerTypeEnum.SUBTITLE, subTitle, isVer).also {
            // Vertical canvases get double the font size: 64 instead of 32. The colors are ARGB:
            // opaque white text with an opaque black border.
            it.text?.fontSize = if (isVer) 64f else 32f
            it.text?.textColor = "#FFFFFFFF"
            it.text?.borderColor = "#FF000000"
        }
    }

    private fun addVoice(scene: SceneEntity, voiceID: Int, voice: OmpResource) {
        // Speech rate and style are looked up by voice id, and rate also uses the language code.
        // Other Dub fields come straight from the voice resource.
        scene.setDub(
            Dub(
                voiceID.toString(),
                voice.algorithmID,
                voice.voiceLangCode,
                OmpResource.getVoiceRate(voiceID, voice.voiceLangCode),
                voiceStyle = OmpResource.getVoiceStyle(voiceID),
                platformId = voice.platformId
            )
        )
    }

    /**
     * Returns INVALID_PROJ if the background, voice or avatar resource is missing, or if the
     * avatar has no data files. It also does so if its first data file is not an image or
     * addAvatar reports false.
     */
    override fun getAvatarVideoProject(
        isVer: Boolean,
        avatarID: Int,
        bkID: Int,
        voiceID: Int
    ): ProjectConfigEntity {
        val background = OmpResource.get(bkID) ?: return INVALID_PROJ
        val voice = OmpResource.get(voiceID) ?: return INVALID_PROJ
        // For example, isVer true gives a 1080x1920 portrait canvas, and false gives 1920x1080.
        val width = if (isVer) 1080 else 1920
        val height = if (isVer) 1920 else 1080
        val projConfig = ProjectConfigEntity(width, height)
        val scene = SceneEntity()
        val files = OmpResource.getDataFilePaths(avatarID)

        if (files.isEmpty()) {
            return INVALID_PROJ
        }

        // Only the first data file is used, because its image bounds size the human layer.
        val avatarPath = files.first()

        if (!FileUtils.isImage(File(avatarPath))) {
            return INVALID_PROJ
        }

        // 查找avatar资源
        val avatar = OmpResource.get(avatarID) ?: return INVALID_PROJ

        // 添加人像
        if (!addAvatar(avatarID, avatar, avatarPath, scene, width, height)) {
            return INVALID_PROJ
        }

        // 添加背景图
        addBackground(scene, background, width, height, bkID, LanguageInstance.isDesigner())

        // 设置配音
        addVoice(scene, voiceID, voice)

        // 默认显示字幕
        addSubTitle(
            scene,
            if (MMKVManager.isFirstEnterEditPage()) getStr(R.string.project_default_content) else "",
            isVer
        )

        // The cover scene is added first, so it sits at index 0 and the content scene at index 1.
        val coverScene = SceneEntity().apply {
            type = "cover"
            visible = false
        }
        // 将实体传递出去
        projConfig.scenes.add(coverScene)
        projConfig.scenes.add(scene)
        return projConfig
    }

    /**
     * Unlike the avatar builder, a missing avatar resource is allowed and simply yields no human
     * layer. Yet an existing avatar with unusable files still makes the whole build fail. The
     * caller supplies the subtitle text.
     */
    override fun getVoiceVideoProject(
        isVer: Boolean,
        avatarID: Int,
        bkID: Int,
        voiceID: Int,
        subTitle: String
    ): ProjectConfigEntity {
        // 查找背景图
        val background = OmpResource.get(bkID) ?: return INVALID_PROJ
        // 查找声音
        val voice = OmpResource.get(voiceID) ?: return INVALID_PROJ
        val width = if (isVer) 1080 else 1920
        val height = if (isVer) 1920 else 1080
        val projConfig = ProjectConfigEntity(width, height)
        val scene = SceneEntity()

        // 查找avatar资源，如果有
        val avatar = OmpResource.get(avatarID)

        if (avatar != null) {
            val files = OmpResource.getDataFilePaths(avatarID)

            if (files.isEmpty()) {
                return INVALID_PROJ
            }

            val avatarPath = files.first()

            if (!FileUtils.isImage(File(avatarPath))) {
                return INVALID_PROJ
            }

            // 添加人像
            if (!addAvatar(avatarID, avatar, avatarPath, scene, width, height)) {
                return INVALID_PROJ
            }
        }

        // 添加背景图
        addBackground(scene, background, width, height, bkID)

        // 添加配音
        addVoice(scene, voiceID, voice)

        // 默认显示字幕
        addSubTitle(scene, subTitle, isVer)

        val coverScene = SceneEntity().apply {
            type = "cover"
            visible = false
        }
        // 将实体传递出去
        projConfig.scenes.add(coverScene)
        projConfig.scenes.add(scene)
        return projConfig
    }
}
