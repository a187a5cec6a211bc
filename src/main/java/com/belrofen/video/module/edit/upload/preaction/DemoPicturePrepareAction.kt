/*
 * Copies a demo picture into the album on the IO dispatcher when extra is a PictureSelectService,
 * then hands control on through proceed with null params.
 */
package com.belrofen.video.module.edit.upload.preaction

import androidx.appcompat.app.AppCompatActivity
import com.belrofen.video.module.common.services.PictureSelectService
import com.belrofen.video.module.edit.upload.PrePickAction
import com.belrofen.video.module.edit.upload.UploadState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DemoPicturePrepareAction : PrePickAction {
    override suspend fun run(
        activity: AppCompatActivity,
        onState: ((UploadState) -> Unit)?,
        extra: Any?,
        proceed: suspend (next: PrePickAction, params: Any?) -> Unit
    ) {
        withContext(Dispatchers.IO) {
            (extra as? PictureSelectService)?.copyDemoPictureToAlbum(activity)
        }

        // This runs only after withContext returns, so the copy has finished first.
        proceed(this, null)
    }
}
