/*
 * Runs media uploads through an ordered chain of UploadHandler steps, each upload launched on the
 * activity's lifecycleScope. The public entry points either pick media (after an optional
 * pre-check) or wrap one local path, and both feed the internal per-item upload. That method
 * builds an UploadContext, sets its job and tag on the main thread, then walks the chain through
 * callNext. Success, cancellation and failure go to onState on the main thread, some failures also
 * reach onResult, and a completion event with the elapsed time is tracked in the finally block.
 */
package com.belrofen.video.module.edit.upload

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.belrofen.video.module.common.extensions.NonComplianceException
import com.belrofen.video.module.common.http.CustomHttpException
import java.util.UUID
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume

/**
 * The pipeline list order is the order the handlers run in.
 */
class MediaUploadManager(
    private val activity: AppCompatActivity,
    private val pipeline: List<UploadHandler> = UploadPipelineFactory.defaultPipeline()
) {

    /**
     * Each handler gets a lambda that runs the handler at index + 1 with whatever context it
     * passes on. A handler that returns without calling that lambda ends the chain, and its return
     * value becomes the result.
     */
    private suspend fun callNext(index: Int, context: UploadContext): UploadResult {
        if (index >= pipeline.size) {
            // Reached once every handler has forwarded, or at once if the pipeline is empty. The
            // result is built from the context's final fields.
            return UploadResult.Success(
                fileId = context.fileId,
                assetId = context.assetId,
                tag = context.taskId,
                uploadFilePath = context.workingPath,
                fileName = context.fileName,
                cloudName = context.cloudName,
                width = context.width,
                height = context.height,
                gender = context.mediaItem.gender,
                imageType = context.tag,
                jobId = System.currentTimeMillis().toString()
            )
        }
        return pipeline[index].handle(context) { next -> callNext(index + 1, next) }
    }

    /**
     * 批量选择并上传多文件
     * @param functionName 功能名称
     * @param preCheck 自选的上传前检查
     * @param eventTracker 用于上报事件
     * @param prePick 自选的选择前处理
     */
    fun upload(
        functionName: String,
        config: LocalValidationConfig? = null,
        eventTracker: EventTracker,
        mediaPickerConfig: MediaPickerConfig,
        uploadData: UploadCallback? = null,
        preCheck: UploadPreCheck? = null,
        prePick: PrePickAction? = null,
        detectTypes: List<String>? = null,
        featureMode: Int? = null,
        onStart: ((Int, String, Job?) -> String?)? = null,
        onState: ((UploadState) -> Unit)? = null,
        onResult: suspend (UploadResult) -> Unit
    ) {
        activity.lifecycleScope.launch {
            if (preCheck != null) {
                // Suspends until preCheck invokes its callback. If the callback never fires,
                // picking never starts until the lifecycle scope is cancelled.
                suspendCancellableCoroutine<Unit> { cont ->
                    preCheck.check(activity) {
                        cont.resume(Unit)
                    }
                }
            }
            // A null from the picker ends the launch, so nothing is uploaded and onResult is never
            // called.
            val mediaItems = MediaPicker.pickMedia(
                activity = activity,
                config = mediaPickerConfig,
                onState = onState,
                prePick = prePick
            ) ?: return@launch
            // Each item gets its own launched upload, with its list position as index. Items
            // therefore run concurrently instead of one after another.
            mediaItems.forEachIndexed { index, mediaItem ->
                upload(
                    functionName = functionName,
                    index = index,
                    mediaItem = mediaItem,
                    uploadData = uploadData,
                    config = config,
                    detectTypes = detectTypes,
                    featureMode = featureMode,
                    eventTracker = eventTracker,
                    onStart = onStart,
                    onState = onState,
                    onResult = onResult
                )
            }
        }
    }

    /**
     * 单个文件路径上传文件
     * @param functionName 功能名称
     * @param filePath 文件路径
     * @param config 自选的本地校验
     * @param eventTracker 用于上报事件
     */
    fun upload(
        functionName: String,
        filePath: String,
        uploadData: UploadCallback? = null,
        config: LocalValidationConfig? = null,
        detectTypes: List<String>? = null,
        featureMode: Int? = null,
        eventTracker: EventTracker,
        onStart: ((Int, String, Job?) -> String?)? = null,
        onState: ((UploadState) -> Unit)? = null,
        onResult: suspend (UploadResult) -> Unit
    ) {
        // A lone path is treated as a LOCAL MediaItem at index 0.
        upload(
            functionName = functionName,
            index = 0,
            mediaItem = MediaItem(filePath = filePath, source = MediaSource.LOCAL),
            uploadData = uploadData,
            config = config,
            detectTypes = detectTypes,
            featureMode = featureMode,
            eventTracker = eventTracker,
            onStart = onStart,
            onState = onState,
            onResult = onResult
        )
    }

    internal fun upload(
        functionName: String,
        index: Int,
        mediaItem: MediaItem,
        uploadData: UploadCallback? = null,
        config: LocalValidationConfig? = null,
        detectTypes: List<String>? = null,
        featureMode: Int? = null,
        eventTracker: EventTracker,
        onStart: ((Int, String, Job?) -> String?)? = null,
        onState: ((UploadState) -> Unit)? = null,
        onResult: suspend (UploadResult) -> Unit
    ) {
        // Captured before the launch, so the tracked duration also counts dispatch delay.
        val startTime = System.currentTimeMillis()
        var finalError: Throwable? = null
        val context = UploadContext(
            functionName = functionName,
            mediaItem = mediaItem,
            config = config,
            eventTracker = eventTracker,
            uploadData = uploadData,
            faceDetectTypes = detectTypes,
            featureMode = featureMode,
            onState = onState
        )
        activity.lifecycleScope.launch(Dispatchers.IO) {
            try {
                // This upload's own Job, which is handed to onStart so the caller can cancel just
                // this item.
                val job = coroutineContext[Job]
                withContext(Dispatchers.Main) {
                    context.job = job
                    // Uses the tag that onStart returns, or a random UUID when onStart is absent
                    // or returns null. Set on Main before the pipeline starts, so every handler
                    // sees the job and the tag.
                    context.tag = onStart?.invoke(index, mediaItem.filePath, job) ?: UUID.randomUUID().toString()
                }
                val result = callNext(0, context)
                // onState sees the success on Main before onResult runs back on the IO coroutine.
                withContext(Dispatchers.Main) { onState?.invoke(UploadState.Success(result)) }
                onResult.invoke(result)
            } catch (e: CancellationException) {
                // On the JVM, coroutine cancellation uses this exception type, so a cancelled
                // upload lands here and onResult is not called.
                finalError = e
                // NonCancellable is needed because the job is already cancelled. Without it,
                // withContext would throw instead of running the block.
                withContext(NonCancellable + Dispatchers.Main) { onState?.invoke(UploadState.Cancelled) }
            } catch (e: Throwable) {
                finalError = e
                // true when the failure is also handed to onResult
                val nextResult = withContext(Dispatchers.Main) {
                    // Any NonComplianceException, or a CustomHttpException carrying one of the
                    // three listed codes, is reported as a PORN violation.
                    if (e is NonComplianceException ||
                        (e is CustomHttpException && (e.code == 600078 || e.code == 600079 || e.code == 600080))
                    ) {
                        onState?.invoke(UploadState.UploadViolation(ViolationType.PORN))
                        // Violations go only to onState and are not passed to onResult.
                        false
                    } else if (e is UploadViolationException) {
                        onState?.invoke(UploadState.UploadViolation(e.type))
                        false
                    } else if (e is NotFoundFaceException) {
                        onState?.invoke(UploadState.NotFoundFace)
                        // A missing face is reported to onState and also passed to onResult as a
                        // Failure.
                        true
                    } else {
                        onState?.invoke(UploadState.Failure(e))
                        true
                    }
                }
                // For example, a plain IOException falls to the else branch, so it reaches onState
                // as Failure and onResult as well.
                if (nextResult) {
                    // workingPath is whatever value the context held when the failure occurred.
                    onResult.invoke(UploadResult.Failure(context.workingPath, context.tag, e))
                }
            } finally {
                // Runs on success, failure and cancellation alike, and finalError stays null only
                // on success.
                eventTracker.trackCompleteEvent(context.workingPath, System.currentTimeMillis() - startTime, finalError)
            }
        }
    }

}
