package com.belrofen.video.module.common.utils

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * Saving into the album needs the storage permission before Android 10 only.
 */
object StoragePermissionHelper {
    fun checkAlbumPermission(activity: Activity, granted: () -> Unit) {
        val permission = Manifest.permission.WRITE_EXTERNAL_STORAGE
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ||
            ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED
        ) {
            granted()
        } else {
            ActivityCompat.requestPermissions(activity, arrayOf(permission), 0)
        }
    }
}
