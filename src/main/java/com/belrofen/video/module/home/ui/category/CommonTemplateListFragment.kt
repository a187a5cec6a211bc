/*
 * Pages a category's templates into a two-column BindAdapter. Each load-more from the refresh
 * layout calls loadPage, which fetches the next page through HomeApi, caches the nodes in
 * OmpResource and submits the held list plus the new page. A tap publishes a ResourcesPackage on
 * LiveDataBus and then routes to the template details screen. The package holds the whole list,
 * the tapped position, the pages loaded and the category.
 */
package com.belrofen.video.module.home.ui.category

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.belrofen.video.module.common.base.BaseFragment
import com.belrofen.video.module.common.base.view.ViewBindingProvider
import com.belrofen.video.module.common.helper.uistate.UIStateView
import com.belrofen.video.module.common.http.RetrofitClient
import com.belrofen.video.module.common.omp.OmpResource
import com.belrofen.video.module.common.omp.ResourceNode
import com.belrofen.video.module.common.omp.ResourcesPackage
import com.belrofen.video.module.common.bus.LiveDataBus
import com.belrofen.video.module.common.omp.ResourcePageBody
import com.belrofen.video.module.common.recycler.binding.BindAdapter
import com.belrofen.video.module.home.api.HomeApi
import com.belrofen.video.module.home.databinding.FragmentCommonTemplateListBinding
import com.belrofen.video.module.home.databinding.ItemCommonTemplateListBinding
import com.xiaocydx.sample.invokeOnException
import com.xiaocydx.sample.launchSafely

/**
 * The templates of a category in two columns, a page at a time (pull up for more); a tap opens the
 * template details at that template.
 */
class CommonTemplateListFragment : BaseFragment() {

    companion object {
        private const val PAGE_SIZE = 20

        /**
         * The id goes into the arguments, which categoryId reads back, so the fragment must be
         * made here.
         */
        fun newInstance(categoryId: Int) = CommonTemplateListFragment().apply {
            arguments = bundleOf("ARG_ID" to categoryId)
        }
    }

    private val binding by ViewBindingProvider(FragmentCommonTemplateListBinding::class.java).also {
        setViewProvider(it)
    }
    private val categoryId get() = requireArguments().getInt("ARG_ID")
    /**
     * Counts the pages loaded. The request asks for page + 1, since server pages start at 1.
     */
    private var page = 0

    private val adapter = object : BindAdapter<ResourceNode, ItemCommonTemplateListBinding>() {
        override fun inflate(): (LayoutInflater, ViewGroup, Boolean) -> ItemCommonTemplateListBinding =
            ItemCommonTemplateListBinding::inflate

        override fun onBindView(binding: ItemCommonTemplateListBinding, item: ResourceNode, position: Int) {
            binding.tvTitle.text = item.title.orEmpty()
            Glide.with(binding.ivCover).load(item.thumbnail_url).into(binding.ivCover)
            // position is the one given at bind time and indexes currentList as it was then.
            binding.root.setOnClickListener {
                // The package is set on the bus before navigating, so it is there when the details
                // screen starts.
                LiveDataBus.get().with<ResourcesPackage>("ACTION_MAIN_TEMPLETE_SOURCE").value =
                    ResourcesPackage(currentList, position, page, fromMain = true, originNodeId = categoryId)
                ARouter.getInstance().build("/module_home/templete_details_ctivity")
                    .withInt("ARG_ID", categoryId)
                    .withInt("ARG_ORIGIN_ID", item.id ?: 0)
                    .withInt("ACTION_FROM_WHERE", 1)
                    .navigation(requireContext())
            }
        }
    }

    override fun initView() {
        binding.rvTalkingPhoto.layoutManager = GridLayoutManager(requireContext(), 2)
        binding.rvTalkingPhoto.adapter = adapter
        // The state view wraps the refresh layout, so loading, empty and error states cover the
        // whole list area.
        binding.uiStateView.attachView(binding.refreshLayout)
        binding.uiStateView.setOnRetryClickListener { loadPage() }
        binding.uiStateView.switchState(UIStateView.STATE_LOADING)
        // Pull-to-refresh is off, leaving only pull-up paging.
        binding.refreshLayout.setEnableRefresh(false)
        binding.refreshLayout.setOnLoadMoreListener { loadPage() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The first page is loaded here; later pages come from pull-up.
        loadPage()
    }

    private fun loadPage() {
        viewLifecycleOwner.lifecycleScope.launchSafely {
            val vo = RetrofitClient.create(HomeApi::class.java)
                .getHomeList(ResourcePageBody(categoryId.toString(), page + 1, PAGE_SIZE))
            val list = vo.list.orEmpty()
            list.forEach { OmpResource.putFromResourceNode(it) }
            page++
            val all = adapter.currentList + list
            adapter.submitList(all)
            binding.refreshLayout.finishLoadMore()
            // Load-more stays on only while fewer than the total are held. With a total of 45,
            // pages of 20, 20 and 5 reach 45 and turn it off. Without a total, all.size is
            // compared with itself and it turns off.
            binding.refreshLayout.setEnableLoadMore(all.size < (vo.pagination?.total ?: all.size))
            binding.uiStateView.switchState(
                if (all.isEmpty()) UIStateView.STATE_EMPTY else UIStateView.STATE_CONTENT
            )
        }.invokeOnException {
            // The pull-up spinner is stopped on failure as well, so the user can pull again.
            binding.refreshLayout.finishLoadMore()
            // A failure with templates already shown keeps them. Only an empty list shows the
            // error state.
            if (adapter.currentList.isEmpty()) binding.uiStateView.switchState(UIStateView.STATE_NET_ERROR)
        }
    }
}
