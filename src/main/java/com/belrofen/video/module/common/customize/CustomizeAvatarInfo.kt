/*
 * Describes one custom avatar video entry with its clip range in milliseconds, an authorization
 * video, owner details and upload state, reported as customizeType 0.
 */
package com.belrofen.video.module.common.customize

import java.io.Serializable

data class CustomizeAvatarInfo(
    val uniqueId: String,
    val videoUri: String,
    val startMs: Long,
    val endMs: Long,
    val authorizeVideoUri: String,
    val avatarName: String,
    val email: String,
    val isBackgroundReplacement: Boolean,
    val createTime: Long? = null,
    var videoThumbUri: String? = null,
    val taskType: String,
    val extend: String? = null,
) : Serializable, CustomizeInfo {

    // 0 = uploading, 1 = upload failed
    var uploadStatus: Int = 0

    /**
     * Declared in the class body, so equals and copy ignore it. The constructor var videoThumbUri
     * does count toward equality.
     */
    var progress: Int = 0

    val isUploadFailure: Boolean
        get() = uploadStatus == 1

    val isUploading: Boolean
        get() = uploadStatus == 0

    override fun progress(): Int {
        return progress
    }

    override fun customizeType(): Int {
        return 0
    }
}
