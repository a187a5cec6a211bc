/*
 * Stand-in for PictureSelector's MediumBoldTextView (the app uses a modified fork that is not served): a plain text view.
 */
package com.luck.picture.lib.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

open class MediumBoldTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs)
