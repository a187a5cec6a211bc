/*
 * Stand-in for PictureSelector's MagicalView (the app uses a modified fork that is not served): the preview's container, a plain FrameLayout.
 */
package com.luck.picture.lib.magical

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

open class MagicalView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
