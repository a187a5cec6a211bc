/*
 * Stand-in for PictureSelector's PreviewTitleBar (the app uses a modified fork that is not served): the preview's title bar, a TitleBar.
 */
package com.luck.picture.lib.widget

import android.content.Context
import android.util.AttributeSet

open class PreviewTitleBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : TitleBar(context, attrs)
