package com.belrofen.video.module.pay.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** The SKU rows of the plan screens (their layouts hold it; the screens fill it). */
class SkuLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    init {
        orientation = VERTICAL
    }
}
