/*
 * Shows a titled bottom panel of resource categories, with one tab and one pager page per
 * category. The title argument chooses a category slug, and the loaded category tree supplies the
 * child nodes that become tabs. The same title picks a voice adapter or a general resource adapter
 * for the pager. The tab listener and the page callback each drive the other, so a tab tap and a
 * swipe stay in step. Build the fragment through newInstance, because requireArguments throws when
 * no arguments were set.
 */
package com.belrofen.video.module.edit.ui

import android.os.Bundle
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.belrofen.video.module.common.omp.CategoryNode
import com.belrofen.video.module.common.omp.CategoryTreeModel
import com.belrofen.video.module.edit.adapter.ResourceListFragmentAdapter
import com.belrofen.video.module.edit.adapter.TtsListFragmentAdapter
import com.belrofen.video.module.edit.databinding.FragmentResourceListBottomBinding
import com.belrofen.video.module.edit.models.initCategoryTreeModel
import com.belrofen.video.module.res.R

class ResourceListBottomFragment : BottomBaseFragment() {

    private val provider = createViewBindingProvider<FragmentResourceListBottomBinding>()
    private val binding: FragmentResourceListBottomBinding by provider

    /**
     * A tap moves the pager to the tapped tab's index and restyles the row. With a null tab, the
     * style index is -1 and the pager stays on its current page.
     */
    private val tabSelectListener by lazy {
        object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                binding.tab1.apply {
                    setTabLayoutItemsStyle(this, tab?.position ?: -1)
                    binding.vp2.currentItem = tab?.position ?: binding.vp2.currentItem
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        }
    }

    /**
     * Reflects swipes back onto the tabs. Calling select() on a tab that is already selected fires
     * onTabReselected, which is empty here, so the two listeners do not loop.
     */
    private val pageChangeCallback by lazy {
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                binding.tab1.getTabAt(position)?.select()
            }
        }
    }

    /**
     * Only the avatar and voice titles show the apply-all label.
     */
    private fun getApplyAllVisibility(title: String): Int {
        return when (title) {
            getString(R.string.edit_avatar),
            getString(R.string.edit_voice),
            -> View.VISIBLE

            else -> View.GONE
        }
    }

    /**
     * Returns before attaching any listener or adapter when the list is empty, which leaves the
     * pager blank.
     */
    private fun initData(categoryNodes: MutableList<CategoryNode>) {
        val tabbedNodes = mutableListOf<CategoryNode>()
        if (categoryNodes.isEmpty())
            return
        binding.tab1.addOnTabSelectedListener(tabSelectListener)
        // A node with no name, or one for which getTabLayoutItem returns null, gets no tab and is
        // left out of categoryIDs. This keeps page n matched to tab n. A null context adds no tabs
        // at all.
        categoryNodes.forEach { node ->
            context?.apply {
                node.name?.let { title ->
                    getTabLayoutItem(title, this, binding.tab1)?.let { tab ->
                        binding.tab1.addTab(tab)
                        tabbedNodes.add(node)
                    }
                }
            }
        }
        val categoryIDs = tabbedNodes.map { it.id }

        val title = requireArguments().getString(TITLE, "")
        // The voice title uses TtsListFragmentAdapter and every other title uses
        // ResourceListFragmentAdapter. Both adapters get the same ID list.
        if (title == getString(R.string.edit_voice)) {
            val adapter = TtsListFragmentAdapter(this)
            adapter.setCategoryIDs(categoryIDs)
            binding.vp2.adapter = adapter
        } else {
            val adapter = ResourceListFragmentAdapter(this)
            adapter.setCategoryIDs(categoryIDs)
            binding.vp2.adapter = adapter
        }
        binding.vp2.registerOnPageChangeCallback(pageChangeCallback)
    }

    /**
     * A title matching none of the four strings maps to an empty slug.
     */
    private fun slugByTitle(title: String): String = when (title) {
        getString(R.string.edit_template) -> CategoryTreeModel.SLUG_TEMPLATE
        getString(R.string.edit_background) -> CategoryTreeModel.SLUG_BACKGROUND
        getString(R.string.edit_avatar) -> CategoryTreeModel.SLUG_AVATAR
        getString(R.string.edit_voice) -> CategoryTreeModel.SLUG_VOICE
        else -> ""
    }

    override fun initView() {
        super.initView()
        binding.ivClose.setOnClickListener {
            hideFragment()
        }

        val title = requireArguments().getString(TITLE, "")
        binding.tvTitle.text = title
        binding.tvApplyAll.visibility = getApplyAllVisibility(title)
        // The tree's children are used only when they are an ArrayList. Anything else, or null,
        // becomes an empty list, and initData then returns early.
        initCategoryTreeModel(this, slugByTitle(title)) {
            initData((it.children as? ArrayList<CategoryNode>) ?: arrayListOf())
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the adapter so the pager no longer references it after the fragment is destroyed.
        binding.vp2.adapter = null
    }

    companion object {
        private const val TITLE = "title"

        /**
         * Stores the title under TITLE, where initView and initData read it back.
         */
        fun newInstance(title: String): ResourceListBottomFragment {
            val fragment = ResourceListBottomFragment()
            fragment.arguments = Bundle().apply {
                putString(TITLE, title)
            }
            return fragment
        }
    }
}
