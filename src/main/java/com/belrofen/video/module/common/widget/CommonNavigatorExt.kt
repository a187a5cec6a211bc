package com.belrofen.video.module.common.widget

import android.content.Context
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

/** Builds the tab strips of the category pagers. */
object CommonNavigatorExt {

    /** One title per item of [data]; a tap on the title at index i calls [onTabClick] with i. */
    fun <T> commonNavigator(
        context: Context,
        data: List<T>,
        getTitle: (T) -> String?,
        onTabClick: (Int) -> Unit,
        leftPadding: Float = 0f,
        rightPadding: Float = 0f,
    ): CommonNavigator = CommonNavigator(context).apply {
        setPadding(leftPadding.toInt(), 0, rightPadding.toInt(), 0)
        adapter = object : CommonNavigatorAdapter() {
            override fun getCount() = data.size
            override fun getTitleView(context: Context, index: Int): IPagerTitleView =
                SimplePagerTitleView(context).apply {
                    text = getTitle(data[index])
                    // The theme's text colours: the page shown in the primary one, the others in the secondary.
                    val colors = context.obtainStyledAttributes(
                        intArrayOf(android.R.attr.textColorPrimary, android.R.attr.textColorSecondary)
                    )
                    selectedColor = colors.getColor(0, currentTextColor)
                    normalColor = colors.getColor(1, currentTextColor)
                    colors.recycle()
                    val gap = (12 * context.resources.displayMetrics.density).toInt()
                    setPadding(gap, 0, gap, 0)
                    setOnClickListener { onTabClick(index) }
                }
        }
    }

    /** The same strip with [contentPadding] on both sides, as the text style panel names it. */
    fun <T> commonNavigator(
        context: Context,
        titleList: List<T>,
        title: (T) -> String,
        onItemSelect: (Int) -> Unit,
        contentPadding: Float,
    ): CommonNavigator = commonNavigator(context, titleList, title, onItemSelect, contentPadding, contentPadding)

    /** The same strip with [tabMargin] on both sides, as the template panel names it. */
    @JvmName("commonNavigatorWithMargin")
    fun <T> commonNavigator(
        context: Context,
        data: List<T>,
        mTitleFun: (T) -> String,
        mOnTitleClickFun: (Int) -> Unit,
        tabMargin: Float,
        @Suppress("UNUSED_PARAMETER") indicatorSpace: Float,
    ): CommonNavigator = commonNavigator(context, data = data, getTitle = mTitleFun, onTabClick = mOnTitleClickFun,
        leftPadding = tabMargin, rightPadding = tabMargin)
}
