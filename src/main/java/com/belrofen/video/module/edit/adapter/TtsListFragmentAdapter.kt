/*
 * Supplies ViewPager2 pages, one VoiceListFragment per stored category ID, built from the
 * position-indexed list that setCategoryIDs fills.
 */
package com.belrofen.video.module.edit.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.belrofen.video.module.edit.ui.voice.VoiceListFragment

class TtsListFragmentAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    private val catIDs = arrayListOf<Int>()

    override fun createFragment(position: Int): Fragment {
        return VoiceListFragment.newInstance(catIDs[position])
    }

    /**
     * Appends the given IDs, dropping nulls and keeping duplicates; earlier entries stay, so the
     * page count grows with each call.
     */
    fun setCategoryIDs(catIDs: List<Int?>) {
        catIDs.forEach {
            if (it != null) this.catIDs.add(element = it)
        }
    }

    override fun getItemCount(): Int {
        return catIDs.size
    }
}
