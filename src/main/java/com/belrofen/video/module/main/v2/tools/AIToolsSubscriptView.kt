package com.belrofen.video.module.main.v2.tools

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * The small badge ("New", "Hot") at the corner of an AI tool entry.
 */
class AIToolsSubscriptView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr)
