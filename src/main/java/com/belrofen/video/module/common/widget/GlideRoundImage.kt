package com.belrofen.video.module.common.widget

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.security.MessageDigest

/**
 * A Glide transformation that rounds the image's corners by [radiusDp] dp.
 */
class GlideRoundImage(context: Context, private val radiusDp: Int) : BitmapTransformation() {

    private val radiusPx = (radiusDp * context.resources.displayMetrics.density).toInt()

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap =
        TransformationUtils.roundedCorners(pool, toTransform, radiusPx)

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("GlideRoundImage$radiusPx".toByteArray())
    }

    override fun equals(other: Any?): Boolean = other is GlideRoundImage && other.radiusPx == radiusPx

    override fun hashCode(): Int = radiusPx
}
