package com.belrofen.video.module.common.utils

import android.app.Activity

/**
 * Saving a video into the album: the save runs once the album may be written to.
 */
object SaveVideoUtils {
    fun saveVideoFlow(activity: Activity, save: () -> Unit) {
        StoragePermissionHelper.checkAlbumPermission(activity, save)
    }
}
