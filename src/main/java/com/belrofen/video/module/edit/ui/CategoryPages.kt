package com.belrofen.video.module.edit.ui

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.belrofen.video.module.common.omp.CategoryNode
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

/** One [page] of [vp2] for each of [categories], titled by its name on [indicator]. */
internal fun Fragment.showCategoryPages(
    indicator: MagicIndicator, vp2: ViewPager2, categories: List<CategoryNode>, page: (CategoryNode) -> Fragment,
) {
    vp2.adapter = object : FragmentStateAdapter(this) {
        override fun getItemCount() = categories.size
        override fun createFragment(position: Int): Fragment = page(categories[position])
    }
    indicator.navigator = CommonNavigator(requireContext()).apply {
        adapter = object : CommonNavigatorAdapter() {
            override fun getCount() = categories.size
            override fun getTitleView(context: Context, index: Int): IPagerTitleView =
                SimplePagerTitleView(context).apply {
                    text = categories[index].name
                    setOnClickListener { vp2.currentItem = index }
                }
        }
    }
    vp2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) = indicator.onPageSelected(position)
    })
}
