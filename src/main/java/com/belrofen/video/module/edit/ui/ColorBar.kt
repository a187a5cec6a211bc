/*
 * Custom View that draws a round colour swatch: a filled circle with a thin grey outline and, when
 * selected, an outer ring in the fill colour plus a check bitmap. In none mode it draws only the
 * none bitmap. onMeasure works out the size, the radius and the icon rectangles that onDraw reads.
 * The setters change state or paints and then call invalidate to redraw.
 */
package com.belrofen.video.module.edit.ui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.belrofen.video.module.edit.R
import com.ws.libs.utils.getDpf

/**
 * The context must be non-null, because the !! throws on null before View is built.
 */
class ColorBar(
    context: Context?,
    private val attrs: AttributeSet?,
    defStyleAttr: Int
) : View(context!!, attrs, defStyleAttr) {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context) : this(context, null)

    private var mFillClr = 0          //填充颜色
    private var mFillPadding = 0f     //间距
    private var mNone = false
    private var mSelected = false

    private var mStokerClr = 0        //描边颜色
    private var mStrokeWidth = 0f     //描边画笔宽度
    private var mSelectStrokeWidth = 0f //选中高亮描边画笔宽度

    private lateinit var fillPaint: Paint
    private lateinit var stokerPaint: Paint
    private lateinit var selectedPaint: Paint
    private lateinit var iconPaint: Paint

    /**
     * These rects are lateinit and are only assigned in onMeasure, so onDraw relies on a measure
     * pass having run first.
     */
    private lateinit var mRect: RectF
    private lateinit var mIconSelectDstRect: RectF
    private var iconSelect: Bitmap? = null
    private lateinit var mIconSelectSrcRect: Rect

    private lateinit var mIconNoneDstRect: RectF
    private var iconNone: Bitmap? = null
    private lateinit var mIconNoneSrcRect: Rect

    private var mWidth = 0
    private var mHeight = 0
    /**
     * Radius of the outer selection ring, set in onMeasure to half the smaller side minus the
     * select stroke width.
     */
    private var mRadius = 0f

    /**
     * Colours and widths are assigned before init() because the paints copy these values when they
     * are created.
     */
    init {
        mFillClr = Color.parseColor("#ff0000")
        mFillPadding = 3.5f.getDpf()
        mStokerClr = Color.parseColor("#73747c")
        mStrokeWidth = 0.5f.getDpf()
        mSelectStrokeWidth = 1.5f.getDpf()
        init()
    }

    /**
     * For AT_MOST and UNSPECIFIED the size is the icon's own size plus its 4dp inset on each side
     * and the select stroke on each side, limited to the available size for AT_MOST.
     */
    private fun getRealSize(measureSpec: Int): Int {
        val mode = MeasureSpec.getMode(measureSpec)
        val size = MeasureSpec.getSize(measureSpec)
        return when (mode) {
            MeasureSpec.EXACTLY -> size
            MeasureSpec.AT_MOST, MeasureSpec.UNSPECIFIED -> {
                // Only the icon's width is used, for both width and height. If 8f.getDpf() is 24
                // and mSelectStrokeWidth is 4.5, a 48-px icon gives 48 + 24 + 9 = 81.
                val wanted = ((iconSelect?.width ?: 0) + 8f.getDpf() + mSelectStrokeWidth * 2).toInt()
                if (mode == MeasureSpec.AT_MOST) Math.min(wanted, size) else wanted
            }
            else -> size
        }
    }

    @SuppressLint("CustomViewStyleable")
    private fun init() {
        context.obtainStyledAttributes(attrs, R.styleable.ColorBar).run {
            recycle()
        }

        // decodeResource returns null when a resource can't be decoded, which is why both bitmaps
        // are nullable and guarded with ?.let where used.
        iconSelect = BitmapFactory.decodeResource(
            context.resources,
            com.belrofen.video.module.res.R.drawable.ic24_edit_color_selected
        )
        iconNone = BitmapFactory.decodeResource(
            context.resources,
            com.belrofen.video.module.res.R.drawable.ic24_edit_none
        )

        fillPaint = Paint().apply {
            style = Paint.Style.FILL
            color = mFillClr
            isAntiAlias = true
        }

        stokerPaint = Paint().apply {
            style = Paint.Style.STROKE
            strokeWidth = mStrokeWidth
            color = mStokerClr
            isAntiAlias = true
        }

        selectedPaint = Paint().apply {
            style = Paint.Style.STROKE
            strokeWidth = mSelectStrokeWidth
            color = mFillClr
            isAntiAlias = true
        }

        // Filtering smooths the bitmaps, since each full source rect is scaled into a destination
        // rect of a different size.
        iconPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            isFilterBitmap = true
            isDither = true
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // None mode takes precedence over selection and skips both circles entirely.
        if (mNone) {
            iconNone?.let {
                canvas.drawBitmap(it, mIconNoneSrcRect, mIconNoneDstRect, iconPaint)
            }
            return
        }

        // The fill circle sits mFillPadding inside the ring radius, leaving a gap before the
        // selection ring; with mRadius 20 px and padding 7 px the fill radius is 13 px.
        val r = mRadius - mFillPadding

        canvas.drawCircle(mWidth / 2f, mHeight / 2f, r, fillPaint)

        // The outline uses the same radius as the fill, so it traces the fill's edge.
        canvas.drawCircle(mWidth / 2f, mHeight / 2f, r, stokerPaint)

        if (mSelected) {
            // The stroke is centred on the path, so a ring at half-diameter minus the stroke width
            // reaches only half-diameter minus half the stroke and stays inside the view.
            canvas.drawCircle(mWidth / 2f, mHeight / 2f, mRadius, selectedPaint)
            iconSelect?.let {
                canvas.drawBitmap(it, mIconSelectSrcRect, mIconSelectDstRect, iconPaint)
            }
        }
    }

    @SuppressLint("DrawAllocation")
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The size chosen here is replaced by the setMeasuredDimension call at the end.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        mWidth = getRealSize(widthMeasureSpec)
        mHeight = getRealSize(heightMeasureSpec)
        // The smaller side sets the diameter, so the circle and its square fit both dimensions and
        // are centred in the larger one.
        val diameter = Math.min(mWidth, mHeight)
        mRadius = diameter / 2f - mSelectStrokeWidth
        //方形
        val left = mWidth / 2f - diameter / 2
        val top = mHeight / 2f - diameter / 2
        // mRect is the centred square shrunk by the select stroke width on every side; each icon
        // is drawn into a copy inset by a further 4dp.
        mRect = RectF(
            left + mSelectStrokeWidth,
            top + mSelectStrokeWidth,
            left + diameter - mSelectStrokeWidth,
            top + diameter - mSelectStrokeWidth
        )
        mIconNoneDstRect = RectF(mRect)
        mIconSelectDstRect = RectF(mRect)
        mIconNoneDstRect.inset(4f.getDpf(), 4f.getDpf())
        mIconSelectDstRect.inset(4f.getDpf(), 4f.getDpf())

        // Each source rect covers the whole bitmap, or is empty when decoding failed, in which
        // case onDraw never draws that bitmap.
        mIconNoneSrcRect = iconNone?.let {
            Rect(0, 0, it.width, it.height)
        } ?: Rect()
        mIconSelectSrcRect = iconSelect?.let {
            Rect(0, 0, it.width, it.height)
        } ?: Rect()
        setMeasuredDimension(mWidth, mHeight) //保持modeAtMost模式下也有正方形的尺寸
    }

    /**
     * Both paints are rebuilt because the selection ring shares the fill colour; the grey outline
     * paint is left unchanged.
     */
    fun setFillColor(clr: Int) {
        mFillClr = clr
        fillPaint = Paint().apply {
            style = Paint.Style.FILL
            color = mFillClr
            isAntiAlias = true
        }

        selectedPaint = Paint().apply {
            style = Paint.Style.STROKE
            strokeWidth = mSelectStrokeWidth
            color = mFillClr
            isAntiAlias = true
        }
        invalidate()
    }

    /**
     * While none is true, the selected state has no visible effect.
     */
    fun setNone(none: Boolean) {
        mNone = none
        invalidate()
    }

    fun setSelect(selected: Boolean) {
        mSelected = selected
        invalidate()
    }
}
