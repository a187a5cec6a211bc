/*
 * Draws a mask outline on a view and lets the user drag, scale, rotate and stretch it. A
 * PathBuilder supplies a raw path. getDrawPath fits that path to maskWidth, applies
 * maskScaleX/maskScaleY, rotates it by maskRotation and centres it on maskCenterX/maskCenterY,
 * which come from the fractional maskPositionX/maskPositionY times the view size. Touches go
 * through MotionRecorder: one-finger moves either drag the mask or, when they start on the right
 * or top icon, stretch its width or height. Two-finger gestures scale both axes and, if enabled,
 * rotate with snapping to right angles. Icon hit positions and realWidth/realHeight are only
 * refreshed in onDraw, so touch handling uses the values from the last draw.
 */
package com.belrofen.video.module.edit.weight

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.belrofen.video.module.common.utils.VibrationHelper
import com.belrofen.video.module.edit.ui.edit.mask.CirclePathBuilder
import com.ws.libs.utils.getDp
import kotlin.math.abs

/**
 * 绘制遮罩View
 *
 *    自由控制中心点坐标
 *    自由控制宽高缩放比例
 *    自由控制旋转角度
 *    自由控制线条颜色
 *    自由设置路径
 */
class MaskView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Callbacks for gestures. handleMove receives the proposed fractional position and returns the
     * position actually applied. onMoving fires during a gesture and onMoveDone fires at its END
     * state.
     */
    interface OnMovingListener {
        // return: final x y
        fun handleMove(view: MaskView, positionX: Float, positionY: Float): PointF
        fun onMoveDone(view: MaskView)
        fun onMoving(view: MaskView)
    }

    /**
     * Returns the raw outline in any coordinates and size; getDrawPath normalises it using its
     * bounds, so only its shape and aspect matter.
     */
    interface PathBuilder {
        fun get(view: MaskView): Path
    }

    companion object {
        private const val TYPE_CENTER = 0
        private const val TYPE_OUTSIDE = 1

        private const val CENTER_CIRCLE_RADIUS = 6f

        /**
         * Exclusive bounds: a two-finger scale that would reach either value on either axis is
         * ignored, while the icon stretches only check the lower one.
         */
        private val MIN_SCALE = 0.1f
        private val MAX_SCALE = 10f
    }

    /**
     * Drawn size of the shape after fitting and scaling but before rotation, written by
     * getDrawPath; the stretch handlers and icon placement read it.
     */
    private var realWidth = 0f
    private var realHeight = 0f
    /**
     * Half-rate sum of rotation received while the angle is held at a snap point; once its
     * magnitude reaches adsorbAngle, the hold is released.
     */
    private var rotateAddValue = 0f
    /**
     * Set when a held snap is released, so rotation follows freely until the angle leaves every
     * snap window; this stops it re-snapping straight away.
     */
    private var isLavingAngle = false
    private var isAdsorbAngle = false
    var movingListener: OnMovingListener? = null
    private val motionRecorder = MotionRecorder(context)
    /**
     * Pixel centre of the mask. It is recomputed from the fractional position in onLayout and
     * before each draw, because width and height may be 0 when the setters run.
     */
    var maskCenterX = 0f
        private set
    var maskCenterY = 0f
        private set
    private var srcPath: Path? = null

    var lineWidth = 3
        set(value) {
            field = value
            invalidate()
        }
    var maskScaleX = 1f
        set(value) {
            field = value
            invalidate()
        }

    var maskScaleY = 1f
        set(value) {
            field = value
            invalidate()
        }

    var maskRotation = 0f
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Fraction of the view width (0.5 is the horizontal middle); handleMove may return values
     * outside 0 to 1 and they are applied as given.
     */
    var maskPositionX = 0.5f
        set(value) {
            field = value
            maskCenterX = value * width
            invalidate()
        }

    var maskPositionY = 0.5f
        set(value) {
            field = value
            maskCenterY = value * height
            invalidate()
        }
    var maskWidth = 200
        set(value) {
            field = value
            invalidate()
        }
    var maskHeight = 200
        set(value) {
            field = value
            invalidate()
        }
    var lineColor: Int = Color.WHITE
        set(value) {
            field = value
            invalidate()
        }
    var isShowExpandRight = true
        set(value) {
            field = value
            invalidate()
        }
    var isShowExpandTop = true
        set(value) {
            field = value
            invalidate()
        }
    var rightDrawable: Drawable? = null
        set(value) {
            field = value
            invalidate()
        }
    var topDrawable: Drawable? = null
        set(value) {
            field = value
            invalidate()
        }
    var isRotateEnable = false
    var isRotateAttract = true
    var pathBuilder: PathBuilder? = CirclePathBuilder()
        set(value) {
            field = value
            invalidate()
        }
    private var startScaleX = 0f
    private var startScaleY = 0f
    /**
     * Half-width in degrees of each snap window around 0, 90, 180 and 270.
     */
    private var adsorbAngle = 6f

    private val paint =  Paint().apply {
        style = Paint.Style.STROKE
        isAntiAlias = true
    }
    private val pathRectF = RectF()
    private val tempRectF = RectF()
    private val transform = Matrix()
    /**
     * Reused as the output of every getDrawPath call, so the returned path is overwritten on the
     * next call.
     */
    private val ovalPath: Path by lazy { Path() }
    private val iconSize =getDp(16)
    private val iconPadding =getDp(8)
    /**
     * Default scratch array of getIconPoint; callers that need two results at once must pass their
     * own array for one of them.
     */
    private val tempFloatArray = FloatArray(2)

    /**
     * Screen-space centres of the top and right icons after rotation, stored during drawing and
     * used for hit testing on the next ACTION_DOWN.
     */
    private var topPoint = PointF()
    private var rightPoint = PointF()

    /**
     * Set on ACTION_DOWN and cleared on UP or CANCEL; while set, one-finger moves stretch the mask
     * instead of dragging it.
     */
    private var isTouchTopDrawable = false
    private var isTouchRightDrawable = false



    init {
        motionRecorder.setStateListener(object : MotionRecorder.StateListener {
            override fun onMoveDouble(
                scale: Float,
                addRotate: Float,
                type: MotionRecorder.State
            ) {
                dispatchMoveDouble(scale, addRotate, type)
            }

            override fun onMoveSinge(
                offsetX: Float,
                offsetY: Float,
                type: MotionRecorder.State
            ) {
                dispatchMoveSingle(offsetX, offsetY, type)
            }
        })

        // Each forwarded event is checked here only for icon hits; the flags it sets choose the
        // branch in dispatchMoveSingle.
        motionRecorder.addOnTouchForward(object : MotionRecorder.OnTouchForward {
            override fun onTouch(ev: MotionEvent) {
                // 按下时判断是否点中扩展图标
                if (ev.actionMasked == MotionEvent.ACTION_DOWN) {
                    isTouchTopDrawable = topDrawable != null && isShowExpandTop &&
                            isTouchInPoint(ev.x, ev.y, topPoint.x, topPoint.y)
                    isTouchRightDrawable = rightDrawable != null && isShowExpandRight &&
                            isTouchInPoint(ev.x, ev.y, rightPoint.x, rightPoint.y)
                }
                if (ev.actionMasked == MotionEvent.ACTION_UP || ev.actionMasked == MotionEvent.ACTION_CANCEL) {
                    isTouchTopDrawable = false
                    isTouchRightDrawable = false
                }
            }
        })

        setOnTouchListener(motionRecorder)
    }

    /**
     * Scale is applied relative to the scale captured at START, so an update without a prior START
     * multiplies by 0 and fails the bound check. For example, a START scale of 2 and a gesture
     * scale of 1.5 give 3 on both axes.
     */
    private fun dispatchMoveDouble(
        scale: Float,
        addRotation: Float,
        state: MotionRecorder.State
    ) {
        if (state == MotionRecorder.State.START) {
            startScaleX = maskScaleX
            startScaleY = maskScaleY
        }
        // Rotation is applied before the scale check, so it still takes effect when the scale
        // falls outside the bounds.
        rotate(addRotation)
        var destScaleX = startScaleX * scale
        var destScaleY = startScaleY * scale
        // Out-of-range steps are skipped as a whole, which also suppresses onMoving for that step.
        if (destScaleX > MIN_SCALE && destScaleX < MAX_SCALE && destScaleY > MIN_SCALE && destScaleY < MAX_SCALE) {
            maskScaleX = destScaleX
            maskScaleY = destScaleY
            invalidate()
            if (state != MotionRecorder.State.END) {
                movingListener?.onMoving(this)
            }
        }
        // onMoveDone is sent at END even when the last scale step was rejected.
        if (state == MotionRecorder.State.END) {
            movingListener?.onMoveDone(this)
        }
    }

    /**
     * The right icon takes priority if both icon flags are set. Every step ends with onMoving, or
     * with onMoveDone at END.
     */
    private fun dispatchMoveSingle(offsetX: Float, offsetY: Float, type: MotionRecorder.State) {
        if (isTouchRightDrawable) {
            expandWidthByRight()
        } else if (isTouchTopDrawable) {
            expandHeightByTop()
        } else {
            move(offsetX, offsetY)
        }
        if (type != MotionRecorder.State.END) {
            movingListener?.onMoving(this)
        } else {
            movingListener?.onMoveDone(this)
        }
    }

    private fun expandHeightByTop() {
        val curX1 = motionRecorder.getCurX1()
        val curY1 = motionRecorder.getCurY1()
        val lastX1 = motionRecorder.getLastX1()
        val lastY1 = motionRecorder.getLastY1()
        // Both finger positions are rotated back by the mask angle, so the delta lies along the
        // mask's own vertical axis. The fresh array keeps this result from being overwritten by
        // the next call, which uses the shared scratch array.
        val curIconPoint = getIconPoint(curX1, curY1, rotation = -maskRotation, tempArray = FloatArray(2))
        val lastIconPoint = getIconPoint(lastX1, lastY1, rotation = -maskRotation)
        val deltaY = curIconPoint[1] - lastIconPoint[1]
        // Screen y grows downward, so a negative deltaY increases the height.
        val scaleFactor = 1 - 1 * (deltaY / realHeight)
        val newScaleY = maskScaleY * scaleFactor
        if (newScaleY > MIN_SCALE) {
            maskScaleY = newScaleY
            invalidate()
        }
    }

    private fun expandWidthByRight() {
        val curX1 = motionRecorder.getCurX1()
        val curY1 = motionRecorder.getCurY1()
        val lastX1 = motionRecorder.getLastX1()
        val lastY1 = motionRecorder.getLastY1()
        // Same un-rotation as in expandHeightByTop, here taking the delta along the mask's own
        // width axis.
        val curIconPoint = getIconPoint(curX1, curY1, rotation = -maskRotation, tempArray = FloatArray(2))
        val lastIconPoint = getIconPoint(lastX1, lastY1, rotation = -maskRotation)
        val deltaX = curIconPoint[0] - lastIconPoint[0]
        // With deltaX 20 and realWidth 200, the factor is 1.1, so the drawn width grows by deltaX
        // pixels. Only the lower scale bound is enforced here.
        val scaleFactor = 1 + 1 * (deltaX / realWidth)
        val newScaleX = maskScaleX * scaleFactor
        if (newScaleX > MIN_SCALE) {
            maskScaleX = newScaleX
            invalidate()
        }
    }

    val toDrawPath: Path?
        get() = getDrawPath()

    /**
     * Transforms are chained about the path's own centre, so scaling and rotation do not shift it;
     * the final translation then moves that centre onto the mask centre.
     */
    private fun getDrawPath(): Path? {
        val path = pathBuilder?.get(this)
        if (path != null) {
            path.computeBounds(pathRectF, true)
            tempRectF .set(pathRectF)
            val width = pathRectF.width()
            val height = pathRectF.height()
            val pathCenterX = pathRectF.centerX()
            val pathCenterY = pathRectF.centerY()

            // 大小
            transform.reset()
            // Only the path width is matched, so a raw path 100 wide with maskWidth 200 is doubled
            // in both directions and keeps its aspect ratio.
            var fitScale = maskWidth / width
            transform.postScale(fitScale, fitScale, pathCenterX, pathCenterY)
            transform.postScale(maskScaleX, maskScaleY, pathCenterX, pathCenterY)
            transform.mapRect(tempRectF)
            // Measured before rotation is added, so with fitScale 2, maskScaleX 1.5 and a raw
            // width of 100, realWidth is 300 at any angle.
            realWidth = tempRectF.width()
            realHeight = tempRectF.height()

            // 旋转角度
            transform.postRotate(maskRotation, pathCenterX, pathCenterY)

            // 中心点
            transform.postTranslate(maskCenterX - pathCenterX, maskCenterY - pathCenterY)

            // Copies the builder's path before transforming, so the builder's own path is not
            // modified here.
            ovalPath.set(path)
            ovalPath.transform(transform)

            return ovalPath
        }
        return null
    }

    /**
     * Rotates a point by rotation degrees about (cx, cy). It resets the shared transform matrix,
     * which is safe because getDrawPath rebuilds that matrix from scratch on every call.
     */
    private fun getIconPoint(
        x: Float,
        y: Float,
        cx: Float = maskCenterX,
        cy: Float = maskCenterY,
        rotation: Float = maskRotation,
        tempArray: FloatArray = tempFloatArray
    ): FloatArray {
        tempArray[0] = x
        tempArray[1] = y
        transform.reset()
        transform.postRotate(rotation, cx, cy)
        transform.mapPoints(tempArray)
        return tempArray
    }



    /**
     * 判断触屏是否在某点范围之内
     *
     * @param px 触屏点击x位置
     * @param py 触屏点击y位置
     * @param x  目标点x位置
     * @param y  目标点y位置
     * @param r  触屏半径
     * @return true：在触屏范围内 ，false：不在触屏范围内
     */
    private fun isTouchInPoint(px: Float, py: Float, x: Float, y: Float, r: Float = iconSize / 1.5f): Boolean {
        // Uses a square, not a circle: each axis distance must be under r, which defaults to
        // iconSize / 1.5.
        return Math.abs(px - x) < Math.abs(r) && Math.abs(py - y) < Math.abs(r)
    }

    /**
     * Pixel offsets become fractions of the view size, so on a 1000-pixel-wide view an offset of
     * 50 adds 0.05 to maskPositionX before the listener can adjust it.
     */
    private fun move(x: Float, y: Float) {
        var tempX = x / width
        var tempY = y / height
        tempX += maskPositionX
        tempY += maskPositionY
        var position: PointF = PointF(tempX, tempY)
        movingListener?.apply {
            position = handleMove(this@MaskView, tempX, tempY)
        }
        // A listener that returns the current position, for example at a clamp edge, leaves the
        // mask untouched and skips the redraw.
        if (position.x != maskPositionX || position.y != maskPositionY) {
            maskPositionX = position.x
            maskCenterX = position.x * width
            maskPositionY = position.y
            maskCenterY = position.y * height
            invalidate()
        }

    }

    /**
     * Refreshes the pixel centre in case the view size changed since the position was set.
     */
    private fun onPreDraw() {
        maskCenterX = maskPositionX * width
        maskCenterY = maskPositionY * height

    }

    /**
     * Rotation happens only when isRotateEnable is true. Without isRotateAttract the delta is
     * added directly. With it, the angle snaps to 0, 90, 180 or 270 inside the snap window,
     * vibrates, and is held there until enough further rotation has built up.
     */
    private fun rotate(addRotation: Float) {
        if (!isRotateEnable) {
            return
        }
        // Wraps only values above 360; negative angles are left as they are.
        val updateRotation: (rotation: Float) -> Unit = {
            maskRotation = it
            if (maskRotation > 360) {
                maskRotation = maskRotation % 360
            }
        }
        if (!isRotateAttract) {
            updateRotation(maskRotation + addRotation)
            return
        }
        // Adding 360 before the remainder maps angles from -360 to 0 into 0 to 360, so one set of
        // window tests covers negative angles too.
        val nowRotation = (maskRotation + 360) % 360
        // While the angle is held, input is counted at half weight, so about 12 degrees of finger
        // rotation (with adsorbAngle 6) are needed to break free.
        if (isAdsorbAngle) { // 防抖
            rotateAddValue += addRotation * 0.5f
            if (abs(rotateAddValue) >= adsorbAngle) {
                rotateAddValue = 0f
                isAdsorbAngle = false
                isLavingAngle = true
            }
            return
        }
        // Shifting by adsorbAngle turns the window that wraps around 0 into a single range: 357
        // becomes 363 % 360 = 3, which is under 12, so it counts as near 0.
        val disEqual0 = (nowRotation + adsorbAngle) % 360 < adsorbAngle * 2
        val disEqual90 = abs(nowRotation - 90) <= adsorbAngle
        val disEqual180 = abs(nowRotation - 180) <= adsorbAngle
        val disEqual270 = abs(nowRotation - 270) <= adsorbAngle
        // After release, the angle moves freely, and snapping is re-armed once it is outside all
        // four windows.
        if (isLavingAngle) {
            updateRotation(maskRotation + addRotation)
            if (!disEqual0 && !disEqual90 && !disEqual180 && !disEqual270) {
                isLavingAngle = false
            }
            return
        }
        // For example, an angle of 86 is within 6 of 90, so it jumps to 90 and the hold begins.
        if (disEqual0 || disEqual90 || disEqual180 || disEqual270) {
            isAdsorbAngle = true
            when {
                disEqual0 -> {
                    updateRotation(0f)
                }

                disEqual90 -> {
                    updateRotation(90f)
                }

                disEqual180 -> {
                    updateRotation(180f)
                }

                disEqual270 -> {
                    updateRotation(270f)
                }
            }
            vibrate()
            return
        }
        updateRotation(maskRotation + addRotation)
    }

    private fun vibrate() {
        VibrationHelper.vibrate(context, 50, 35)
    }

    /**
     * With no builder, getDrawPath returns null and onDraw draws nothing, not even the centre dot.
     */
    fun clear() {
        pathBuilder = null
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        onPreDraw()
        paint.strokeWidth = lineWidth.toFloat()
        paint.color = lineColor
        // Computing the path here also refreshes realWidth and realHeight before the icons are
        // placed.
        val drawPath = toDrawPath ?: return
        canvas.save()

        //center
        canvas.drawCircle(maskCenterX,
                maskCenterY,
                CENTER_CIRCLE_RADIUS, paint)
        canvas.drawPath(drawPath, paint)

        drawExpandIcon(canvas)
        canvas.restore()
    }

    /**
     * Each icon is positioned in the mask's unrotated frame, then drawn on a canvas rotated about
     * the mask centre, so it follows the shape's edge. Its rotated centre is stored for hit
     * testing.
     */
    private fun drawExpandIcon(canvas: Canvas?) {
        canvas ?: return
        val size = iconSize
        val padding = iconPadding
        val offset = size / 2 + padding
        rightDrawable?.takeIf { isShowExpandRight }?.apply {
            // The icon sits half its size plus the padding beyond the right edge. For example,
            // with the centre at 500, realWidth 300 and an offset of 48, the icon centre is at 698
            // before rotation.
            val cx = maskCenterX + realWidth / 2 + offset
            val cy = maskCenterY
            setBounds((cx - size / 2f).toInt(),
                (cy - size / 2f).toInt(),
                (cx + size / 2f).toInt(),
                (cy + size / 2f).toInt())
            canvas.save()
            canvas.rotate(maskRotation, maskCenterX, maskCenterY)
            draw(canvas)
            canvas.restore()
            // Uses the default maskRotation, which matches the canvas rotation, so the stored
            // point is where the icon appears on screen.
            getIconPoint(cx, cy).also {
                rightPoint.set(it[0], it[1])
            }
        }
        topDrawable?.takeIf { isShowExpandTop }?.apply {
            val cx = maskCenterX
            val cy = maskCenterY - realHeight / 2 - offset
            setBounds((cx - size / 2f).toInt(),
                (cy - size / 2f).toInt(),
                (cx + size / 2f).toInt(),
                (cy + size / 2f).toInt())
            canvas.save()
            canvas.rotate(maskRotation, maskCenterX, maskCenterY)
            draw(canvas)
            canvas.restore()
            getIconPoint(cx, cy).also {
                topPoint.set(it[0], it[1])
            }
        }
    }

    /**
     * Layout is the first point where width and height are known, so the pixel centre is derived
     * from the fractional position here.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        maskCenterX = maskPositionX * width
        maskCenterY = maskPositionY * height
    }

}
