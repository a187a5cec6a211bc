package com.belrofen.video.module.edit.ui.text.script.feedback

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * The feedback row under an AI script.
 */
class AIScriptFeedbackView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr)
