/*
 * For local images only, reports the COMPRESS phase on the main dispatcher and then, on the IO
 * dispatcher, shrinks the image first by dimensions and then by file size, each step writing a new
 * file into the Temp folder. The path left by the last step that ran is stored in
 * context.uploadFilePath before next is called, so later handlers upload the compressed copy.
 * Items from any other source go straight to next, and this handler leaves their uploadFilePath
 * unchanged.
 */
package com.belrofen.video.module.edit.upload.handler

import com.belrofen.video.module.common.file.AppFileProvider
import com.belrofen.video.module.common.file.FolderName
import com.belrofen.video.module.edit.upload.MediaSource
import com.belrofen.video.module.edit.upload.UploadContext
import com.belrofen.video.module.edit.upload.UploadHandler
import com.belrofen.video.module.edit.upload.UploadPhase
import com.belrofen.video.module.edit.upload.UploadResult
import com.belrofen.video.module.edit.upload.UploadState
import com.ws.libs.utils.BitmapUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 图片压缩处理器
 * 
 * 功能：
 * - 检查图片尺寸，如果超过最大宽高则进行缩放
 * - 如果文件大小超过限制，进行压缩
 * 
 * 注意：此 Handler 仅处理本地图片（MediaSource.LOCAL），其他来源直接交给后续处理器
 * 处理完成后将压缩后的文件路径设置到 context.uploadFilePath
 * 
 * @property maxWidth 最大宽度（像素）
 * @property maxHeight 最大高度（像素）
 * @property maxFileSize 最大文件大小（字节）
 */
class ImageCompressHandler(
    private val maxWidth: Int,
    private val maxHeight: Int,
    private val maxFileSize: Long
) : UploadHandler {

    override suspend fun handle(
        context: UploadContext,
        next: suspend (UploadContext) -> UploadResult
    ): UploadResult {
        // 只处理本地图片
        if (context.mediaItem.source != MediaSource.LOCAL) {
            // Non-local items skip both the state callback and all file work.
            return next(context)
        }

        // 通知状态：开始压缩
        withContext(Dispatchers.Main) {
            // onState is optional; when set, it is invoked on the main dispatcher before any file
            // is read.
            context.onState?.invoke(
                UploadState.Uploading(UploadPhase.COMPRESS, context.workingPath, context.job)
            )
        }

        return withContext(Dispatchers.IO) {
            // Each compression step replaces this path, so the size step works on the resized file
            // when resizing happened.
            var currentFilePath = context.mediaItem.filePath

            val option = BitmapUtils.getBitmapOption(currentFilePath)

            // 1. 尺寸压缩
            if (option != null) {
                val width = option.outWidth
                val height = option.outHeight
                // Resizing happens if either side is over its limit, and the larger limit is
                // passed on; for example, limits 1080 by 1920 pass 1920.
                if (width > maxWidth || height > maxHeight) {
                    val outputFile = File(
                        AppFileProvider.get(FolderName.Temp),
                        System.currentTimeMillis().toString() + ".png"
                    )
                    BitmapUtils.compressBitmapAndSave(
                        currentFilePath,
                        outputFile.path,
                        maxOf(maxWidth, maxHeight)
                    )
                    currentFilePath = outputFile.path
                }

                // 2. 文件大小压缩
                val file = File(currentFilePath)
                // The length is read from the current path, so a resized file is measured rather
                // than the original.
                if (file.length() > maxFileSize) {
                    val outputFile = File(
                        AppFileProvider.get(FolderName.Temp),
                        System.currentTimeMillis().toString() + "_size.png"
                    )
                    BitmapUtils.compressImage(
                        currentFilePath,
                        maxFileSize,
                        outputFile.path
                    )
                    currentFilePath = outputFile.path
                }
            }

            // 设置到上下文中，供后续处理器使用
            context.uploadFilePath = currentFilePath
            // If the bitmap options could not be read, both steps are skipped and uploadFilePath
            // receives the original path; next runs inside the IO context.
            next(context)
        }
    }
}
