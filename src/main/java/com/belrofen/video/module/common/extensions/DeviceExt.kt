package com.belrofen.video.module.common.extensions

import android.app.ActivityManager
import android.content.Context

/**
 * True on devices the system itself calls low-RAM; image loading then keeps to small bitmaps.
 */
fun isLowMemoryDevice(): Boolean {
    val manager = app.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager ?: return false
    return manager.isLowRamDevice
}
