/*
 * Upload chain step that face-checks local media before delegating to the next handler. Subclasses
 * supply doDetect; handle stores the results on the shared context, reports them, calls the hook,
 * and throws NotFoundFaceException if any result failed, so the rest of the chain never runs.
 */
package com.belrofen.video.module.edit.upload.handler

import com.belrofen.video.module.edit.upload.MediaSource
import com.belrofen.video.module.edit.upload.NotFoundFaceException
import com.belrofen.video.module.edit.upload.UploadContext
import com.belrofen.video.module.edit.upload.UploadHandler
import com.belrofen.video.module.edit.upload.UploadResult

abstract class BaseFaceDetectHandler : UploadHandler {

    /**
     * Hook runs before the failure check; its default just reassigns the results handle already
     * stored.
     */
    open fun onDetectFinished(context: UploadContext, results: List<FaceDetectResult>) {
        context.faceDetectResults = results
    }

    abstract suspend fun doDetect(context: UploadContext): List<FaceDetectResult>

    override suspend fun handle(
        context: UploadContext,
        next: suspend (UploadContext) -> UploadResult,
    ): UploadResult {
        // Face detection only applies to local media
        if (context.mediaItem.source != MediaSource.LOCAL) {
            return next(context)
        }

        val results = doDetect(context)
        context.faceDetectResults = results
        context.eventTracker?.trackDetectResultEvent(0, context.functionName, results)
        onDetectFinished(context, results)

        if (results.any { it.isFailure() }) {
            throw NotFoundFaceException()
        }

        return next(context)
    }
}
