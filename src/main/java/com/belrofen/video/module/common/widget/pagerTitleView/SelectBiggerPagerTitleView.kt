/*
 * Provides a MagicIndicator pager title that switches text size between `selectTextSize` and
 * `normalTextSize` as it is selected and deselected. It also drops vertical padding and adjusts
 * right margins once: 8dp on the first title and 18dp on the last. The two flags make each margin
 * change a one-time step per view.
 */
package com.belrofen.video.module.common.widget.pagerTitleView

import android.content.Context
import android.util.TypedValue
import android.view.ViewGroup
import com.ws.libs.utils.getDp
import com.ws.libs.utils.getDpf
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

class SelectBiggerPagerTitleView(context: Context) : ColorTransitionPagerTitleView(context) {

    var isPerformFirstMargin = false
    var isPerformEndMargin = false
    var normalTextSize: Float = 13.getDpf()
    var selectTextSize: Float = 14.getDpf()

    /**
     * Vertical padding is always forced to 0, whatever the caller passes.
     */
    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        super.setPadding(left, 0, right, 0)
    }

    override fun getIncludeFontPadding(): Boolean = false

    override fun onSelected(index: Int, totalCount: Int) {
        // Both sizes come from `getDpf`, so they are applied in pixel units.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, selectTextSize)
        // Whichever of `onSelected` or `onDeselected` first sees index 0 applies the margin, and
        // the flag stops any repeat.
        if (!isPerformFirstMargin) {
            if (index == 0) {
                isPerformFirstMargin = true

                // The cast requires the parent to supply `MarginLayoutParams`; any other type
                // throws.
                val layoutParams = layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.rightMargin = 8.getDp()
                setLayoutParams(layoutParams)
            }
        }
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, normalTextSize)
        if (!isPerformEndMargin) {
            // The last title's margin is applied only on deselect. For example, with a
            // `totalCount` of 5, index 4 gets 18dp.
            if (index == totalCount - 1) {
                isPerformEndMargin = true

                val layoutParams = layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.rightMargin = 18.getDp()
                setLayoutParams(layoutParams)
            }
        }

        // Repeats the first-title margin step from `onSelected`, guarded by the same flag.
        if (!isPerformFirstMargin) {
            if (index == 0) {
                isPerformFirstMargin = true

                val layoutParams = layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.rightMargin = 8.getDp()
                setLayoutParams(layoutParams)
            }
        }
    }
}
