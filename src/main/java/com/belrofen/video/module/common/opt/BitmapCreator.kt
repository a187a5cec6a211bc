package com.belrofen.video.module.common.opt

import android.graphics.Bitmap

/**
 * Creates the bitmaps that frames are read back into.
 */
object BitmapCreator {
    @JvmStatic
    fun createBitmap(width: Int, height: Int, config: Bitmap.Config): Bitmap =
        Bitmap.createBitmap(width, height, config)
}
