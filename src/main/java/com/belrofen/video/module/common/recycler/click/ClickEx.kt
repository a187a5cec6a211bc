/*
 * Attaches item click and long-click handling to a RecyclerView or to a ListAdapter. The
 * RecyclerView forms pass the action and a view selector to itemClickHelper. The ListAdapter forms
 * wrap the action so it receives the view holder, the item from currentList and the position
 * relative to this adapter. They translate positions when the RecyclerView's adapter is a
 * ConcatAdapter. If the adapter has no RecyclerView yet, registration waits for an
 * OnAttachedCallback.
 */
package com.belrofen.video.module.common.recycler.click

import android.view.View
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.NO_POSITION
import com.belrofen.video.module.common.recycler.list.ListAdapter
import com.belrofen.video.module.common.recycler.list.OnAttachedCallback

/**
 * targetHandler picks which view of each holder reacts to the click; by default that is the whole
 * itemView.
 */
fun RecyclerView.doOnItemClick(
    targetHandler: RecyclerView.ViewHolder.() -> View = { itemView },
    action: (RecyclerView.ViewHolder, position: Int) -> Unit
) = itemClickHelper.addItemClickListener(action, targetHandler)

fun RecyclerView.doOnItemLongClick(
    targetHandler: RecyclerView.ViewHolder.() -> View = { itemView },
    action: (RecyclerView.ViewHolder, position: Int) -> Boolean
) = itemClickHelper.addItemLongClickListener(action, targetHandler)

/**
 * Registers at once when recyclerView is known, otherwise on the first attach; the holder is cast
 * to VH without a check.
 */
fun <ITEM : Any, VH : RecyclerView.ViewHolder> ListAdapter<out ITEM, out VH>.doOnItemClick(
    targetHandler: (VH) -> View = { it.itemView },
    action: VH.(item: ITEM, position: Int) -> Unit
) {
    recyclerView?.let {
        it.doOnItemClick(
            { targetHandler(this as VH) }
        ) { vh, position ->
            var curPosition = position
            // Inside a ConcatAdapter the position has to be mapped to this adapter's own range
            (it.adapter as? ConcatAdapter)?.run {
                // findRelativeAdapterPositionIn turns the global position into this adapter's
                // local one, so with a two-item header adapter placed first, position 5 becomes 3;
                // a thrown exception becomes NO_POSITION.
                curPosition = kotlin.runCatching {
                    findRelativeAdapterPositionIn(this@doOnItemClick, vh, position)
                }.getOrNull() ?: NO_POSITION
            }
            // A position that can't be mapped ends the click without calling action.
            if (curPosition == NO_POSITION) return@doOnItemClick
            // Any exception from the currentList lookup or from action is caught and dropped.
            kotlin.runCatching {
                action(vh as VH, currentList[curPosition], curPosition)
            }
        }
    } ?: also {
        // The callback repeats the same wrapping against the RecyclerView passed in at attach
        // time.
        addOnAttachedCallback(object : OnAttachedCallback {
            override fun onAttachRecyclerView(recyclerView: RecyclerView) {
                recyclerView.doOnItemClick(
                    { targetHandler(this as VH) }
                ) { vh, position ->
                    var curPosition = position
                    (recyclerView.adapter as? ConcatAdapter)?.run {
                        curPosition = kotlin.runCatching {
                            findRelativeAdapterPositionIn(this@doOnItemClick, vh, position)
                        }.getOrNull() ?: NO_POSITION
                    }
                    if (curPosition == NO_POSITION) return@doOnItemClick
                    kotlin.runCatching {
                        action(vh as VH, currentList[curPosition], curPosition)
                    }
                }
            }

            // Because the callback is removed on detach, a later attach registers no new listener.
            override fun onDetachRecyclerView(recyclerView: RecyclerView) {
                removeOnAttachedCallback(this)
            }
        })
    }
}

/**
 * Follows the same flow as the click version, but action's Boolean result is passed back and its
 * exceptions are not caught.
 */
fun <ITEM : Any, VH : RecyclerView.ViewHolder> ListAdapter<out ITEM, out VH>.doOnItemLongClick(
    targetHandler: (VH) -> View = { it.itemView },
    action: VH.(item: ITEM, position: Int) -> Boolean
) {
    recyclerView?.let {
        it.doOnItemLongClick(
            { targetHandler(this as VH) }
        ) { vh, position ->
            var curPosition = position
            // Inside a ConcatAdapter the position has to be mapped to this adapter's own range
            (it.adapter as? ConcatAdapter)?.run {
                curPosition = kotlin.runCatching {
                    findRelativeAdapterPositionIn(this@doOnItemLongClick, vh, position)
                }.getOrNull() ?: NO_POSITION
            }
            // A position that can't be mapped yields false instead of calling action.
            if (curPosition == NO_POSITION) false
            else action(vh as VH, currentList[curPosition], curPosition)
        }
    } ?: also {
        addOnAttachedCallback(object : OnAttachedCallback {
            override fun onAttachRecyclerView(recyclerView: RecyclerView) {
                recyclerView.doOnItemLongClick(
                    { targetHandler(this as VH) }
                ) { vh, position ->
                    var curPosition = position
                    (recyclerView.adapter as? ConcatAdapter)?.run {
                        curPosition = kotlin.runCatching {
                            findRelativeAdapterPositionIn(this@doOnItemLongClick, vh, position)
                        }.getOrNull() ?: NO_POSITION
                    }
                    if (curPosition == NO_POSITION) false
                    else action(vh as VH, currentList[curPosition], curPosition)
                }
            }

            override fun onDetachRecyclerView(recyclerView: RecyclerView) {
                removeOnAttachedCallback(this)
            }
        })
    }
}
