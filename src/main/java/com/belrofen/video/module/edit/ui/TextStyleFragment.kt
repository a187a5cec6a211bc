/*
 * Sets up a text-style editing screen with five tabbed pages: a template list, three text
 * configuration pages and an alignment page. The view binding provider is handed to the base class
 * in the constructor, and `initView` then builds the tab indicator and a ViewPager2. The indicator
 * and pager are linked so they stay in step. Pages change only through tab taps, each of which
 * also hides the soft keyboard.
 */
package com.belrofen.video.module.edit.ui

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.belrofen.video.module.common.base.BaseFragment
import com.belrofen.video.module.common.base.view.ViewBindingProvider
import com.belrofen.video.module.common.extensions.getStr
import com.belrofen.video.module.common.widget.CommonNavigatorExt
import com.belrofen.video.module.common.widget.ViewPager2Helper
import com.belrofen.video.module.edit.databinding.FragmentTextStyleBinding
import com.belrofen.video.module.res.R
import com.ws.libs.utils.KeyboardUtils
import com.ws.libs.utils.getDpf

class TextStyleFragment : BaseFragment() {

    /**
     * The `binding` getter reads from this provider, so it is only usable once the base class has
     * the provider and the view exists.
     */
    private val bindingProvider = ViewBindingProvider(FragmentTextStyleBinding::class.java)

    private val binding: FragmentTextStyleBinding
        get() = bindingProvider.value

    /**
     * The list order must match the positions in `createFragment`, because the list size also sets
     * the page count (five).
     */
    private val styleTabTitle by lazy {
        arrayListOf(
            getStr(R.string.edit_text_art),
            getStr(R.string.edit_text1),
            getStr(R.string.edit_stroke),
            getStr(R.string.edit_fill),
            getStr(R.string.edit_align),
        )
    }

    init {
        // Runs at construction so the provider is registered before any view setup reads
        // `binding`.
        setViewProvider(bindingProvider)
    }

    private fun initStyleTab() {
        val indicator = binding.indicator
        val vp2 = binding.vp2

        // Links the indicator and pager so each follows the other's current position.
        ViewPager2Helper.bind(indicator, vp2)
        indicator.navigator = CommonNavigatorExt.commonNavigator(
            context = requireContext(),
            titleList = styleTabTitle,
            title = { it },
            onItemSelect = {
                binding.vp2.currentItem = it
                activity?.let { activity ->
                    KeyboardUtils.hideSoftInput(activity)
                }
            },
            contentPadding = 12.getDpf(),
        )
        val adapter = object : FragmentStateAdapter(childFragmentManager, lifecycle) {
            // The count comes from the title list, so positions run 0 to 4 and position 4 reaches
            // the `else` branch.
            override fun getItemCount(): Int = styleTabTitle.size

            // Tabs 1..3 share TextConfigFragment, distinguished by its config type index
            override fun createFragment(position: Int): Fragment {
                return when (position) {
                    0 -> TextTemplateListFragment()
                    // For example, position 2 yields `TextConfigFragment.newInstance(1)`.
                    1 -> TextConfigFragment.newInstance(0)
                    2 -> TextConfigFragment.newInstance(1)
                    3 -> TextConfigFragment.newInstance(2)
                    else -> TextAlignFragment()
                }
            }
        }
        binding.vp2.adapter = adapter
        // Swiping is off, so only tab taps move the pager.
        binding.vp2.isUserInputEnabled = false
    }

    override fun initView() {
        super.initView()
        initStyleTab()
    }
}
