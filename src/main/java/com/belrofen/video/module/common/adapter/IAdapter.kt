/*
 * Declares the operations a list adapter of T offers: item access, data edits, change
 * notifications and item or child click listeners. getRecyclerViewAdapter returns the concrete
 * RecyclerView.Adapter, which is what gets attached to a view. Listener callbacks receive the
 * adapter as IAdapter<out T>, so a callback can only read items from it, not insert them.
 */
package com.belrofen.video.module.common.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

interface IAdapter<T> {

    fun getItemCount(): Int

    fun getItemViewType(position: Int): Int

    fun getDatas(): List<T>

    fun getItem(position: Int): T?

    fun setOnItemClickListener(listener: (adapter: IAdapter<out T>, itemView: View, position: Int) -> Unit)

    fun setOnItemChildClickListener(listener: (adapter: IAdapter<out T>, view: View, position: Int) -> Unit)

    /**
     * Long-click listeners return a Boolean, which in Android tells the view whether the press was
     * consumed.
     */
    fun setOnItemLongClickListener(listener: (adapter: IAdapter<out T>, itemView: View, position: Int) -> Boolean)

    fun setOnItemChildLongClickListener(listener: (adapter: IAdapter<out T>, view: View, position: Int) -> Boolean)

    fun addData(datas: List<T>)

    fun replaceData(datas: List<T>)

    fun addData(position: Int, item: T)

    fun addData(position: Int, datas: List<T>)

    fun remove(position: Int)

    fun notifyItemInserted(position: Int)

    fun notifyItemMoved(fromPosition: Int, toPosition: Int)

    /**
     * The payload defaults to null, which RecyclerView treats as a full rebind of that item.
     */
    fun notifyItemChanged(position: Int, payload: Any? = null)

    fun notifyItemRemoved(position: Int)

    fun notifyItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any? = null)

    fun notifyItemRangeInserted(positionStart: Int, itemCount: Int)

    fun notifyItemRangeRemoved(positionStart: Int, itemCount: Int)

    fun notifyDataSetChanged()

    /**
     * 获取RecyclerView的Adapter对象
     * @return 对应RecyclerView的Adapter对象
     */
    fun getRecyclerViewAdapter(): RecyclerView.Adapter<*>
}
