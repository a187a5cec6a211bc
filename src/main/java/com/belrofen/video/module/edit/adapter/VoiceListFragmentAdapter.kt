package com.belrofen.video.module.edit.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.belrofen.video.module.common.omp.CategoryNode
import com.belrofen.video.module.edit.ui.voice.VoiceListFragment

/** The voice picker's pages: one VoiceListFragment per category. */
class VoiceListFragmentAdapter(private val fragment: Fragment) : FragmentStateAdapter(fragment) {

    var categories: List<CategoryNode> = emptyList()

    override fun getItemCount() = categories.size

    override fun createFragment(position: Int): Fragment = VoiceListFragment.newInstance(categories[position].id ?: 0)

    /** The page shown at [position], once the pager has made it ("f" + item id is the pager's tag). */
    fun getFragment(position: Int): Fragment? =
        fragment.childFragmentManager.findFragmentByTag("f" + getItemId(position))
}
