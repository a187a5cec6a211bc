/*
 * Stand-in for PictureSelector's BetterGesturesRecyclerView (the app uses a modified fork that is not served): a plain RecyclerView.
 */
package com.luck.picture.lib.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

open class BetterGesturesRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RecyclerView(context, attrs)
