/*
 * Describes one custom audio entry and its upload state, reported as customizeType 1. Since
 * progress and uploadStatus are declared in the class body, equals, hashCode, copy and toString
 * ignore them.
 */
package com.belrofen.video.module.common.customize

import java.io.Serializable

data class CustomizeAudioInfo(
    val uniqueId: String,
    val audioUri: String,
    val langCode: String,
    val createTime: Long? = null,
    val avatarName: String? = null,
    val email: String? = null,
    val extend: String? = null
) : Serializable, CustomizeInfo {

    // 0 = uploading, 1 = upload failed
    var uploadStatus: Int = 0

    var progress: Int = 0

    val isUploadFailure: Boolean
        get() = uploadStatus == 1

    /**
     * Any status other than 0 or 1 makes both this flag and isUploadFailure false.
     */
    val isUploading: Boolean
        get() = uploadStatus == 0

    override fun progress(): Int {
        return progress
    }

    override fun customizeType(): Int {
        return 1
    }

}
