/*
 * Triggers a single vibration of a given length, using an amplitude-aware one-shot effect where
 * the platform supports it and ignoring any failure from the vibrator service.
 */
package com.belrofen.video.module.common.utils

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import androidx.annotation.IntRange
import androidx.annotation.RequiresPermission

object VibrationHelper {

    @RequiresPermission(android.Manifest.permission.VIBRATE)
    fun vibrate(context: Context, milliseconds: Long, @IntRange(from = 1, to = 255) amplitude: Int) {
        val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        try {
            // Amplitude needs VibrationEffect, which exists from API 26; older devices use the
            // legacy call, which takes no amplitude.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createOneShot(milliseconds, amplitude))
            } else {
                vibrator.vibrate(milliseconds, null)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}
