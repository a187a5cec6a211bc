package com.belrofen.video.module.pay.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.belrofen.video.module.common.account.SkuDetailsData

/** The packs of a pack screen, one row each; a tap selects a row and reports it. */
class FuelSkuLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    var onItemSelectChangedListener: ((position: Int, skuId: Long, item: SkuDetailsData) -> Unit)? = null
    private var unselectedDrawable: Drawable? = null
    private var items: List<SkuDetailsData> = emptyList()

    init {
        orientation = VERTICAL
    }

    fun setUnselectedDrawable(drawable: Drawable) {
        unselectedDrawable = drawable
    }

    /** Shows [data] and selects its first pack. */
    fun bindItems(data: List<SkuDetailsData>?) {
        removeAllViews()
        items = data.orEmpty()
        items.forEachIndexed { position, sku ->
            addView(TextView(context).apply {
                text = listOfNotNull(sku.title, sku.googlePrice ?: sku.price).joinToString("  ")
                // The selected pack reads in the pay button's colour.
                setTextColor(ColorStateList(arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf()), intArrayOf(0xFF2F0395.toInt(), currentTextColor)))
                setOnClickListener { select(position) }
            })
        }
        if (items.isNotEmpty()) select(0)
    }

    /** Selects the pack at [position] when there is one. */
    fun selectItem(position: Int) {
        if (position in items.indices) select(position)
    }

    private fun select(position: Int) {
        for (i in 0 until childCount) {
            getChildAt(i).isSelected = i == position
            getChildAt(i).background = if (i == position) null else unselectedDrawable
        }
        onItemSelectChangedListener?.invoke(position, items[position].sku_id, items[position])
    }
}
