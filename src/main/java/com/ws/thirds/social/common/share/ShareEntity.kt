/*
 * Describes one share request as a serializable bundle of target platform, title, local file path
 * and mini program fields. Factory methods set the flag combinations: a mini program share gets
 * WECHAT_MINI and isMiniProgram, and an image share gets isImage. A video share gets isWebm or
 * isVideo depending on the file extension. All fields stay public vars, so callers can change the
 * flags after creation.
 */
package com.ws.thirds.social.common.share

import java.io.Serializable

class ShareEntity : Serializable {
    var sharePlatform: SharePlatform? = null
    var shareTitle: String? = null
    /**
     * Each factory sets at most one of isImage, isVideo and isWebm to true.
     */
    var isImage: Boolean = false
    var isVideo: Boolean = false
    var isWebm: Boolean = false
    var localPath: String? = null

    var isMiniProgram: Boolean =false
    var appId: String? = null
    var minProgramId: String? = null
    var miniProgramPath: String? = null
    var unInstalledTips: String? = null

    companion object {
        fun createMiniProgramShare(
            appId: String,
            minProgramId: String,
            miniProgramPath: String? = null,
            unInstalledTips: String? = null
        ): ShareEntity {
            val entity = ShareEntity()
            entity.sharePlatform = SharePlatform.WECHAT_MINI
            entity.isMiniProgram = true
            entity.appId = appId
            entity.minProgramId = minProgramId
            entity.miniProgramPath = miniProgramPath
            entity.unInstalledTips = unInstalledTips
            return entity
        }

        @JvmStatic
        fun createImageShare(
            sharePlatform: SharePlatform,
            localPath: String,
            shareTitle: String? = null,
            unInstalledTips: String? = null
        ): ShareEntity {
            val entity = ShareEntity()
            entity.sharePlatform = sharePlatform
            entity.isImage = true
            entity.isVideo = false
            entity.localPath = localPath
            entity.shareTitle = shareTitle
            entity.unInstalledTips = unInstalledTips
            return entity
        }

        @JvmStatic
        fun createVideoShare(
            sharePlatform: SharePlatform,
            localPath: String,
            shareTitle: String? = null,
            unInstalledTips: String?
        ): ShareEntity {
            val entity = ShareEntity()
            entity.sharePlatform = sharePlatform
            entity.isImage = false
            // The suffix check is case-sensitive: "clip.webm" sets isWebm, while "clip.WEBM" or
            // "clip.mp4" sets isVideo.
            if (localPath.endsWith(".webm")){
                entity.isWebm = true
            }else{
                entity.isVideo = true
            }
            entity.localPath = localPath
            entity.shareTitle = shareTitle
            entity.unInstalledTips = unInstalledTips
            return entity
        }
    }
}
