/*
 * Feeds a MagicIndicator CommonNavigator with one title view per Cate and a single line indicator,
 * tied to a ViewPager2. Each title view takes its colors and text sizes from the constructor
 * values. Tapping a title moves the pager to the same index.
 */
package com.belrofen.video.module.edit.ui.assets

import android.content.Context
import android.graphics.Color
import androidx.viewpager2.widget.ViewPager2
import com.belrofen.video.module.common.R
import com.belrofen.video.module.common.extensions.getCompatColor
import com.belrofen.video.module.common.widget.pagerTitleView.SelectBiggerPagerTitleView
import com.ws.libs.app.base.BaseApplication
import com.ws.libs.utils.dpf
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

/**
 * The normal color is read from the application when the adapter is built, and the selected color
 * is black. Both text sizes default to 18 dp, so by default a selected title differs only by
 * color.
 */
class CateNavigatorAdapter(
    private val cates: List<Cate>,
    private val viewPager: ViewPager2,
    private val normalColor: Int = BaseApplication.getInstance().getColor(R.color.textIconTertiary),
    private val selectedColor: Int = Color.BLACK,
    private val lineWidth: Float = 18.dpf,
    private val lineHeight: Float = 2.dpf,
    private val roundRadius: Float = 12.dpf,
    private val selectTextSize: Float = 18.dpf,
    private val normalTextSize: Float = 18.dpf,
) : CommonNavigatorAdapter() {
    override fun getCount(): Int {
        return cates.size
    }

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        return SelectBiggerPagerTitleView(context).apply {
            setNormalColor(this@CateNavigatorAdapter.normalColor)
            setSelectedColor(this@CateNavigatorAdapter.selectedColor)
            // An index past the end of cates leaves the title null instead of throwing.
            text = cates.getOrNull(index)?.title
            selectTextSize = this@CateNavigatorAdapter.selectTextSize
            normalTextSize = this@CateNavigatorAdapter.normalTextSize
            // The click switches the pager to this index, so cates must be in the same order as
            // the pager's pages.
            setOnClickListener {
                viewPager.currentItem = index
            }
        }
    }

    override fun getIndicator(context: Context): LinePagerIndicator {
        return LinePagerIndicator(context).apply {
            // MODE_EXACTLY draws the line at lineWidth (18 dp by default) instead of the title
            // width. The line is 2 dp high with a 12 dp corner radius by default.
            mode = LinePagerIndicator.MODE_EXACTLY
            this.lineWidth = this@CateNavigatorAdapter.lineWidth
            this.lineHeight = this@CateNavigatorAdapter.lineHeight
            this.roundRadius = this@CateNavigatorAdapter.roundRadius
            // The line uses the primary color and does not follow the normal or selected title
            // colors.
            setColors(context.getCompatColor(R.color.color_primary))
        }
    }
}
