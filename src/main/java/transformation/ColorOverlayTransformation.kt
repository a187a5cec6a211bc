/*
 * Copies the source into a pooled bitmap of the same size and then draws the colour over it with
 * source-over blending, so the colour's alpha decides how much of the image shows through. The
 * disk cache key, equals and hashCode all come from the colour alone.
 */
package transformation

import android.graphics.Bitmap
import android.graphics.Canvas
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * Glide transformation that paints one colour (with its alpha) over the image.
 */
class ColorOverlayTransformation(private val color: Int) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // outWidth and outHeight go unused, and a source without a config gets ARGB_8888.
        val result = pool.get(toTransform.width, toTransform.height, toTransform.config ?: Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        canvas.drawBitmap(toTransform, 0f, 0f, null)
        canvas.drawColor(color)
        return result
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("transformation.ColorOverlayTransformation$color".toByteArray())
    }

    override fun equals(other: Any?) = other is ColorOverlayTransformation && other.color == color

    override fun hashCode() = color
}
