package com.belrofen.video.module.home.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * The indicator under the home function list.
 */
class HomeFuncIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr)
