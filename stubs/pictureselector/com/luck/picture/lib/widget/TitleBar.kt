/*
 * Stand-in for PictureSelector's TitleBar (the app uses a modified fork that is not served): the selector's title bar, a plain RelativeLayout.
 */
package com.luck.picture.lib.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

open class TitleBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RelativeLayout(context, attrs)
