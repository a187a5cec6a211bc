/*
 * Keeps the item list for a RecyclerView of video holders and tracks which holders are attached to
 * the window, in attach order. Playback is driven from two places. The host lifecycle plays the
 * first attached holder 100 ms after resume, pauses every holder on pause, and releases them all
 * on destroy. The scroll listener plays the first attached holder once scrolling goes idle.
 */
package com.belrofen.video.module.common.adapter

import android.content.Context

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

import com.belrofen.video.module.common.base.BaseActivity

abstract class AbsVideoPlayAdapter<ITEM, VH : BaseVideoPlayViewHolder>(private val context: Context) :
    RecyclerView.Adapter<VH>() {

    private val dataList: MutableList<ITEM> = ArrayList()
    /**
     * This list is filled and emptied only by the window attach and detach callbacks, and its
     * first entry is the holder that gets play().
     */
    private var viewHolders: MutableList<BaseVideoPlayViewHolder> = ArrayList()

    init {
        (context as? LifecycleOwner)?.lifecycle?.addObserver(
            object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    when (event) {
                        Lifecycle.Event.ON_RESUME -> {
                            (context as? BaseActivity)?.baseHandler?.postDelayed({
                                viewHolders.firstOrNull()?.play()
                            }, 100)
                        }

                        Lifecycle.Event.ON_PAUSE -> {
                            pausePlay()
                        }

                        Lifecycle.Event.ON_DESTROY -> {
                            release()
                        }

                        else -> {
                            // no-op
                        }
                    }
                }
            }
        )
    }

    fun addItemList(list: List<ITEM>) {
        val positionStart = dataList.size
        dataList.addAll(list)
        // For example, with 3 existing items, adding 2 notifies inserts at positions 3 and 4.
        notifyItemRangeInserted(positionStart, list.size)
    }

    fun getDataList(): List<ITEM> = dataList

    fun getItem(position: Int): ITEM? {
        // Out-of-range positions return null instead of throwing.
        return if (position < 0 || position >= dataList.size) {
            null
        } else {
            dataList.get(position)
        }
    }

    override fun getItemCount(): Int = dataList.size

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        recyclerView.addOnScrollListener(onScrollListener)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        recyclerView.removeOnScrollListener(onScrollListener)
    }

    override fun onViewAttachedToWindow(holder: VH) {
        viewHolders.add(holder)
    }

    override fun onViewDetachedFromWindow(holder: VH) {
        // The holder is detached and removed here, so later pause, release or play calls no longer
        // reach it.
        holder.detach()
        viewHolders.remove(holder)
    }

    fun pausePlay() {
        viewHolders.forEach { it.pause() }
    }

    fun release() {
        viewHolders.forEach { it.release() }
        viewHolders.clear()
    }

    fun setItemList(list: List<ITEM>) {
        dataList.clear()
        dataList.addAll(list)
        notifyDataSetChanged()
    }

    private val onScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                viewHolders.firstOrNull()?.play()
            }
        }
    }
}
