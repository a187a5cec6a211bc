package com.belrofen.video.module.common.utils

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat

object NotificationPermissionHelper {
    private const val KEY = "notification_permission"

    /**
     * Asks for the notification permission where Android needs it (13 and later) and it is not
     * granted yet; onDone runs once the user has answered, whatever the answer, or at once.
     */
    fun checkNotificationPermission(activity: ComponentActivity, onDone: () -> Unit) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
            ContextCompat.checkSelfPermission(activity, Manifest.permission.POST_NOTIFICATIONS) ==
            PackageManager.PERMISSION_GRANTED
        ) {
            onDone()
            return
        }
        var launcher: ActivityResultLauncher<String>? = null
        launcher = activity.activityResultRegistry.register(
            KEY,
            ActivityResultContracts.RequestPermission()
        ) {
            launcher?.unregister()
            onDone()
        }
        launcher.launch(Manifest.permission.POST_NOTIFICATIONS)
    }
}
