/*
 * Gives a view pager one template list page per category id, in the order the ids were added.
 */
package com.belrofen.video.module.edit.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.belrofen.video.module.edit.ui.TemplateListFragment

/** One TemplateListFragment page per scene template category id. */
class TemplateListFragmentAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    private val catIDs = arrayListOf<Int>()

    override fun createFragment(position: Int): Fragment = TemplateListFragment.newInstance(catIDs[position])

    /**
     * Appends to the ids already held.
     */
    fun setCategoryIDs(catIDs: List<Int>) {
        this.catIDs.addAll(catIDs)
    }

    override fun getItemCount() = catIDs.size
}
