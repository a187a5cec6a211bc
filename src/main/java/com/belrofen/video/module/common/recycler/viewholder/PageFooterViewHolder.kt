package com.belrofen.video.module.common.recycler.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.belrofen.video.module.common.R

/** The footer row of a paged list (item type 256): the list-end line. */
fun ViewGroup.createPageFooterViewHolder(): BaseViewHolder =
    BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_list_end, this, false))
