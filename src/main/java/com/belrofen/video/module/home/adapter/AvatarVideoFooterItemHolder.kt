/*
 * View holder for the list's footer row, keeping its loading image and its load-finished view.
 */
package com.belrofen.video.module.home.adapter

import android.view.View
import android.widget.ImageView

import com.belrofen.video.module.home.R

class AvatarVideoFooterItemHolder(view: View): AvatarVideoViewHolder(view) {
    val loading: ImageView = view.findViewById(R.id.iv_loading)
    val loadDone: View = view.findViewById(R.id.lyDone)
}
