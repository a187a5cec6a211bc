/*
 * Handlers receive the context plus next, which produces the downstream result.
 */
package com.belrofen.video.module.edit.upload

interface UploadHandler {
    suspend fun handle(context: UploadContext, next: suspend (UploadContext) -> UploadResult) : UploadResult
}
