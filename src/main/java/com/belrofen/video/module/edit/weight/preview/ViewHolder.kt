package com.belrofen.video.module.edit.weight.preview

import android.view.View

/** Binds one item onto a board child. */
abstract class ViewHolder<T>(val itemView: View) {
    abstract fun onBindViewHolder(item: T)
}
