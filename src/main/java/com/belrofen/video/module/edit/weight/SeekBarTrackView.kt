/*
 * Draws a pill-shaped track whose left part is filled in proportion to a SeekBar's position,
 * acting as that bar's change listener once setupWithSeekBar is called. Each callback is first
 * forwarded to an optional listener. The position is then stored as a fraction from 0 to 1 of the
 * min–max range, and the view is redrawn.
 */
package com.belrofen.video.module.edit.weight

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.widget.SeekBar
import android.widget.SeekBar.OnSeekBarChangeListener
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class SeekBarTrackView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr), OnSeekBarChangeListener {
    private val paint: Paint
    /**
     * Translucent black, alpha 92 of 255, drawn under the fill.
     */
    private val backgroundColor = Color.argb(92, 0, 0, 0)
    var progressColor: Int = Color.WHITE
        set(value) {
            field = value
            invalidate()
        }
    /**
     * Filled fraction of the width, set only in onProgressChanged.
     */
    private var progress = 0f
    private var max: Int = 100
    private var min: Int = 0
    private var onSeekBarChangeListener: OnSeekBarChangeListener? = null

    init {
        paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Half the height as the corner radius gives round ends; the fill uses the same radius, so
        // even a short fill is rounded.
        val radius = measuredHeight / 2f
        paint.color = backgroundColor
        canvas.drawRoundRect(
            0f,
            0f,
            measuredWidth.toFloat(),
            measuredHeight.toFloat(),
            radius,
            radius,
            paint
        )
        paint.color = progressColor
        canvas.drawRoundRect(
            0f,
            0f,
            measuredWidth * progress,
            measuredHeight.toFloat(),
            radius,
            radius,
            paint
        )
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        onSeekBarChangeListener?.onProgressChanged(seekBar, progress, fromUser)
        val absoluteProgress = progress - min
        val absoluteMax = max - min
        // With min 0, max 200 and progress 50 this gives 0.25; the value is capped at 1 so the
        // fill never runs past the width.
        this.progress = (absoluteProgress.toFloat() / absoluteMax).coerceAtMost(1f)
        invalidate()
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        onSeekBarChangeListener?.onStartTrackingTouch(seekBar)
        // Each touch re-reads max from the bar, and min where the platform exposes it; otherwise
        // the value set through setMin is kept.
        max = seekBar?.max ?: 100
        min = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) seekBar?.min ?: min else min
        invalidate()
    }

    @SensorsDataInstrumented
    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        onSeekBarChangeListener?.onStopTrackingTouch(seekBar)
        invalidate()
        // After forwarding, the stop is reported to the SensorsData auto-track helper as a click
        // on the seek bar.
        SensorsDataAutoTrackHelper.trackViewOnClick(seekBar)
    }

    /**
     * Changes the range used by the next onProgressChanged; the stored fraction is not recomputed
     * until then.
     */
    fun setMax(max: Int) {
        this.max = max
        invalidate()
    }

    fun setMin(min: Int) {
        this.min = min
        invalidate()
    }

    fun setupWithSeekBar(
        seekBar: SeekBar,
        listener: OnSeekBarChangeListener? = null
    ) {
        this.onSeekBarChangeListener = listener
        // Replaces any listener already set on the bar; the given listener only receives callbacks
        // forwarded from here. min and max are not read from the bar until the first touch, so
        // setMin and setMax set them before that.
        seekBar.setOnSeekBarChangeListener(this)
    }
}
