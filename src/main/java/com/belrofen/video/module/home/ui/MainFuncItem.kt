package com.belrofen.video.module.home.ui

import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/** One card of the main features row (MainFuncAdapter): its look, its tag and what a tap does. */
data class MainFuncItem(
    val type: String?,
    @DrawableRes val bgResId: Int,
    @DrawableRes val iconResId: Int,
    @StringRes val titleResId: Int,
    @StringRes val subTitleResId: Int,
    val itemWidth: Int,
    var tag: String? = null,
    var tagDrawable: Drawable? = null,
    val itemClick: () -> Unit,
)
