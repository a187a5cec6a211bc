package com.belrofen.video.module.search.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.belrofen.video.module.common.base.BaseFragment
import com.belrofen.video.module.common.base.view.ViewBindingProvider
import com.belrofen.video.module.common.bus.LiveDataBus
import com.belrofen.video.module.common.omp.ResourceNode
import com.belrofen.video.module.common.omp.ResourcesPackage
import com.belrofen.video.module.common.recycler.binding.BindAdapter
import com.belrofen.video.module.home.databinding.FragmentSearchAvatarResultBinding
import com.belrofen.video.module.home.databinding.ItemTemplateBinding
import com.belrofen.video.module.res.R
import com.belrofen.video.module.search.vm.SearchViewModel
import com.ws.libs.utils.dp

/**
 * The results of the keyword search, a page at a time (load more at the end), with the empty and
 * the network-error states; a tap opens the template among the results.
 */
class SearchResultFragment : BaseFragment() {

    private val provider = ViewBindingProvider(FragmentSearchAvatarResultBinding::class.java)

    init {
        setViewProvider(provider)
    }

    private val binding: FragmentSearchAvatarResultBinding by provider

    private val viewModel: SearchViewModel by activityViewModels()

    private val searchAdapter = object : BindAdapter<ResourceNode, ItemTemplateBinding>() {
        override fun inflate(): (LayoutInflater, ViewGroup, Boolean) -> ItemTemplateBinding =
            ItemTemplateBinding::inflate

        override fun onBindView(binding: ItemTemplateBinding, item: ResourceNode, position: Int) {
            binding.tvTitle.text = item.title
            loadTemplateCover(binding.ivCover, item)
            binding.root.setOnClickListener {
                forwardTemplateDetails(requireActivity(), currentList, position, viewModel.keyword)
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initView() {
        binding.rvSearch.layoutManager = GridLayoutManager(requireContext(), 2)
        binding.rvSearch.adapter = searchAdapter
        // Touching the list puts the keyboard away; the touch still scrolls the list.
        binding.rvSearch.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                (activity as? SearchActivity)?.hideSoftInput()
            }
            false
        }
        binding.refreshLayout.setEnableRefresh(false)
        binding.refreshLayout.setOnLoadMoreListener { viewModel.loadMore() }
        binding.iclNetwork.tvRetry.setOnClickListener {
            (activity as? SearchActivity)?.retrySearch()
        }
    }

    override fun initObserve() {
        viewModel.showLoading.observe(viewLifecycleOwner) {
            binding.lvLoading.isVisible = it
            if (it) {
                binding.iclEmptyView.root.isVisible = false
                binding.iclNetwork.root.isVisible = false
            }
        }
        viewModel.searchListLiveData.observe(viewLifecycleOwner) { vo ->
            binding.refreshLayout.finishLoadMore()
            if (vo == null) {
                // A failed first page shows the retry; a failed later page keeps the list.
                if (viewModel.isRefresh) {
                    showState(list = false, empty = false, network = true)
                }
                return@observe
            }
            val page = vo.list.orEmpty()
            val shown = if (viewModel.isRefresh) page else searchAdapter.currentList + page
            searchAdapter.submitList(shown)
            if (viewModel.isRefresh) binding.rvSearch.scrollToPosition(0)
            // Another page is asked for only while the server reports more results.
            val total = vo.pagination?.total ?: shown.size
            binding.refreshLayout.setEnableLoadMore(page.isNotEmpty() && shown.size < total)
            showState(list = shown.isNotEmpty(), empty = shown.isEmpty(), network = false)
        }
    }

    private fun showState(list: Boolean, empty: Boolean, network: Boolean) {
        binding.refreshLayout.isVisible = list
        binding.iclEmptyView.root.isVisible = empty
        binding.iclNetwork.root.isVisible = network
    }
}

/**
 * Shows the template's thumbnail, scaled for a half-width cell.
 */
internal fun loadTemplateCover(imageView: ImageView, node: ResourceNode) {
    Glide.with(imageView)
        .load(node.scaleThumbUrl(180.dp))
        .placeholder(R.drawable.ic109_edit_photo_empty)
        .error(R.drawable.ic109_edit_photo_error)
        .into(imageView)
}

/**
 * Opens the template details at position, paging through list; the details page loads further
 * pages of keyword itself (none when it is empty).
 */
internal fun forwardTemplateDetails(activity: Activity, list: List<ResourceNode>, position: Int, keyword: String) {
    LiveDataBus.get().with<ResourcesPackage>("ACTION_MAIN_TEMPLETE_SOURCE").value =
        ResourcesPackage(
            list,
            position,
            // The pages of 20 the list holds, so the next page follows on.
            pageNo = maxOf(1, (list.size + 19) / 20),
            fromMain = true,
            showListEnd = keyword.isEmpty()
        )
    ARouter.getInstance().build("/module_home/templete_details_ctivity")
        .withTransition(R.anim.anim_enter_right_slide, R.anim.anim_enter_left_slide)
        .withString("ARG_KEY", keyword)
        .withString("ARG_TYPE", "")
        .withInt("ACTION_FROM_WHERE", 1)
        .withBoolean("ARG_IS_VERTICAL", true)
        .withString("ARG_SOURCE", "search")
        .navigation(activity)
}
