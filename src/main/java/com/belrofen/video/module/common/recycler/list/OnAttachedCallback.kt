package com.belrofen.video.module.common.recycler.list

import androidx.recyclerview.widget.RecyclerView

/** Told when an adapter is attached to or detached from a RecyclerView. */
interface OnAttachedCallback {
    fun onAttachRecyclerView(recyclerView: RecyclerView)

    fun onDetachRecyclerView(recyclerView: RecyclerView)
}
