/*
 * Gives each item of a linear list its offsets from its adapter position and the list's
 * orientation, and only along the list's axis.
 */
package com.belrofen.video.module.common.recycler.diver

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** Spacing of a linear list: [start] before the first item, [space] between items, [end] after the last. */
class LinearDecoration(private val start: Int, private val space: Int, private val end: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val count = parent.adapter?.itemCount ?: 0
        // With three items, position 0 gets start before it, 1 gets space before it, and 2 gets
        // space before it and end after it; a lone item gets both start and end.
        val before = if (position == 0) start else space
        val after = if (position == count - 1) end else 0
        val horizontal = (parent.layoutManager as? LinearLayoutManager)?.orientation == RecyclerView.HORIZONTAL
        if (horizontal) outRect.set(before, 0, after, 0) else outRect.set(0, before, 0, after)
    }
}
