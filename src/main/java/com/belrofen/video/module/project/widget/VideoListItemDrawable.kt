package com.belrofen.video.module.project.widget

import android.content.Context
import android.graphics.drawable.ColorDrawable

/**
 * The placeholder of a list item's picture while it loads: a plain fill of the colour set.
 */
class VideoListItemDrawable(context: Context) : ColorDrawable() {
    fun setBackGroundColor(color: Int) {
        this.color = color
    }
}
