/*
 * Builds, in code, a square grid cell for a media picker. It stacks a selector background, a
 * rounded picture, a centered check target, a hidden dark mask and a duration label. Later
 * children draw above earlier ones, so the label and mask sit on top of the picture. Each child
 * gets a fixed id so it can be found by id. The picture, mask and label are also exposed as fields
 * for whoever binds data to the cell.
 */
package com.luck.picture.lib.adapter.holder

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.ShapeAppearanceModel
import com.luck.picture.lib.R
import com.belrofen.video.module.common.opt.DrawableIconBinder
import com.belrofen.video.module.common.opt.OptHelper
import com.ws.libs.utils.getDp
import com.ws.libs.utils.getDpf

class ItemGridVideoView(context: Context) : FrameLayout(context) {

    val imageView: ImageView
    val filterMask: View
    val tvDuration: TextView

    init {
        // Add item selector view
         ImageView(context).apply {
            // The selector fills the whole cell. The picture is inset 3dp, so a 3dp ring of the
            // selector stays visible around it.
            id = R.id.rlItemview
             DrawableIconBinder.bindIcon(this,R.drawable.ps_item_selector)
            layoutParams = MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
             addView(this)
        }

        // Add imageView
         imageView = ShapeableImageView(context).apply {
            id = R.id.ivPicture
            scaleType = ImageView.ScaleType.CENTER_CROP
            // Uses the shared shape from the companion object, which gives 8dp corners on all
            // sides.
            shapeAppearanceModel = appearanceModel
            strokeWidth = getDpf(0.5f)
            // White at alpha 0x14, about 8% opacity, so the thin 0.5dp edge shows only faintly.
            strokeColor = ColorStateList.valueOf(Color.parseColor("#14FFFFFF"))
            layoutParams = MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT).apply {
                setMargins(getDp(3), getDp(3), getDp(3), getDp(3))
            }
            addView(this)
        }

        // Add tvCheckView
         TextView(context).apply {
            id = R.id.btnCheck
            // A 45dp square centered over the picture, giving a fixed tap area.
            layoutParams = LayoutParams(getDp(45), getDp(45)).apply {
                gravity = Gravity.CENTER
            }

             addView(this)
        }

        // Add mask
        filterMask = ImageView(context).apply {
            id = R.id.vw_filter_mask
            // Starts hidden, and the cell shows no mask until the field is made visible.
            visibility = View.GONE
            background = GradientDrawable().apply {
                // Alpha 0xCC is about 80% opaque black.
                setColor(0xCC000000.toInt())
                cornerRadius = getDpf(8)
            }
            scaleType = ImageView.ScaleType.CENTER
            DrawableIconBinder.bindIcon(this,com.belrofen.video.module.res.R.drawable.ic24_edit_none)
            layoutParams = MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT).apply {
                // A 2.5dp inset against the picture's 3dp makes the mask reach 0.5dp past the
                // picture on each side, covering its 0.5dp stroke.
                setMargins(getDp(2.5f), getDp(2.5f), getDp(2.5f), getDp(2.5f))
            }
            addView(this)
        }

        // Add durationTxt
        tvDuration = TextView(context).apply {
            id = R.id.tv_duration
            OptHelper.setBackground(this, context.getDrawable(R.drawable.ps_vedio_time))
            gravity = Gravity.CENTER
            setPadding(getDp(4), getDp(2), getDp(4), getDp(2))
            setTextColor(Color.WHITE)
            // Sets the size in pixels because getDpf already converts 10dp to pixels.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDpf(10))
            layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                gravity = Gravity.END or Gravity.BOTTOM
            }

            // FrameLayout.LayoutParams extends MarginLayoutParams, so the cast holds. The 3dp
            // right and bottom margins put the label inside the picture's 3dp inset.
            layoutParams = layoutParams.apply {
                (layoutParams as MarginLayoutParams).rightMargin = getDp(3)
                (layoutParams as MarginLayoutParams).bottomMargin = getDp(3)
            }
            addView(this)
        }
    }

    // Control the view is the square
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Passes the width spec as the height spec too, so a cell given 120px of width is measured
        // 120×120.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }

    companion object {

        /**
         * Built once and shared by every cell, so all pictures get the same 8dp rounded corners.
         */
        private val appearanceModel: ShapeAppearanceModel = ShapeAppearanceModel.builder().run {
            setAllCornerSizes(getDpf(8))
            build()
        }

    }
}
