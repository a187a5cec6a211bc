/*
 * Stand-in for PictureSelector's PhotoView (the app uses a modified fork that is not served): a plain image view without zoom gestures.
 */
package com.luck.picture.lib.photoview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

open class PhotoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatImageView(context, attrs)
