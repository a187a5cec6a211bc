/*
 * Two Glide bitmap transformations that work on pixels in memory. One blurs by scaling down and
 * then running a box blur along rows and columns. The other tints through a colour filter. Each
 * one builds its disk-cache key, equals and hashCode from the same parameters, so instances with
 * equal settings share cached results and different settings don't collide.
 */
package com.belrofen.video.module.common.glide

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/** Blurs the picture: shrunk [sampling] times, then a box blur of [radius] px each way, twice. */
class BlurTransformation(private val radius: Int, private val sampling: Int) : BitmapTransformation() {
    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // A sampling of 0 or less is treated as 1, so the divisions below never divide by zero.
        val sample = sampling.coerceAtLeast(1)
        // Each side is kept at least 1 px: a 100x30 picture with sampling 40 becomes 2x1 rather
        // than 2x0.
        val small = Bitmap.createScaledBitmap(
            toTransform, (toTransform.width / sample).coerceAtLeast(1), (toTransform.height / sample).coerceAtLeast(1), true
        )
        val w = small.width
        val h = small.height
        val pixels = IntArray(w * h).also { small.getPixels(it, 0, w, 0, 0, w, h) }
        repeat(2) { blur(pixels, w, h, 1, w); blur(pixels, h, w, w, 1) }
        return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888)
    }

    /** Averages each line (count lines of len pixels, step apart) over 2 * radius + 1 pixels. */
    private fun blur(px: IntArray, len: Int, count: Int, step: Int, lineStep: Int) {
        // Each line is copied out first so the averages read the values from before this pass, not
        // ones already rewritten in it.
        val line = IntArray(len)
        for (l in 0 until count) {
            for (i in 0 until len) line[i] = px[l * lineStep + i * step]
            for (i in 0 until len) {
                var a = 0; var r = 0; var g = 0; var b = 0; var n = 0
                // The window is clipped at the ends and n counts only the pixels inside it. With
                // radius 2, pixel 0 averages pixels 0..2 (n = 3), not five.
                for (j in (i - radius).coerceAtLeast(0)..(i + radius).coerceAtMost(len - 1)) {
                    val c = line[j]
                    // ushr keeps alpha in 0..255, where shr would carry the sign bit into alpha
                    // values above 127.
                    a += c ushr 24; r += (c shr 16) and 0xFF; g += (c shr 8) and 0xFF; b += c and 0xFF; n++
                }
                px[l * lineStep + i * step] = (a / n shl 24) or (r / n shl 16) or (g / n shl 8) or (b / n)
            }
        }
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("blur$radius/$sampling".toByteArray())
    }

    override fun equals(other: Any?) = other is BlurTransformation && other.radius == radius && other.sampling == sampling
    override fun hashCode() = "blur$radius/$sampling".hashCode()
}

/** Tints the picture with [color] (its alpha sets how strongly), where the picture isn't transparent. */
class ColorFilterTransformation(private val color: Int) : BitmapTransformation() {
    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // The output comes from Glide's pool at the source's size. SRC_ATOP keeps the source's
        // alpha, so transparent areas stay untinted.
        val out = pool.get(toTransform.width, toTransform.height, Bitmap.Config.ARGB_8888)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP) }
        Canvas(out).drawBitmap(toTransform, 0f, 0f, paint)
        return out
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("colorFilter$color".toByteArray())
    }

    override fun equals(other: Any?) = other is ColorFilterTransformation && other.color == color
    override fun hashCode() = "colorFilter$color".hashCode()
}
