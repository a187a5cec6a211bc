/*
 * Stand-in for PictureSelector's SquareRelativeLayout (the app uses a modified fork that is not served): a grid cell, a plain RelativeLayout.
 */
package com.luck.picture.lib.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

open class SquareRelativeLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RelativeLayout(context, attrs)
