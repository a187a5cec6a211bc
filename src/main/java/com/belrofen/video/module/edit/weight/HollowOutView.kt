/*
 * Draws a translucent overlay across the whole view with a see-through rectangular or rounded hole
 * outlined by a border band, and reports taps inside the hole or inside a second skip area.
 * setHollowView stores the target view's screen bounds, widened by padding, in rect, and onDraw
 * paints the dimmed layer, then the border, then erases the hole. setSkipView only fills skipRect,
 * which onTouchEvent tests together with rect.
 */
package com.belrofen.video.module.edit.weight

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.ws.libs.utils.DeviceUtils
import com.ws.libs.utils.dp
import com.ws.libs.utils.dpf

class HollowOutView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    // 挖孔圆角半径，由setHollowView设置
    private var radius = 0f

    // 背景色
    var backColor = 0xB2000000.toInt()
        set(value) {
            field = value
            invalidate()
        }

    // 挖孔边框颜色
    var lineColor = Color.WHITE
        set(value) {
            field = value
            invalidate()
        }

    // 挖孔边框宽度
    var lineWidth = 2.dp
        set(value) {
            field = value
            invalidate()
        }

    /**
     * One paint is shared by the border and hole passes, so onDraw sets its color, style and
     * xfermode before each use.
     */
    private val paint: Paint by lazy {
        Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL
        }
    }
    /**
     * CLEAR sets covered pixels to fully transparent, which lets whatever lies under the overlay
     * show through the hole.
     */
    private val xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)

    // 关键区域矩形
    private val rect = RectF()
    /**
     * Stays empty until setSkipView runs, and an empty RectF contains no point, so it never
     * matches a tap before then.
     */
    private val skipRect = RectF()

    // 外框矩形
    private val outRect = RectF()

    /**
     * When true, touches get the default View handling and onClickHollow is never invoked.
     */
    var isBgEnableTouch = false
        set(value) {
            field = value
            invalidate()
        }

    // 设置默认点击区域
    var onClickHollow: (() -> Unit)? = null

    override fun onDraw(canvas: Canvas) {
        // 计算 outRect 使其围绕 rect 的宽度扩大
        outRect.set(
            rect.left - lineWidth,
            rect.top - lineWidth,
            rect.right + lineWidth,
            rect.bottom + lineWidth
        )

        // The offscreen layer makes CLEAR erase only this layer's dim fill and border, not the
        // window content below; restoreToCount then composites the layer.
        val sc =
            canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null, Canvas.ALL_SAVE_FLAG)
        canvas.drawColor(backColor)

        // 绘制挖孔边框
        canvas.save()
        // A fully transparent lineColor of 0 skips the border entirely.
        if (lineColor != 0) {
            paint.color = lineColor
            paint.strokeWidth = 1.dpf
            paint.style = Paint.Style.FILL

            if (radius <= 0f) {
                canvas.drawRect(outRect, paint)
            } else {
                // The outer corner grows by lineWidth to keep the band even, so radius 8 with
                // lineWidth 2 gives outer corners of 10.
                canvas.drawRoundRect(outRect, radius + lineWidth, radius + lineWidth, paint)
            }
        }
        canvas.restore()

        // 绘制背景
        paint.style = Paint.Style.FILL
        paint.strokeWidth = 1.dpf
        paint.xfermode = xfermode
        if (radius <= 0f) {
            // 绘制矩形
            canvas.drawRect(rect, paint)
        } else {
            // 绘制圆角矩形
            canvas.drawRoundRect(rect, radius, radius, paint)
        }
        // Reset, or the border in the next onDraw would clear pixels instead of painting
        // them.
        paint.xfermode = null
        canvas.restoreToCount(sc)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (isBgEnableTouch) {
            return super.onTouchEvent(event)
        }
        if (event?.action == MotionEvent.ACTION_DOWN) {
            // Only ACTION_DOWN is tested, so the callback fires on touch-down, with no wait for
            // release.
            if (rect.contains(event.x, event.y) || skipRect.contains(event.x, event.y)) {
                onClickHollow?.invoke()
            }
        }
        // Returns true for every event, so views under the overlay, even under the hole, receive
        // no touches.
        return true
    }

    // 设置关键区域矩形,绝对位置，左上角为原点
    fun setHollowView(
        view: View?,
        radius: Float = 0f,
        paddingLeft: Int = 0, // 根据view，自定义Padding
        paddingTop: Int = 0,
        paddingRight: Int = 0,
        paddingBottom: Int = 0,
        isOffsetBar: Boolean = false // 是否需要偏移状态栏
    ) {
        if (view == null)
            return

        val location = IntArray(2)
        view.getLocationOnScreen(location)
        if (isOffsetBar) {
            // Shifts the hole up by the status bar height.
            location[1] -= DeviceUtils.getStatusBarHeight(view.context)
        }

        rect.set(
            location[0] - paddingLeft.toFloat(),
            location[1] - paddingTop.toFloat(),
            location[0] + view.width + paddingRight.toFloat(),
            location[1] + view.height + paddingBottom.toFloat()
        )
        // The radius is capped at half the target view's size, without padding, so a 100×40 view
        // with radius 30 gets 20.
        this.radius = radius.coerceAtMost(view.width / 2f)
            .coerceAtMost(view.height / 2f)

        invalidate()
    }

    // 设置跳过按钮点击区域/不受外框点击限制
    fun setSkipView(view: View?, padding: Int = 0, isOffsetBar: Boolean = true) {
        if (view == null)
            return

        val location = IntArray(2)
        view.getLocationOnScreen(location)
        skipRect.set(
            location[0].toFloat() - padding,
            location[1].toFloat() - padding,
            location[0] + view.width + padding.toFloat(),
            location[1] + view.height + padding.toFloat()
        )
    }
}
