/*
 * Draws a row of rounded rectangles as a page indicator for a ViewPager2, one per item, with the
 * current item in selectedColor and selectedWidth. attach stores the pager, sets itemCount and
 * registers a page callback that maps the selected page into 0 until itemCount and redraws. The
 * window attach and detach hooks keep that registration in step with the view. onMeasure sizes the
 * view to fit the row exactly, onDraw lays the row out left to right, and chainable setters change
 * colors and sizes.
 */
package com.belrofen.video.module.pay.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.viewpager2.widget.ViewPager2

class RectIndicator @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    private var viewPager: ViewPager2? = null
    private var currentPosition = 0

    /**
     * Resets the selection to the first item and remeasures, since the measured width depends on
     * the count.
     */
    var itemCount = 0
        set(value) {
            field = value
            currentPosition = 0
            requestLayout()
            invalidate()
        }

    private var normalColor = Color.GRAY // 未选中时的颜色
    private var selectedColor = Color.BLACK // 选中时的颜色
    /**
     * Sizes are in pixels, and normalHeight affects only the measured height, because onDraw uses
     * selectedHeight for every rect.
     */
    private var normalWidth = 4
    private var normalHeight = 4
    private var selectedHeight = 4
    private var selectedWidth = 4
    private var cornerRadius = 4f // 矩形的圆角半径
    private var space = 4
    private val rect = RectF()

    init {
        paint.apply {
            style = Paint.Style.FILL
            isAntiAlias = true
        }
    }

    /**
     * 设置 ViewPager 和总数量
     */
    fun attach(viewPager: ViewPager2, itemCount: Int = 0) {
        this.viewPager = viewPager
        // Goes through the itemCount setter, so currentPosition resets to 0, and the default count
        // of 0 leaves the indicator empty.
        this.itemCount = itemCount
        viewPager.registerOnPageChangeCallback(pageChangeCallback)
        requestLayout()
        invalidate()
    }

    /**
     * Detaching stops page callbacks until reattached. runCatching lets super still run if that throws.
     */
    override fun onDetachedFromWindow() {
        runCatching {
            viewPager?.unregisterOnPageChangeCallback(pageChangeCallback)
        }
        super.onDetachedFromWindow()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Unregistering first keeps the callback from being added twice when attach has already
        // registered it.
        viewPager?.unregisterOnPageChangeCallback(pageChangeCallback)
        viewPager?.registerOnPageChangeCallback(pageChangeCallback)
    }

    override fun onDraw(canvas: Canvas) {
        if (itemCount <= 1) {
            return
        }
        var left = 0f
        for (i in 0 until itemCount) {
            val width: Int
            if (currentPosition == i) {
                paint.color = selectedColor
                width = selectedWidth
            } else {
                paint.color = normalColor
                width = normalWidth
            }
            rect.set(
                left,
                (this.height - selectedHeight) / 2f,
                left + width,
                (this.height + selectedHeight) / 2f
            )
            left += (width + space)

            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (itemCount <= 1) {
            return
        }
        // Only itemCount - 1 gaps are counted, so there is no trailing space: 3 items with
        // normalWidth 4, space 4 and selectedWidth 12 give 8 + 8 + 12 = 28. With one item or none,
        // the size from super is kept.
        val width = (itemCount - 1) * normalWidth + (itemCount - 1) * space + selectedWidth
        val height = maxOf(normalHeight, selectedHeight)
        setMeasuredDimension(width, height)
    }

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // Wraps positions for pagers with more pages than items, so position 7 with 3 items
            // selects 1, and with no items the raw position is kept.
            currentPosition = if (itemCount > 0) position % itemCount else position
            invalidate()
        }
    }

    // Setter methods
    fun setNormalColor(color: Int): RectIndicator {
        // Setters return this for chaining; color and radius changes only redraw, while the size
        // and space setters also request layout because onMeasure depends on them.
        normalColor = color
        invalidate()
        return this
    }

    fun setSelectedColor(color: Int): RectIndicator {
        selectedColor = color
        invalidate()
        return this
    }

    fun setRadius(radius: Float): RectIndicator {
        cornerRadius = radius
        invalidate()
        return this
    }

    fun setSpace(space: Int): RectIndicator {
        this.space = space
        requestLayout()
        invalidate()
        return this
    }

    fun setSelectedWidth(width: Int): RectIndicator {
        this.selectedWidth = width
        requestLayout()
        invalidate()
        return this
    }

    fun setNormalWidth(width: Int): RectIndicator {
        this.normalWidth = width
        requestLayout()
        invalidate()
        return this
    }

    fun setSelectedHeight(height: Int): RectIndicator {
        this.selectedHeight = height
        requestLayout()
        invalidate()
        return this
    }

    fun setNormalHeight(height: Int): RectIndicator {
        this.normalHeight = height
        requestLayout()
        invalidate()
        return this
    }
}
