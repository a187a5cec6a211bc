/*
 * Stand-in for PictureSelector's CompleteSelectView (the app uses a modified fork that is not served): the "done" button's row, a plain LinearLayout.
 */
package com.luck.picture.lib.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

open class CompleteSelectView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs)
