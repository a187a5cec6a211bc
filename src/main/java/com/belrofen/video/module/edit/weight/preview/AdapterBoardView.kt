/*
 * Builds a BoardView's layer children from an Adapter. holders stays index-aligned with
 * currentList: notifyDataSetChange rebuilds every child, notifyDataItemChange rebinds one, and
 * notifyItemRemove drops one. Setting adapter detaches the old adapter's views before attaching
 * the new one. Board operations on a layer are also passed to its holder when that holder
 * implements OnTransformListener.
 */
package com.belrofen.video.module.edit.weight.preview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.belrofen.video.module.edit.weight.board.BoardView

/** A board whose children come from an [Adapter], one child per item, in item order. */
open class AdapterBoardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    BoardView(context, attrs, defStyleAttr) {

    abstract class Adapter<T> {
        /**
         * Set only by AdapterBoardView.adapter. While null, the notify methods either do nothing
         * or just drop the holder.
         */
        internal var board: AdapterBoardView? = null
        private val holders = mutableListOf<ViewHolder<T>>()
        var currentList: MutableList<T> = mutableListOf()
            private set

        var data: MutableList<T>
            get() = currentList
            set(value) {
                // Keeps the given list itself, not a copy, and rebuilds every view.
                currentList = value
                notifyDataSetChange()
            }

        abstract fun onCreateViewHolder(board: AdapterBoardView, item: T): ViewHolder<T>

        fun getViewHolder(index: Int): ViewHolder<T>? = holders.getOrNull(index)
        fun getViewHolder(view: View): ViewHolder<T>? = holders.firstOrNull { it.itemView === view }
        fun getViewIndex(view: View): Int = holders.indexOfFirst { it.itemView === view }

        fun notifyDataSetChange() {
            val b = board ?: return
            holders.forEach { b.removeView(it.itemView) }
            holders.clear()
            // Clears any selection, since the rebuilt views replace the selected one.
            b.unSelect()
            currentList.forEach { item ->
                val holder = onCreateViewHolder(b, item)
                holders.add(holder)
                // New layers start at 0×0 params until the holder sets a size or dimen ratio in
                // onBindViewHolder.
                b.addView(holder.itemView, b.layerInsertIndex(holders.size - 1), BoardView.LayoutParams(0, 0))
                holder.onBindViewHolder(item)
            }
        }

        fun notifyDataItemChange(index: Int) {
            val item = currentList.getOrNull(index) ?: return
            holders.getOrNull(index)?.onBindViewHolder(item)
        }

        /**
         * currentList is left as is, so the caller must remove the item too or later indexes go
         * out of step.
         */
        fun notifyItemRemove(index: Int) {
            val holder = holders.getOrNull(index) ?: return
            holders.removeAt(index)
            board?.removeView(holder.itemView)
        }
    }

    var adapter: Adapter<*>? = null
        set(value) {
            // Removes the old views while the board is still attached, then detaches the old
            // adapter.
            field?.let { old -> while (old.getViewHolder(0) != null) old.notifyItemRemove(0) }
            field?.board = null
            field = value
            value?.board = this
            value?.notifyDataSetChange()
        }

    /** A view holder that follows its view's moves and scaling on the board. */
    interface OnTransformListener {
        fun onTransform(view: View, state: Operate)
    }

    override fun onOperateStateChange(v: View, operate: Operate, isHideContainer: Boolean?) {
        super.onOperateStateChange(v, operate, isHideContainer)
        (adapter?.getViewHolder(v) as? OnTransformListener)?.onTransform(v, operate)
    }

    /** Layer views sit below the select-apply views, which stay on top. */
    internal fun layerInsertIndex(position: Int): Int = position.coerceAtMost(childCount)
}
