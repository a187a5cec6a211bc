package com.belrofen.video.module.edit.upload.handler

import com.belrofen.video.module.common.mmkv.MMKVManager
import com.belrofen.video.module.edit.upload.UploadContext

/**
 * Handles face detection specifically for the "Talking Photo" workflow.
 * After the group detection finishes, stores the "self" and "hw" detect results in [MMKVManager]
 * (3 when no result is present).
 */
class TalkingPhotoFaceDetectHandler : GroupFaceDetectHandler() {

    override fun onDetectFinished(
        context: UploadContext,
        results: List<FaceDetectResult>
    ) {
        // The group handling runs first, and only then are the per-role values read back from the
        // context.
        super.onDetectFinished(context, results)
        // Both values are written on every finish, so results from an earlier detection are
        // overwritten.
        MMKVManager.setSelfFaceDetectResult(
            context.getFaceDetectResult("self") ?: 3
        )
        MMKVManager.setHWFaceDetectResult(
            context.getFaceDetectResult("hw") ?: 3
        )
    }
}
