/*
 * Nested scrolling layout that takes the item total from a ResourceListItemAdapter instead of
 * using the base count.
 */
package com.belrofen.video.module.edit.ui

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.belrofen.video.module.edit.adapter.ResourceListItemAdapter

class ResourceNestedScrollableLayout : NestedScrollableLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun getItemTotal(rv: RecyclerView): Int {
        if (rv.adapter is ResourceListItemAdapter) {
            return (rv.adapter as ResourceListItemAdapter).getItemTotal()
        }
        // Any other adapter type, or a null adapter, uses the base class logic.
        return super.getItemTotal(rv)
    }
}
