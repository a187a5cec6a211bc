/*
 * Assembles ordered lists of upload handlers. A private builder collects handlers in a mutable
 * list through add calls made inside a receiver lambda, and build then returns a read-only copy of
 * that list. Four preset factories cover AI portrait, common template, default and talking photo.
 * Every preset starts with LocalValidatorHandler and ends with a sensitivity checker handler.
 */
package com.belrofen.video.module.edit.upload

import com.belrofen.video.module.edit.upload.handler.CommonTemplateCompressHandler
import com.belrofen.video.module.edit.upload.handler.CommonTemplateUploaderHandler
import com.belrofen.video.module.edit.upload.handler.GroupFaceDetectHandler
import com.belrofen.video.module.edit.upload.handler.ImageSensitiveCheckerHandler
import com.belrofen.video.module.edit.upload.handler.LocalValidatorHandler
import com.belrofen.video.module.edit.upload.handler.OssUploaderHandler
import com.belrofen.video.module.edit.upload.handler.SaveAiPortraitPhotoHandler
import com.belrofen.video.module.edit.upload.handler.SaveCommonTemplatePhotoHandler
import com.belrofen.video.module.edit.upload.handler.SaveTalkingPhotoHandler
import com.belrofen.video.module.edit.upload.handler.SimpleFaceDetectHandler
import com.belrofen.video.module.edit.upload.handler.TalkingPhotoFaceDetectHandler
import com.belrofen.video.module.edit.upload.handler.TalkingPhotoUploaderHandler
import com.belrofen.video.module.edit.upload.handler.UploaderHandler
import com.belrofen.video.module.edit.upload.handler.VideoSensitiveCheckerHandler

/**
 * The constructor is private, so instances exist only inside build(block), and the mutable list
 * never reaches callers.
 */
class UploadPipelineFactory private constructor(
    private val handlers: MutableList<UploadHandler>,
) {
    companion object {
        fun build(block: UploadPipelineFactory.() -> Unit): List<UploadHandler> {
            // Each call starts from a fresh empty list, so pipelines never share state. apply runs
            // the block with the factory as receiver, then build copies the list: two add calls
            // give a two-element list in call order.
            return UploadPipelineFactory(mutableListOf()).apply(block).build()
        }

        fun aiPortraitPipeline(): List<UploadHandler> =
            build {
                add(LocalValidatorHandler())
                add(SimpleFaceDetectHandler())
                add(SaveAiPortraitPhotoHandler())
                add(ImageSensitiveCheckerHandler())
            }

        /**
         * At seven handlers this is the longest preset. Compression sits before group face
         * detection and the OSS upload in list order.
         */
        fun commonTemplatePipeline(): List<UploadHandler> =
            build {
                add(LocalValidatorHandler())
                add(CommonTemplateCompressHandler())
                add(GroupFaceDetectHandler())
                add(OssUploaderHandler())
                add(CommonTemplateUploaderHandler())
                add(SaveCommonTemplatePhotoHandler())
                add(ImageSensitiveCheckerHandler())
            }

        /**
         * This is the only preset with no face detection or save step. It is also the only one
         * that uses the video sensitivity checker.
         */
        fun defaultPipeline(): List<UploadHandler> =
            build {
                add(LocalValidatorHandler())
                add(UploaderHandler())
                add(VideoSensitiveCheckerHandler())
            }

        fun talkingPhotoPipeline(): List<UploadHandler> =
            build {
                add(LocalValidatorHandler())
                add(TalkingPhotoFaceDetectHandler())
                add(TalkingPhotoUploaderHandler())
                add(SaveTalkingPhotoHandler())
                add(ImageSensitiveCheckerHandler())
            }
    }

    /**
     * Returns the factory itself so calls can chain. Duplicates are kept, because the list only
     * appends.
     */
    fun add(handler: UploadHandler) = apply { handlers.add(handler) }

    /**
     * toList takes a snapshot, so later add calls leave lists that were already returned
     * unchanged.
     */
    fun build(): List<UploadHandler> = handlers.toList()
}
