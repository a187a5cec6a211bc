package com.belrofen.video.module.common.recycler.click

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import java.lang.ref.WeakReference
import java.util.WeakHashMap

/**
 * Item clicks of one RecyclerView: each item view shown gets the listeners, on the view its
 * target handler picks; the action gets the holder and its position in the RecyclerView's adapter.
 */
class ItemClickHelper internal constructor(private val recyclerView: RecyclerView) {

    fun addItemClickListener(
        action: (RecyclerView.ViewHolder, Int) -> Unit,
        targetHandler: RecyclerView.ViewHolder.() -> View
    ) = onEachItem { holder ->
        holder.targetHandler().setOnClickListener {
            val position = holder.absoluteAdapterPosition
            if (position != RecyclerView.NO_POSITION) action(holder, position)
        }
    }

    fun addItemLongClickListener(
        action: (RecyclerView.ViewHolder, Int) -> Boolean,
        targetHandler: RecyclerView.ViewHolder.() -> View
    ) = onEachItem { holder ->
        holder.targetHandler().setOnLongClickListener {
            val position = holder.absoluteAdapterPosition
            position != RecyclerView.NO_POSITION && action(holder, position)
        }
    }

    /** Runs [bind] for the item views shown now and for each one attached later. */
    private fun onEachItem(bind: (RecyclerView.ViewHolder) -> Unit) {
        for (i in 0 until recyclerView.childCount) {
            bind(recyclerView.getChildViewHolder(recyclerView.getChildAt(i)))
        }
        recyclerView.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {
                bind(recyclerView.getChildViewHolder(view))
            }

            override fun onChildViewDetachedFromWindow(view: View) = Unit
        })
    }
}

private val helpers = WeakHashMap<RecyclerView, WeakReference<ItemClickHelper>>()

/** The RecyclerView's [ItemClickHelper], made on first use. */
internal val RecyclerView.itemClickHelper: ItemClickHelper
    get() = helpers[this]?.get() ?: ItemClickHelper(this).also { helpers[this] = WeakReference(it) }
