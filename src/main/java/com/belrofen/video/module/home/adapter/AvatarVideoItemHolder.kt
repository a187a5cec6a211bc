/*
 * View holder for a normal video row; it looks up the thumbnail, title and label views once, when
 * the holder is created.
 */
package com.belrofen.video.module.home.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.belrofen.video.module.home.R

class AvatarVideoItemHolder(view: View) : AvatarVideoViewHolder(view) {
    val ivThumb: ImageView = view.findViewById(R.id.ivThumb)
    val tvTitle: TextView = view.findViewById(R.id.tvTitle)
    val ivLabel: ImageView = view.findViewById(R.id.iv_label)
}
