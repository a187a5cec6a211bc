package com.ws.libs.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.os.Build
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.Locale
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * ***************************************************************************************************
 * 类 名 称：BitmapUtils
 *
 * 类 描 述：图片工具类（尺寸读取、采样解码、压缩保存）
 *
 * The compress functions re-encode the picture, which drops its EXIF data, so they turn the pixels
 * by the EXIF rotation first; the saved file then shows upright without it. The output format
 * follows the target's suffix: png gives PNG, webp gives WebP, anything else JPEG.
 * ***************************************************************************************************
 */
object BitmapUtils {

    /**
     * 只读取图片尺寸，不加载像素
     * @return the options with outWidth, outHeight and outMimeType filled in, or null when the path is
     * not a readable image
     */
    @JvmStatic
    fun getBitmapOption(path: String?): BitmapFactory.Options? {
        if (path.isNullOrEmpty() || !File(path).isFile) {
            return null
        }
        return try {
            val options = BitmapFactory.Options()
            options.inJustDecodeBounds = true
            BitmapFactory.decodeFile(path, options)
            if (options.outWidth > 0 && options.outHeight > 0) options else null
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * 读取图片 EXIF 旋转角度
     * @return 0, 90, 180 or 270; 0 when the file has no orientation or cannot be read
     */
    @JvmStatic
    fun readPictureDegree(path: String?): Int {
        if (path.isNullOrEmpty() || !File(path).isFile) {
            return 0
        }
        return try {
            val exif = ExifInterface(path)
            when (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                ExifInterface.ORIENTATION_ROTATE_90 -> 90
                ExifInterface.ORIENTATION_ROTATE_180 -> 180
                ExifInterface.ORIENTATION_ROTATE_270 -> 270
                else -> 0
            }
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
    }

    /**
     * 获取图片后缀（不含点），大小写不变："a/b.PNG" gives "PNG"
     * @return null when the name has no suffix
     */
    @JvmStatic
    fun getSuffix(path: String?): String? = FileUtils.getFileSuffix(path)

    /**
     * 按目标尺寸采样解码图片
     *
     * The file is decoded with the largest power-of-two sample size that keeps both sides at least
     * reqWidth x reqHeight, then scaled to exactly reqWidth x reqHeight, so the caller gets the size
     * it asked for (pass sizes with the source's aspect ratio to avoid stretching). With a width or
     * height of 0 or less, the picture is decoded at full size. EXIF rotation is not applied.
     * @return null when the file cannot be decoded
     */
    @JvmStatic
    fun decodeSampledBitmapFromRFile(path: String?, reqWidth: Int, reqHeight: Int): Bitmap? {
        val bounds = getBitmapOption(path) ?: return null
        return try {
            val options = BitmapFactory.Options()
            if (reqWidth > 0 && reqHeight > 0) {
                options.inSampleSize = calculateInSampleSize(bounds.outWidth, bounds.outHeight, reqWidth, reqHeight)
            }
            val decoded = BitmapFactory.decodeFile(path, options) ?: return null
            if (reqWidth <= 0 || reqHeight <= 0 || (decoded.width == reqWidth && decoded.height == reqHeight)) {
                decoded
            } else {
                val scaled = Bitmap.createScaledBitmap(decoded, reqWidth, reqHeight, true)
                if (scaled !== decoded) {
                    decoded.recycle()
                }
                scaled
            }
        } catch (e: Throwable) {
            // OutOfMemoryError included: a picture too big to decode is reported as null.
            e.printStackTrace()
            null
        }
    }

    /**
     * 尺寸压缩并保存
     *
     * The longer side of the (EXIF-rotated) picture is scaled down to maxSize, keeping the aspect
     * ratio; a picture already within maxSize keeps its size and is only re-encoded. JPEG and WebP are
     * written at quality 100.
     * @return true when destPath was written
     */
    @JvmStatic
    fun compressBitmapAndSave(srcPath: String?, destPath: String?, maxSize: Int): Boolean {
        if (destPath.isNullOrEmpty() || maxSize <= 0) {
            return false
        }
        val bounds = getBitmapOption(srcPath) ?: return false
        return try {
            val longSide = max(bounds.outWidth, bounds.outHeight)
            val options = BitmapFactory.Options()
            var sampleSize = 1
            while (longSide / (sampleSize * 2) >= maxSize) {
                sampleSize *= 2
            }
            options.inSampleSize = sampleSize
            var bitmap = BitmapFactory.decodeFile(srcPath, options) ?: return false
            bitmap = rotate(bitmap, readPictureDegree(srcPath))
            bitmap = scaleToFit(bitmap, maxSize)
            val saved = FileUtils.writeBitmap(File(destPath), bitmap, formatOf(destPath), 100)
            bitmap.recycle()
            saved
        } catch (e: Throwable) {
            e.printStackTrace()
            false
        }
    }

    /**
     * 文件大小压缩并保存
     *
     * Encodes the (EXIF-rotated) picture so that the file is at most maxFileSize bytes. JPEG and WebP
     * first lower the quality from 100 in steps of 10 down to 10; after that, and straight away for
     * lossless PNG, the picture is shrunk to 80% per step. If even a tiny picture stays too big, the
     * smallest result is written anyway.
     * @param maxFileSize 最大文件大小（字节）
     * @return true when destPath was written
     */
    @JvmStatic
    fun compressImage(srcPath: String?, maxFileSize: Long, destPath: String?): Boolean {
        if (destPath.isNullOrEmpty()) {
            return false
        }
        if (getBitmapOption(srcPath) == null) {
            return false
        }
        return try {
            var bitmap = BitmapFactory.decodeFile(srcPath) ?: return false
            bitmap = rotate(bitmap, readPictureDegree(srcPath))
            val format = formatOf(destPath)
            val lossy = format != Bitmap.CompressFormat.PNG
            var quality = 100
            var bytes = encode(bitmap, format, quality)
            while (bytes.size > maxFileSize) {
                if (lossy && quality > 10) {
                    quality -= 10
                } else {
                    val width = (bitmap.width * 0.8f).toInt()
                    val height = (bitmap.height * 0.8f).toInt()
                    if (width < 1 || height < 1) {
                        // Cannot get any smaller; the last result is written as it is.
                        break
                    }
                    val scaled = Bitmap.createScaledBitmap(bitmap, width, height, true)
                    if (scaled !== bitmap) {
                        bitmap.recycle()
                    }
                    bitmap = scaled
                }
                bytes = encode(bitmap, format, quality)
            }
            bitmap.recycle()
            if (bytes.isEmpty()) {
                return false
            }
            val dest = File(destPath)
            dest.parentFile?.mkdirs()
            FileOutputStream(dest).use { it.write(bytes) }
            true
        } catch (e: Throwable) {
            e.printStackTrace()
            false
        }
    }

    private fun calculateInSampleSize(width: Int, height: Int, reqWidth: Int, reqHeight: Int): Int {
        var inSampleSize = 1
        while (width / (inSampleSize * 2) >= reqWidth && height / (inSampleSize * 2) >= reqHeight) {
            inSampleSize *= 2
        }
        return inSampleSize
    }

    private fun rotate(bitmap: Bitmap, degree: Int): Bitmap {
        if (degree % 360 == 0) {
            return bitmap
        }
        val matrix = Matrix()
        matrix.postRotate(degree.toFloat())
        val rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
        if (rotated !== bitmap) {
            bitmap.recycle()
        }
        return rotated
    }

    private fun scaleToFit(bitmap: Bitmap, maxSize: Int): Bitmap {
        val longSide = max(bitmap.width, bitmap.height)
        if (longSide <= maxSize) {
            return bitmap
        }
        val ratio = maxSize.toFloat() / longSide
        val width = (bitmap.width * ratio).roundToInt().coerceAtLeast(1)
        val height = (bitmap.height * ratio).roundToInt().coerceAtLeast(1)
        val scaled = Bitmap.createScaledBitmap(bitmap, width, height, true)
        if (scaled !== bitmap) {
            bitmap.recycle()
        }
        return scaled
    }

    private fun encode(bitmap: Bitmap, format: Bitmap.CompressFormat, quality: Int): ByteArray {
        val output = ByteArrayOutputStream()
        bitmap.compress(format, quality, output)
        return output.toByteArray()
    }

    private fun formatOf(path: String): Bitmap.CompressFormat {
        return when (FileUtils.getFileSuffix(path)?.lowercase(Locale.ROOT)) {
            "png" -> Bitmap.CompressFormat.PNG
            "webp" -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                Bitmap.CompressFormat.WEBP_LOSSY
            } else {
                @Suppress("DEPRECATION")
                Bitmap.CompressFormat.WEBP
            }
            else -> Bitmap.CompressFormat.JPEG
        }
    }
}
