package com.belrofen.video.module.edit.ui

import android.content.Context
import android.graphics.Typeface
import android.widget.TextView
import androidx.core.view.children
import com.belrofen.video.module.common.base.BaseFragment
import com.google.android.material.tabs.TabLayout

/** An editor panel shown over the scenes, which hides itself when closed. */
open class BottomBaseFragment : BaseFragment() {

    fun hideFragment() {
        parentFragmentManager.beginTransaction().hide(this).commit()
    }

    /** A tab titled [title] for [tabLayout]. */
    protected fun getTabLayoutItem(title: String, context: Context, tabLayout: TabLayout): TabLayout.Tab? =
        tabLayout.newTab().setText(title)

    /** The tab at [position] in bold, the others plain (-1: none). */
    protected fun setTabLayoutItemsStyle(tabLayout: TabLayout, position: Int) {
        for (i in 0 until tabLayout.tabCount) {
            tabLayout.getTabAt(i)?.view?.children?.filterIsInstance<TextView>()?.forEach {
                it.typeface = if (i == position) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            }
        }
    }
}
