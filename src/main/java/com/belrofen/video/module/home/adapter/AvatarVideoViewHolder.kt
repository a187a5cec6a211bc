/*
 * Base holder for the video list; ITEM and FOOTER are the two view-type values.
 */
package com.belrofen.video.module.home.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

open class AvatarVideoViewHolder(view: View): RecyclerView.ViewHolder(view) {

    companion object {
        const val ITEM = 1

        const val FOOTER = 0
    }
}
