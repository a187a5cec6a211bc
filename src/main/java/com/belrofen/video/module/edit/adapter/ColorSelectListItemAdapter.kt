/*
 * Draws a grid of plain colour swatches that wraps into rows and reports taps. A tap only reports
 * its colour, and the raised swatch changes only when selectColor is called.
 */
package com.belrofen.video.module.edit.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/** Told of the colour tapped in a ColorSelectListItemAdapter. */
interface ColorSelectItemActionListener {
    fun onItemClicked(color: Int)
}

/** Square swatches of [colors], [spanCount] to a row; the selected one is raised. */
class ColorSelectListItemAdapter(
    private val spanCount: Int,
    private val listener: ColorSelectItemActionListener,
    private val colors: List<Int>,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var selected = 0

    /**
     * Selection is by colour value, not position, so equal colours in the list are raised
     * together; every row is rebound to move the highlight.
     */
    fun selectColor(color: Int) {
        selected = color
        notifyItemRangeChanged(0, itemCount)
    }

    override fun getItemCount() = colors.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The square's side comes from the parent's width once measured, e.g. 1000 px over 5
        // columns gives 200 px; before layout both sides wrap content.
        val size = if (parent.width > 0) parent.width / spanCount else ViewGroup.LayoutParams.WRAP_CONTENT
        val swatch = View(parent.context).apply { layoutParams = ViewGroup.LayoutParams(size, size) }
        return object : RecyclerView.ViewHolder(swatch) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val color = colors[position]
        holder.itemView.setBackgroundColor(color)
        holder.itemView.isSelected = color == selected
        holder.itemView.elevation = if (color == selected) 4f else 0f
        holder.itemView.setOnClickListener { listener.onItemClicked(color) }
    }
}
