package com.belrofen.video.module.common.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The header block placed above a plans list.
 */
class RecyclerViewHeadWrapper @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
