/*
 * Fetches a talking-photo list page and passes it to proceed as params. With no network it skips
 * the request and proceeds with null. Otherwise it reports PrePickStart on the main thread, waits
 * up to five seconds for the request, and proceeds with null on any exception.
 */
package com.belrofen.video.module.edit.upload.preaction

import androidx.appcompat.app.AppCompatActivity
import com.belrofen.video.module.common.extensions.hasNetwork
import com.belrofen.video.module.common.http.RetrofitClient
import com.belrofen.video.module.edit.api.EditApi
import com.belrofen.video.module.edit.upload.PrePickAction
import com.belrofen.video.module.edit.upload.UploadState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

class TalkingPhotoPrepareAction : PrePickAction {
    private val editApi = RetrofitClient.create(EditApi::class.java)

    override suspend fun run(
        activity: AppCompatActivity,
        onState: ((UploadState) -> Unit)?,
        extra: Any?,
        proceed: suspend (next: PrePickAction, params: Any?) -> Unit
    ) {
        if (!hasNetwork()) {
            proceed(this, null)
            return
        }

        withContext(Dispatchers.Main) {
            onState?.invoke(UploadState.PrePickStart)
        }

        try {
            val talkingPhotoPicturePageInfo = try {
                // A slow reply ends in TimeoutCancellationException, which the catch turns into
                // null like any other failure.
                withTimeout(5_000) {
                    // The int array goes out as the single string "0,4".
                    editApi.getMyTalkingPhotoList(
                        1,
                        100,
                        intArrayOf(0, 4).joinToString(","),
                        "self"
                    )
                }
            } catch (e: Exception) {
                // Fall back to proceeding without the page info
                e.printStackTrace()
                null
            }
            proceed(this, talkingPhotoPicturePageInfo)
        } finally {
            // Sitting in finally, PrePickEnd pairs with PrePickStart even if proceed throws.
            withContext(Dispatchers.Main) {
                onState?.invoke(UploadState.PrePickEnd)
            }
        }
    }
}
