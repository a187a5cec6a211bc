/*
 * Stand-in for PictureSelector's MarqueeTextView (the app uses a modified fork that is not served): a plain text view.
 */
package com.luck.picture.lib.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

open class MarqueeTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs)
