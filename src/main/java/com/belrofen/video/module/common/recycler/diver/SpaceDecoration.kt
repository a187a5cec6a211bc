/*
 * Adds an item decoration that puts a gap before every item but the first, on the left edge in
 * horizontal lists and on the top edge in all others.
 */
package com.belrofen.video.module.common.recycler.diver

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts [space] pixels between neighbouring items, along the list's orientation.
 */
fun RecyclerView.space(space: Int) {
    addItemDecoration(object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // Position 0, and a view with no adapter position (-1), get no gap.
            if (parent.getChildAdapterPosition(view) <= 0) return
            val horizontal = (parent.layoutManager as? LinearLayoutManager)?.orientation ==
                RecyclerView.HORIZONTAL
            if (horizontal) outRect.left = space else outRect.top = space
        }
    })
}
