package com.belrofen.video.module.common.recycler.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A plain RecyclerView holder over one item view. */
open class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view)
