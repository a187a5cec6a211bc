package com.belrofen.video.module.common.recycler.viewholder

import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar

/** The footer row of a paged list (view type 256): a small progress spinner while more loads. */
fun ViewGroup.createPageFooterViewHolder(): BaseViewHolder {
    val footer = FrameLayout(context)
    footer.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    footer.addView(ProgressBar(context), FrameLayout.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    return BaseViewHolder(footer)
}
