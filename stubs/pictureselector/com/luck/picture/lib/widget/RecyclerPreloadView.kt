/*
 * Stand-in for PictureSelector's RecyclerPreloadView (the app uses a modified fork that is not served): a plain RecyclerView without preloading.
 */
package com.luck.picture.lib.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

open class RecyclerPreloadView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RecyclerView(context, attrs)
