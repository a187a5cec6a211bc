package com.belrofen.video.module.common.services

import com.alibaba.android.arouter.facade.template.IProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.belrofen.video.module.common.project.ProjectConfigEntity

/**
 * The edit module's starter projects for other modules, at "/module_edit/service/video_project_service".
 * A project that can't be built answers [ProjectConfigEntity.isInValid].
 */
interface VideoProjectService : IProvider {
    /** One scene with the avatar, background, dub and a subtitle. */
    fun getAvatarVideoProject(isVer: Boolean, avatarID: Int, bkID: Int, voiceID: Int): ProjectConfigEntity

    /** One scene with the background, dub and [subTitle]; the avatar only when it is known. */
    fun getVoiceVideoProject(
        isVer: Boolean, avatarID: Int, bkID: Int, voiceID: Int, subTitle: String
    ): ProjectConfigEntity
}

/** The edit module's project service, looked up when first read. */
fun videoProjectService(): Lazy<VideoProjectService> = lazy {
    ARouter.getInstance().build("/module_edit/service/video_project_service").navigation() as VideoProjectService
}
