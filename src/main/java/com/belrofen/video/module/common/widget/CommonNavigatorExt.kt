package com.belrofen.video.module.common.widget

import android.content.Context
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

/** Tab strips for a MagicIndicator. */
object CommonNavigatorExt {
    /** One title of [title] for each of [titleList]; a tap on the title at i calls [onItemSelect] with i. */
    fun <T> commonNavigator(
        context: Context,
        titleList: List<T>,
        title: (T) -> String,
        onItemSelect: (Int) -> Unit,
        contentPadding: Float,
    ): CommonNavigator = CommonNavigator(context).apply {
        adapter = object : CommonNavigatorAdapter() {
            override fun getCount() = titleList.size
            override fun getTitleView(context: Context, index: Int): IPagerTitleView =
                SimplePagerTitleView(context).apply {
                    text = title(titleList[index])
                    setPadding(contentPadding.toInt(), 0, contentPadding.toInt(), 0)
                    setOnClickListener { onItemSelect(index) }
                }
        }
    }
}
