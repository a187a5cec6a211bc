/*
 * Binds home-screen function cards from MainFuncItem data into one of two item layouts, chosen
 * once from CommonConfig.isOS when the adapter is built. convert restyles each card from its item.
 * updateTag lets callers change one card's tag later and redraws just that row.
 */
package com.belrofen.video.module.home.ui

import android.graphics.Outline
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chad.library.adapter.base.BaseQuickAdapter
import com.belrofen.video.module.common.CommonConfig
import com.belrofen.video.module.common.opt.DrawableIconBinder
import com.belrofen.video.module.common.opt.OptHelper
import com.belrofen.video.module.home.R

class MainFuncAdapter :
    BaseQuickAdapter<MainFuncItem, BaseViewHolder>(
        if (CommonConfig.isOS) R.layout.item_main_func_overseas else R.layout.item_main_func_internal,
        null
    ) {

    fun updateTag(type: String?, tag: String?, tagDrawable: Drawable?) {
        // Only the first item whose type equals the argument is changed. A null type matches an
        // item whose type is also null, and no match leaves the list untouched.
        val index = data.indexOfFirst { it.type == type }
        if (index != -1) {
            data[index].tag = tag
            data[index].tagDrawable = tagDrawable
            notifyItemChanged(index)
        }
    }

    override fun convert(holder: BaseViewHolder, item: MainFuncItem) {
        // Set on every bind, so a recycled holder invokes the click of the item it now shows.
        holder.itemView.setOnClickListener {
            item.itemClick.invoke()
        }

        val cl = holder.getView<ViewGroup>(R.id.cl_item)
        cl.setBackgroundResource(item.bgResId)

        with(cl.layoutParams) {
            width = item.itemWidth
            cl.layoutParams = this
        }

        // Rounded clipping of the item card
        cl.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                // The radius is 12 scaled by screen density, for example 36 px at density 3.
                // clipToOutline then cuts the card and its background to this shape.
                outline.setRoundRect(0, 0, view.width, view.height, 12 * view.resources.displayMetrics.density)
            }
        }
        cl.clipToOutline = true

        val ivIcon = holder.getView<ImageView>(R.id.iv_icon)
        DrawableIconBinder.bindIcon(ivIcon, item.iconResId)

        val tvTitle = holder.getView<TextView>(R.id.tv_title)
        tvTitle.setText(item.titleResId)

        val tvSubTitle = holder.getView<TextView>(R.id.tv_sub_title)
        tvSubTitle.setText(item.subTitleResId)

        // Both branches tolerate a layout without tv_tag. The hide branch is needed because a
        // holder reused from a tagged item would otherwise keep its old tag visible.
        if (item.tag.isNullOrEmpty()) {
            holder.getViewOrNull<TextView>(R.id.tv_tag)?.visibility = View.GONE
        } else {
            val tvTag = holder.getViewOrNull<TextView>(R.id.tv_tag)
            tvTag?.let {
                OptHelper.setBackground(tvTag, item.tagDrawable)
                tvTag.text = item.tag
                tvTag.visibility = View.VISIBLE
            }
        }
    }
}
