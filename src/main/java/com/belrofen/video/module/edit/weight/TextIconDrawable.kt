/*
 * Draws a centered square icon with an optional caption under it, over an optional background
 * bitmap darkened by a black mask. Every public property invalidates the drawable when set. draw
 * works in a space enlarged by the factors from setScale and shrinks the canvas by their inverse.
 * If the canvas is already scaled by the same factors, icon and text therefore keep their unscaled
 * pixel size. The icon shrinks to fit small bounds, and the caption is dropped when it does not
 * fit.
 */
package com.belrofen.video.module.edit.weight

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable

import com.ws.libs.utils.dp

import kotlin.math.min

class TextIconDrawable : Drawable() {

    /**
     * Icon drawn at the center; draw returns without drawing anything while it is null. Its bounds
     * are reset on every draw, so the size set here is provisional.
     */
    var drawable: Drawable? = null
        set(value) {
            field = value
            field?.setBounds(0, 0, coverWidth, coverWidth)
            invalidateSelf()
        }

    /**
     * Side of the square icon in pixels; the icon only shrinks below it when the scaled bounds are
     * smaller.
     */
    var coverWidth = 32.dp
        set(value) {
            field = value
            drawable?.setBounds(0, 0, value, value)
            invalidateSelf()
        }

    var bgBitmap: Bitmap? = null
        set(value) {
            field = value
            // The source rect covers the whole bitmap, or is empty when the bitmap is cleared.
            bgBitmapRect = Rect(0, 0, field?.width ?: 0, field?.height ?: 0)
            invalidateSelf()
        }
    private var bgBitmapRect: Rect? = null

    var text: String? = ""
        set(value) {
            field = value
            invalidateSelf()
        }

    var textSize: Float = 24f
        set(value) {
            field = value
            invalidateSelf()
        }

    var textColor: Int = Color.WHITE
        set(value) {
            field = value
            invalidateSelf()
        }

    private var scaleX = 1F
    private var scaleY = 1F

    /**
     * The canvas is scaled by the inverse of these factors while bounds are multiplied by them;
     * e.g. sx 2 with 100 px wide bounds lays out on 200 units drawn at half size.
     */
    fun setScale(sx: Float, sy: Float) {
        scaleX = sx
        scaleY = sy
        invalidateSelf()
    }

    private val textBound = Rect()
    private val paint = Paint()
    private val bgPaint = Paint().apply { isAntiAlias = true }
    override fun draw(canvas: Canvas) {
        val drawable = drawable ?: return
        canvas.apply {
            save()
            //缩小操作, 保持图片比例不变
            scale(1.0f / scaleX, 1.0f / scaleY, 0f, 0f)
            val boundsWidth = (bounds.width() * scaleX)
            val boundsHeight = (bounds.height() * scaleY)
            //当要显示文字的区域比显示icon的空间还小的时候, icon 的 rect会以显示文字的区域的短边作为宽高
            if (boundsWidth < coverWidth || boundsHeight < coverWidth) {
                drawable.setBounds(
                    0,
                    0,
                    min(boundsWidth, boundsHeight).toInt(),
                    min(boundsWidth, boundsHeight).toInt()
                )
            } else {
                drawable.setBounds(0, 0, coverWidth, coverWidth)
            }
            val drawableWidth = drawable.bounds.width()
            val drawableHeight = drawable.bounds.height()
            val bg = bgBitmap
            val bgRect = bgBitmapRect
            if (bg != null && bgRect != null) {
                //draw background bitmap
                drawBitmap(
                    bg,
                    bgRect,
                    Rect(0, 0, boundsWidth.toInt(), boundsHeight.toInt()),
                    bgPaint
                )
                //draw mask
                drawColor(0xBF000000.toInt())
            }
            //draw text
            val text = text.orEmpty()
            paint.color = textColor
            paint.isAntiAlias = true
            paint.textSize = textSize
            paint.getTextBounds(text, 0, text.length, textBound)
            val textHeight = textBound.height()
            val textItemHeight = drawableHeight + textHeight
            // 区域放不下文字时不显示文字
            val showText = textBound.width() < boundsWidth && textHeight * 1.2F + textItemHeight < boundsHeight
            if (showText) {
                // With a bounds height of 100, that example puts the baseline at (10 + 100 + 42) /
                // 2 = 76, while the icon above spans 29 to 61.
                drawText(
                    text,
                    (boundsWidth - textBound.width()) / 2F,
                    (textHeight + boundsHeight + textItemHeight) / 2F,
                    paint
                )
            }
            // draw icon
            translate((boundsWidth - drawableWidth) / 2F, (boundsHeight - if (showText) textItemHeight else drawableHeight) / 2)
            drawable.draw(this)
            restore()
        }
    }

    /**
     * Alpha and color filters are ignored, and the drawable always reports itself as translucent.
     */
    override fun setAlpha(alpha: Int) {}
    override fun setColorFilter(colorFilter: ColorFilter?) {}
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
