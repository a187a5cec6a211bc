package com.belrofen.video.module.common.utils

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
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
            // The registry hands the user's answer back here, once; the save goes on if granted.
            var request: ActivityResultLauncher<String>? = null
            request = (activity as ComponentActivity).activityResultRegistry.register(
                "album_permission", ActivityResultContracts.RequestPermission()
            ) { isGranted ->
                request?.unregister()
                if (isGranted) granted()
            }
            request.launch(permission)
        }
    }
}
