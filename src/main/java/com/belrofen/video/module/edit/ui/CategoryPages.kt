package com.belrofen.video.module.edit.ui

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.belrofen.video.module.common.omp.CategoryNode
import com.belrofen.video.module.common.widget.CommonNavigatorExt
import com.belrofen.video.module.common.widget.ViewPager2Helper
import net.lucode.hackware.magicindicator.MagicIndicator

/** One [page] of [vp2] for each of [categories], titled by its name on [indicator]. */
internal fun Fragment.showCategoryPages(
    indicator: MagicIndicator, vp2: ViewPager2, categories: List<CategoryNode>, page: (CategoryNode) -> Fragment,
) {
    vp2.adapter = object : FragmentStateAdapter(this) {
        override fun getItemCount() = categories.size
        override fun createFragment(position: Int): Fragment = page(categories[position])
    }
    // The theme's colours, so the titles show on the panel.
    indicator.navigator = CommonNavigatorExt.commonNavigator(requireContext(), categories, { it.name }, { vp2.currentItem = it })
    ViewPager2Helper.bind(indicator, vp2)
}
