package com.belrofen.video.module.common.extensions

import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.view.TouchDelegate
import android.view.View
import com.ws.libs.utils.isFastClick

/**
 * A click listener that drops taps coming too fast after the previous one on the same view.
 */
fun View.onLightClickListener(block: (View) -> Unit) {
    setOnClickListener {
        if (it.isFastClick()) return@setOnClickListener
        block(it)
    }
}

/**
 * Like onLightClickListener, and the touch area grows by [expand] pixels on every side (through
 * the parent's TouchDelegate, once the view is laid out), for small icons.
 */
fun View.setOnEnlargedClickListener(expand: Int, block: (View) -> Unit) {
    onLightClickListener(block)
    val parent = parent as? View ?: return
    parent.post {
        val rect = Rect()
        getHitRect(rect)
        rect.inset(-expand, -expand)
        parent.touchDelegate = TouchDelegate(rect, this)
    }
}

/**
 * A left-to-right gradient background of [colors] ("#RRGGBB" strings) at [positions] (0 to 1, one
 * for each colour).
 */
fun View.setGradientColor(colors: Array<String>, positions: FloatArray) {
    val drawable = GradientDrawable()
    drawable.orientation = GradientDrawable.Orientation.LEFT_RIGHT
    val colorInts = colors.map { Color.parseColor(it) }.toIntArray()
    // Stops at given positions need API 29; before it the colours are spaced evenly.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        drawable.setColors(colorInts, positions)
    } else {
        drawable.colors = colorInts
    }
    background = drawable
}

/** Runs [block] with the new text after each change of this TextView (an EditText's, mostly). */
fun android.widget.TextView.afterTextChange(block: (String) -> Unit) {
    addTextChangedListener(object : android.text.TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        override fun afterTextChanged(s: android.text.Editable?) {
            block(s?.toString().orEmpty())
        }
    })
}

/** Puts the drawable [resId] at the start of this TextView's text, at its own size. */
fun android.widget.TextView.setLeftCompoundDrawable(@androidx.annotation.DrawableRes resId: Int) {
    setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0)
}

/** The app's pay-button gradient, violet to pink. */
fun View.commonGradient() {
    setGradientColor(arrayOf("#7B61FF", "#E05CFF"), floatArrayOf(0f, 1f))
}

/** Shows this VIP mark for a resource of [saleMode] that is not free, hides it for a free one. */
fun android.widget.ImageView.isVip(saleMode: Int) {
    visibility = if (saleMode == com.belrofen.video.module.common.omp.SaleMode.FREE.value) View.GONE else View.VISIBLE
}
