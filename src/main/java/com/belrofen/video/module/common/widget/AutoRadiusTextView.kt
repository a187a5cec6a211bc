package com.belrofen.video.module.common.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.belrofen.video.module.common.R

/**
 * A text view on a rounded background whose corner radius is half its height (a pill), filled with
 * solidColor or with a left-to-right gradient set by [setGradientColor].
 */
class AutoRadiusTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private val shape = GradientDrawable()

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.AutoRadiusTextView)
        if (a.hasValue(R.styleable.AutoRadiusTextView_solidColor)) {
            shape.setColor(a.getColor(R.styleable.AutoRadiusTextView_solidColor, Color.TRANSPARENT))
            background = shape
        }
        a.recycle()
    }

    /** colors as "#RRGGBB" strings, positions from 0 to 1 (one per colour). */
    fun setGradientColor(colors: Array<String>, positions: FloatArray) {
        shape.orientation = GradientDrawable.Orientation.LEFT_RIGHT
        val parsed = colors.map { Color.parseColor(it) }.toIntArray()
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            shape.setColors(parsed, positions)
        } else {
            shape.colors = parsed
        }
        background = shape
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        shape.cornerRadius = h / 2f
    }
}
