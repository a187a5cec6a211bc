package com.belrofen.video.module.common.widget.portrait

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The box that shows an AI portrait task while it runs.
 */
class AIPortraitTaskProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
