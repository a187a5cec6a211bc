/*
 * Shows one category's resources as a horizontal list backed by a paged model built from the
 * fragment's category argument. initView attaches the adapter and subscribes to fetch results, and
 * the first onResume triggers the initial fetch. Each fetched range is then passed to the adapter
 * as item-change notifications. Item clicks are only handled when the host is EditActivity.
 */
package com.belrofen.video.module.edit.ui

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.belrofen.video.module.common.base.BaseFragment
import com.belrofen.video.module.common.base.view.ViewBindingProvider
import com.belrofen.video.module.common.omp.OmpResource
import com.belrofen.video.module.common.omp.ResourcePagesModel
import com.belrofen.video.module.common.omp.ResourceType
import com.belrofen.video.module.edit.R
import com.belrofen.video.module.edit.adapter.ResourceItemActionListener
import com.belrofen.video.module.edit.adapter.ResourceListItemAdapter
import com.belrofen.video.module.edit.databinding.FragmentResourceListBinding
import com.belrofen.video.module.edit.models.resourceListModel
import com.belrofen.video.module.edit.ui.edit.EditActivity

class ResourceListFragment : BaseFragment(), ResourceItemActionListener {

    companion object {
        private const val CATEGORY_ID = "catID"

        /**
         * Stores the category ID in the arguments, which model later reads through
         * requireArguments, so an instance made without this factory throws on first model access.
         */
        fun newInstance(catID: Int): BaseFragment {
            val fragment = ResourceListFragment()
            val args = Bundle()
            args.putInt(CATEGORY_ID, catID)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Set once by onResume, so the first fetch runs once per fragment instance rather than on
     * every return to the foreground.
     */
    private var isFistVisibility = true

    private val binding by ViewBindingProvider(FragmentResourceListBinding::class.java).also {
        setViewProvider(it)
    }

    /**
     * Built on first use with the category from the arguments and 1 as the second argument; the
     * adapter shares its data, status and fetchMore.
     */
    private val model: ResourcePagesModel by lazy {
        resourceListModel(requireArguments().getInt(CATEGORY_ID), 1)
    }

    /**
     * Resolved once by lazy: if no context exists at first access the value stays null, and every
     * later adapter call is skipped.
     */
    private val adapter: ResourceListItemAdapter? by lazy {
        if (context == null) null else ResourceListItemAdapter(
            this,
            model.data,
            model.status,
            model.fetchMore
        )
    }

    private val viewPage: ViewPager2? by lazy {
        parentFragment?.view?.findViewById(R.id.vp2)
    }

    private fun initResourcePageModel() {
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = RecyclerView.HORIZONTAL
        binding.rv1.itemAnimator = null
        binding.rv1.layoutManager = layoutManager
        binding.rv1.adapter = adapter
        model.fetchedMore.observe(this, this::onFetchedMore)
    }

    override fun initView() {
        super.initView()
        initResourcePageModel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the adapter from the destroyed view's RecyclerView, since the fragment keeps
        // the same adapter instance across views.
        binding.rv1.adapter = null
    }

    override fun onResourceItemClicked(resourceId: Int) {
        // Copied to a local so the type check can smart-cast a stable value instead of re-reading
        // the property.
        val activity = activity
        if (activity is EditActivity) {
            OmpResource.get(resourceId)?.apply {
                when (type) {
                    ResourceType.BACKGROUND.value -> {

                    }
                    ResourceType.AVATAR.value -> {

                    }
                    else -> {
                        // ignore
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (isFistVisibility) {
            model.fetchMore()
            isFistVisibility = false
        }
    }

    private fun onFetchedMore(range: Pair<Int, Int>) {
        // Starts one item before range.first and widens the count by one; for example, a range of
        // (5, 3) notifies 4 items starting at position 4.
        adapter?.notifyItemRangeChanged(range.first - 1, range.second + 1)
    }
}
