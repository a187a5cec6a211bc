/*
 * Sizes Glide's memory use for the device: it allots one screen's worth of bitmap pool on low-RAM
 * devices and four screens otherwise, then installs the calculator in the builder.
 */
package com.belrofen.video.module.common

import android.app.ActivityManager
import android.content.Context
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator
import com.bumptech.glide.module.AppGlideModule

@GlideModule
class VirtualAppGlideModule : AppGlideModule() {

    override fun applyOptions(context: Context, builder: GlideBuilder) {
        // If the activity service is missing or not an ActivityManager, the device is treated as
        // low-memory, so the smaller pool of one screen is used.
        val isLowMemory = (context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager)?.isLowRamDevice ?: true
        val multiplier = if (isLowMemory) 1f else 4f
        val memorySizeCalculator = MemorySizeCalculator.Builder(context).setBitmapPoolScreens(multiplier).build()
        builder.setMemorySizeCalculator(memorySizeCalculator)
    }
}
