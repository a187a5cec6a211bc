/*
 * Stand-in for PictureSelector's PictureAlbumTitle (the app uses a modified fork that is not served): an album title row, a plain FrameLayout.
 */
package com.luck.picture.lib.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

open class PictureAlbumTitle @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
