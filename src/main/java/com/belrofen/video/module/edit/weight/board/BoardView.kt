/*
 * Hosts children placed by fractional centre and size in LayoutParams, and runs selection and
 * touch editing on them. onMeasure fits the board to the dimension ratio and sizes the children.
 * onLayout centres each child on its fraction of the content area and tells the SelectApply views.
 * Touches all go through lineMotionRecorder. Drags shift the selected child's position fractions,
 * and pinches scale it from the scale it had at the start. A tap with no movement removes, clicks,
 * selects or unselects. Each change reaches onOperateStateChange.
 */
package com.belrofen.video.module.edit.weight.board

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.belrofen.video.module.edit.weight.MotionRecorder
import com.belrofen.video.module.edit.weight.preview.Operate

/**
 * A board that lays children out by their [LayoutParams] (centre and size as fractions of its
 * canvas: the measured size at the board's ratio, centred in the board), selects one child by tap,
 * and moves or scales the selected child by touch; the selected child's frame has a remove control.
 */
open class BoardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ViewGroup(context, attrs, defStyleAttr) {

    /** A view that follows the selected view (outline, overlays). */
    interface SelectApply {
        fun onApplyViewLayoutChange(view: View)
        fun onSelect(v: View)
        fun unSelect()
    }

    /**
     * Called with the view whose remove control was hit.
     */
    fun interface OnSelectRemoveListener {
        fun onSelectRemove(v: View): Boolean
    }

    class LayoutParams(width: Int, height: Int) : ViewGroup.LayoutParams(width, height) {
        /**
         * Child centre as a fraction of the content width/height; 0.5 centres it.
         */
        var positionX = 0.5f
        var positionY = 0.5f
        /**
         * A value above 0 sizes the child to this fraction of the content area and overrides
         * width/height.
         */
        var dimenHorizontalRatio = 0f
        var dimenVerticalRatio = 0f
        var isSelectAble = true
        var isRemoveAble = true
        var isScaleAble = true
        var isMirrorAble = false
        var isExpandLeft = false
        var isExpandRight = false
        var isExpandTop = false
        var isExpandBottom = false
    }

    private val selectApplies = mutableListOf<SelectApply>()
    /**
     * The selected child, which also gets the drawn frame. Only select and unSelect change it.
     */
    var selectApplyView: View? = null
        private set
    var onSelectRemoveListener: OnSelectRemoveListener? = null
    var onOperateListener: ((View, Operate) -> Unit)? = null
    val lineMotionRecorder = MotionRecorder(context)
    private var dimensionRatio = 0f
    private var centerPointWidth = 0
    private var outLineOffset = 0
    private val outlinePaint = Paint().apply { style = Paint.Style.STROKE; color = Color.WHITE; strokeWidth = 2f }
    /**
     * The remove control's radius: 10 dp in pixels.
     */
    private val removeRadius = 10 * resources.displayMetrics.density
    private val removeFill = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.RED }
    private val removeMark = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE; strokeWidth = removeRadius / 4 }
    /**
     * Scale of the selected view when the current pinch began; each step multiplies this, not the
     * live scale.
     */
    private var startScaleX = 1f
    private var startScaleY = 1f

    val offsetWidth: Int get() = measuredWidth - paddingLeft - paddingRight
    val offsetHeight: Int get() = measuredHeight - paddingTop - paddingBottom

    init {
        // ViewGroups skip their own drawing by default. Turning it on lets onDrawForeground draw
        // the frame.
        setWillNotDraw(false)
        lineMotionRecorder.setStateListener(object : MotionRecorder.StateListener {
            override fun onMoveSinge(offsetX: Float, offsetY: Float, type: MotionRecorder.State) {
                moveSelected(offsetX, offsetY, type)
            }

            override fun onMoveDouble(scale: Float, addRotate: Float, type: MotionRecorder.State) {
                // Only the scale is passed on from two-finger steps.
                onScaleView(scale, type)
            }
        })
    }

    fun addSelectApply(view: View) {
        // Views that don't implement SelectApply are still added but get no selection callbacks.
        if (view is SelectApply) selectApplies.add(view)
        addView(view)
    }

    fun setCenterPointWidth(width: Int) { centerPointWidth = width }

    fun setOutLineOffset(offset: Int) { outLineOffset = offset; invalidate() }

    /** Width over height of the board. */
    fun setDimensionRatio(ratio: Float) {
        // Relayout happens only when the ratio actually changes.
        if (dimensionRatio != ratio) { dimensionRatio = ratio; requestLayout() }
    }

    /**
     * Every child gets this board's LayoutParams; the others are replaced, keeping only width and
     * height.
     */
    override fun generateLayoutParams(attrs: AttributeSet?): ViewGroup.LayoutParams = LayoutParams(WRAP_CONTENT_, WRAP_CONTENT_)
    override fun generateDefaultLayoutParams(): ViewGroup.LayoutParams = LayoutParams(WRAP_CONTENT_, WRAP_CONTENT_)
    override fun generateLayoutParams(p: ViewGroup.LayoutParams): ViewGroup.LayoutParams = LayoutParams(p.width, p.height)
    override fun checkLayoutParams(p: ViewGroup.LayoutParams?) = p is LayoutParams

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var w = MeasureSpec.getSize(widthMeasureSpec)
        var h = MeasureSpec.getSize(heightMeasureSpec)
        // Shrinks the side that is too long. For example, 1920×1080 at ratio 1 gives 1.78 > 1, so
        // the width becomes 1080 and the result is 1080×1080.
        if (dimensionRatio > 0f && w > 0 && h > 0) {
            if (w / h.toFloat() > dimensionRatio) w = (h * dimensionRatio).toInt() else h = (w / dimensionRatio).toInt()
        } else if (dimensionRatio > 0f && w > 0) {
            h = (w / dimensionRatio).toInt()
        }
        setMeasuredDimension(w, h)
        val cw = w - paddingLeft - paddingRight
        val ch = h - paddingTop - paddingBottom
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val lp = child.layoutParams as? LayoutParams ?: continue
            child.measure(childSpec(lp.dimenHorizontalRatio, lp.width, cw), childSpec(lp.dimenVerticalRatio, lp.height, ch))
        }
    }

    /**
     * Priority: ratio fraction, then a fixed size, then MATCH_PARENT. A fraction of 0.5 in a 1000
     * px area gives exactly 500. WRAP_CONTENT may take up to the whole area.
     */
    private fun childSpec(ratio: Float, size: Int, parent: Int): Int = when {
        ratio > 0f -> MeasureSpec.makeMeasureSpec((ratio * parent).toInt(), MeasureSpec.EXACTLY)
        size >= 0 -> MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY)
        size == ViewGroup.LayoutParams.MATCH_PARENT -> MeasureSpec.makeMeasureSpec(parent, MeasureSpec.EXACTLY)
        else -> MeasureSpec.makeMeasureSpec(parent, MeasureSpec.AT_MOST)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val lp = child.layoutParams as? LayoutParams ?: continue
            // The (width - measuredWidth) / 2 term centres the measured canvas when the board is
            // laid out larger than it measured.
            val cx = paddingLeft + (width - measuredWidth) / 2 + lp.positionX * offsetWidth
            val cy = paddingTop + (height - measuredHeight) / 2 + lp.positionY * offsetHeight
            // The child is centred on its point, so position 0 puts half of it outside the content
            // edge.
            val left = (cx - child.measuredWidth / 2f).toInt()
            val top = (cy - child.measuredHeight / 2f).toInt()
            child.layout(left, top, left + child.measuredWidth, top + child.measuredHeight)
        }
        // Overlays are refreshed after every layout, so moves made by changing layout params reach
        // them.
        selectApplyView?.let { v -> selectApplies.forEach { it.onApplyViewLayoutChange(v) } }
    }

    override fun onDrawForeground(canvas: Canvas) {
        super.onDrawForeground(canvas)
        val v = selectApplyView ?: return
        canvas.save()
        // Rotating first and then scaling around the same centre draws the frame with the same
        // transform the view uses.
        canvas.rotate(v.rotation, (v.left + v.right) / 2f, (v.top + v.bottom) / 2f)
        canvas.scale(v.scaleX, v.scaleY, (v.left + v.right) / 2f, (v.top + v.bottom) / 2f)
        canvas.drawRect(
            (v.left - outLineOffset).toFloat(), (v.top - outLineOffset).toFloat(),
            (v.right + outLineOffset).toFloat(), (v.bottom + outLineOffset).toFloat(), outlinePaint
        )
        canvas.restore()
        // The remove control is drawn only for views whose params allow removal; views with other
        // params get none.
        if ((v.layoutParams as? LayoutParams)?.isRemoveAble != true) return
        val (x, y) = removeControlAt(v)
        val d = removeRadius / 2
        canvas.drawCircle(x, y, removeRadius, removeFill)
        canvas.drawLine(x - d, y - d, x + d, y + d, removeMark)
        canvas.drawLine(x + d, y - d, x - d, y + d, removeMark)
    }

    /** The remove control's centre: the frame's top-left corner, scaled and rotated with the view. */
    private fun removeControlAt(v: View): FloatArray {
        // Starts from the frame's unscaled top-left corner, outLineOffset outside the view, then
        // scales and rotates it around the view centre the way the canvas does.
        val pts = floatArrayOf((v.left - outLineOffset).toFloat(), (v.top - outLineOffset).toFloat())
        val cx = (v.left + v.right) / 2f
        val cy = (v.top + v.bottom) / 2f
        pointMatrix.reset()
        pointMatrix.postScale(v.scaleX, v.scaleY, cx, cy)
        pointMatrix.postRotate(v.rotation, cx, cy)
        pointMatrix.mapPoints(pts)
        return pts
    }

    private fun isOnRemoveControl(x: Float, y: Float): Boolean {
        val v = selectApplyView ?: return false
        if ((v.layoutParams as? LayoutParams)?.isRemoveAble != true) return false
        val (cx, cy) = removeControlAt(v)
        // A hit is within removeRadius of the control's centre.
        return Math.hypot((x - cx).toDouble(), (y - cy).toDouble()) <= removeRadius
    }

    /**
     * Shared scratch objects, reused on each hit test to avoid allocations; not for use across
     * threads.
     */
    private val pointMatrix = Matrix()
    private val hitRect = RectF()

    /** Whether the point (board coordinates) falls in the child's scaled and rotated bounds. */
    fun isTransformedTouchPointInView(x: Float, y: Float, child: View): Boolean {
        val pts = floatArrayOf(x, y)
        val cx = (child.left + child.right) / 2f
        val cy = (child.top + child.bottom) / 2f
        pointMatrix.reset()
        // Rotating the point back by the view's rotation lets the test use an upright rectangle;
        // only the bounds are scaled.
        pointMatrix.postRotate(-child.rotation, cx, cy)
        pointMatrix.mapPoints(pts)
        hitRect.set(child.left.toFloat(), child.top.toFloat(), child.right.toFloat(), child.bottom.toFloat())
        pointMatrix.reset()
        pointMatrix.postScale(child.scaleX, child.scaleY, cx, cy)
        pointMatrix.mapRect(hitRect)
        // Invisible and gone children never count as hit, even inside their bounds.
        return child.visibility == View.VISIBLE && hitRect.contains(pts[0], pts[1])
    }

    /**
     * Children never receive touches; the board handles every gesture itself.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent) = true

    override fun onTouchEvent(event: MotionEvent): Boolean {
        lineMotionRecorder.onTouch(this, event)
        // A tap is an ACTION_UP with no recorded move. The remove control is checked first,
        // because it sits outside the child's bounds.
        if (event.actionMasked == MotionEvent.ACTION_UP && !lineMotionRecorder.hasMove) {
            if (isOnRemoveControl(event.x, event.y)) removeSelect()
            else if (!onInterceptActionUp(event.x, event.y)) tapAt(event.x, event.y)
        }
        return true
    }

    private fun tapAt(x: Float, y: Float) {
        // Searches from the last child, which draws on top. Overlays and non-selectable children
        // are skipped.
        val hit = (childCount - 1 downTo 0).map { getChildAt(it) }.firstOrNull {
            it !is SelectApply && (it.layoutParams as? LayoutParams)?.isSelectAble == true && isTransformedTouchPointInView(x, y, it)
        }
        when {
            hit == null -> unSelect()
            // Tapping the already selected view reports CLICK instead of selecting it again.
            hit === selectApplyView -> onSelectViewClick(hit)
            else -> select(hit)
        }
    }

    /** Return true to take the tap from the default selection. */
    protected open fun onInterceptActionUp(curX: Float, curY: Float): Boolean = false

    @JvmOverloads
    fun select(view: View, isHideContainer: Boolean? = null) {
        // There is no check against the current selection: selecting the same view again repeats
        // SELECT and the overlay callbacks.
        selectApplyView = view
        selectApplies.forEach { it.onSelect(view) }
        onOperateStateChange(view, Operate.SELECT, isHideContainer)
        invalidate()
    }

    fun unSelect() {
        val last = selectApplyView
        selectApplyView = null
        selectApplies.forEach { it.unSelect() }
        // UNSELECT is reported only when something was selected, but overlays are told every time.
        if (last != null) onOperateStateChange(last, Operate.UNSELECT, null)
        invalidate()
    }

    protected open fun onSelectViewClick(view: View) {
        onOperateStateChange(view, Operate.CLICK, null)
    }

    /** Removes the view when its layout params allow it. */
    protected open fun onSelectViewRemove(v: View) {
        // Only an explicit false blocks removal; a view with other params is removed.
        if ((v.layoutParams as? LayoutParams)?.isRemoveAble == false) return
        // Unselecting before removal means onViewRemoved finds no selection to clear.
        if (v === selectApplyView) unSelect()
        removeView(v)
    }

    /** A selected view that leaves the board takes its frame with it. */
    override fun onViewRemoved(child: View?) {
        super.onViewRemoved(child)
        if (child === selectApplyView) unSelect()
    }

    fun removeSelect() {
        selectApplyView?.let { onSelectViewRemove(it) }
    }

    /**
     * The default allows both directions for scalable views and ignores isScaleUp.
     */
    protected open fun onScaleViewAble(view: View, isScaleUp: Boolean): Boolean =
        (view.layoutParams as? LayoutParams)?.isScaleAble == true

    protected open fun onOperateStateChange(v: View, operate: Operate, isHideContainer: Boolean?) {
        onOperateListener?.invoke(v, operate)
    }

    fun updateState(v: View, operate: Operate) {
        // Shared by move and scale: overlays re-read the view, listeners get the operate, and the
        // frame is redrawn.
        selectApplies.forEach { it.onApplyViewLayoutChange(v) }
        onOperateStateChange(v, operate, null)
        invalidate()
    }

    protected open fun onScaleView(scale: Float, state: MotionRecorder.State) {
        val v = selectApplyView ?: return
        if (state == MotionRecorder.State.START) { startScaleX = v.scaleX; startScaleY = v.scaleY }
        val operate = when (state) {
            MotionRecorder.State.START -> Operate.TRANSFORM_START
            MotionRecorder.State.DOING -> Operate.SCALING
            else -> Operate.TRANSFORM_END
        }
        // END reports without changing the scale. A start scale of 1.2 with a step of 1.5 sets
        // 1.8, and isScaleUp compares that to the live value.
        if (state != MotionRecorder.State.END && onScaleViewAble(v, startScaleX * scale > v.scaleX)) {
            v.scaleX = startScaleX * scale
            v.scaleY = startScaleY * scale
        }
        updateState(v, operate)
    }

    private fun moveSelected(dx: Float, dy: Float, state: MotionRecorder.State) {
        val v = selectApplyView ?: return
        val lp = v.layoutParams as? LayoutParams ?: return
        // Avoids dividing by zero before the board has a content size.
        if (offsetWidth <= 0 || offsetHeight <= 0) return
        // Pixel deltas become fractions: 54 px of drag on a 1080 px content width adds 0.05.
        lp.positionX += dx / offsetWidth
        lp.positionY += dy / offsetHeight
        // Reassigning the params requests a layout, and onLayout then moves the child and
        // refreshes the overlays.
        v.layoutParams = lp
        updateState(v, if (state == MotionRecorder.State.END) Operate.TRANSFORM_END else Operate.MOVING)
    }

    private companion object {
        const val WRAP_CONTENT_ = ViewGroup.LayoutParams.WRAP_CONTENT
    }
}
