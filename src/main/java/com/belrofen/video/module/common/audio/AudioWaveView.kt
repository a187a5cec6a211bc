package com.belrofen.video.module.common.audio

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * The wave area shown while audio is recorded.
 */
class AudioWaveView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr)
