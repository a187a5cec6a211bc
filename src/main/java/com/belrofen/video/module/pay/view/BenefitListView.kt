package com.belrofen.video.module.pay.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * The list of a plan's benefits on the pay screens.
 */
class BenefitListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr)
