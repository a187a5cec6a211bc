/*
 * Gives a view pager one resource list page per category id, in the order the ids were added.
 */
package com.belrofen.video.module.edit.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.belrofen.video.module.edit.ui.ResourceListFragment

/** One ResourceListFragment page per category id. */
class ResourceListFragmentAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    private val catIDs = arrayListOf<Int>()

    override fun createFragment(position: Int): Fragment = ResourceListFragment.newInstance(catIDs[position])

    /**
     * Null ids are dropped and the rest are appended to those already held.
     */
    fun setCategoryIDs(catIDs: List<Int?>) {
        catIDs.forEach { if (it != null) this.catIDs.add(it) }
    }

    override fun getItemCount() = catIDs.size
}
