/*
 * The search start page, with three sections filled from SearchViewModel, which it shares with its
 * host activity. History and hot keywords appear as chips in wrapping rows, and recommended
 * templates appear in a two-column grid. Each section is hidden at start and shown only while its
 * LiveData holds a non-empty list. A keyword tap goes to the host when the host is a
 * SearchActivity. The delete icon asks for confirmation before clearing the history.
 */
package com.belrofen.video.module.search.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.belrofen.video.module.common.base.BaseFragment
import com.belrofen.video.module.common.base.view.ViewBindingProvider
import com.belrofen.video.module.common.omp.ResourceNode
import com.belrofen.video.module.common.recycler.binding.BindAdapter
import com.belrofen.video.module.common.widget.dialog.CommonDialog
import com.belrofen.video.module.home.databinding.ItemAvatarSearchHistoryBinding
import com.belrofen.video.module.home.databinding.ItemTemplateBinding
import com.belrofen.video.module.res.R
import com.belrofen.video.module.search.databinding.FragmentSearchMainBinding
import com.belrofen.video.module.search.vm.SearchViewModel

/**
 * The search start page: the history and the hot keywords (a tap searches the keyword through the
 * host activity) and the recommended templates (a tap opens the template).
 */
class SearchMainFragment : BaseFragment() {

    private val provider = ViewBindingProvider(FragmentSearchMainBinding::class.java)

    init {
        // The provider is handed to BaseFragment in the constructor, before any view is made from
        // it.
        setViewProvider(provider)
    }

    private val binding: FragmentSearchMainBinding by provider

    /** The host activity's view model, shared with the result page. */
    private val viewModel: SearchViewModel by activityViewModels()

    /**
     * The activity is cast safely, so a tap does nothing when the host is not a SearchActivity.
     */
    private val historyAdapter = KeywordAdapter { (activity as? SearchActivity)?.onHisAndHotItemClick(it) }

    private val hotAdapter = KeywordAdapter { (activity as? SearchActivity)?.onHisAndHotItemClick(it) }

    private val recommendAdapter = object : BindAdapter<ResourceNode, ItemTemplateBinding>() {
        override fun inflate(): (LayoutInflater, ViewGroup, Boolean) -> ItemTemplateBinding =
            ItemTemplateBinding::inflate

        override fun onBindView(binding: ItemTemplateBinding, item: ResourceNode, position: Int) {
            binding.tvTitle.text = item.title
            loadTemplateCover(binding.ivCover, item)
            binding.root.setOnClickListener {
                // The whole current list and the tapped position are passed, with an empty string
                // as the last argument.
                forwardTemplateDetails(requireActivity(), currentList, position, "")
            }
        }
    }

    override fun initView() {
        binding.ivDelete.setOnClickListener { showDeleteHisConfirm() }
        binding.rvHistory.layoutManager = flexLayoutManager()
        binding.rvHistory.adapter = historyAdapter
        binding.rvHot.layoutManager = flexLayoutManager()
        binding.rvHot.adapter = hotAdapter
        binding.rvRecommend.layoutManager = GridLayoutManager(requireContext(), 2)
        binding.rvRecommend.adapter = recommendAdapter
        // Every section starts hidden and is shown by its observer once data arrives.
        updateHistoryUI(false)
        updateHotUI(false)
        updateRecommendUI(false)
    }

    override fun initObserve() {
        viewModel.searchHistoryLiveData.observe(viewLifecycleOwner) {
            historyAdapter.submitList(it)
            updateHistoryUI(it.isNotEmpty())
        }
        viewModel.hotKeywordLiveData.observe(viewLifecycleOwner) { list ->
            hotAdapter.submitList(list.mapNotNull { it.keyword })
            updateHotUI(list.isNotEmpty())
        }
        viewModel.recommendLiveData.observe(viewLifecycleOwner) {
            recommendAdapter.submitList(it)
            updateRecommendUI(it.isNotEmpty())
        }
    }

    /**
     * Flexbox fills a row with chips and wraps the next chip to a new row when it does not fit.
     */
    private fun flexLayoutManager() = FlexboxLayoutManager(requireContext()).apply {
        // Keywords are laid out in wrapping rows, aligned to the start.
        flexDirection = FlexDirection.ROW
        justifyContent = JustifyContent.FLEX_START
    }

    private fun showDeleteHisConfirm() {
        val dialog = CommonDialog.create(
            requireContext(),
            R.string.confirm_delete_search_his,
            R.string.sure,
            R.string.cancel
        )
        // The dialog is closed before the view model is asked to clear the history.
        dialog.onYesClickListener = {
            dialog.dismiss()
            viewModel.clearAllSearchRecord()
        }
        dialog.onNoClickListener = { dialog.dismiss() }
        dialog.show()
    }

    /**
     * The history title and its delete icon appear and disappear together with the history list.
     */
    private fun updateHistoryUI(isShow: Boolean) {
        binding.rvHistory.isVisible = isShow
        binding.tvTitle.isVisible = isShow
        binding.ivDelete.isVisible = isShow
    }

    private fun updateHotUI(isShow: Boolean) {
        binding.rvHot.isVisible = isShow
        binding.tvHotTitle.isVisible = isShow
    }

    private fun updateRecommendUI(isShow: Boolean) {
        binding.rvRecommend.isVisible = isShow
        binding.tvRecommendTitle.isVisible = isShow
    }

    /**
     * A row of keyword chips; a tap hands the keyword to onClick.
     */
    private class KeywordAdapter(private val onClick: (String) -> Unit) :
        BindAdapter<String, ItemAvatarSearchHistoryBinding>() {
        override fun inflate(): (LayoutInflater, ViewGroup, Boolean) -> ItemAvatarSearchHistoryBinding =
            ItemAvatarSearchHistoryBinding::inflate

        /**
         * Each bound row calls onClick with its own keyword string.
         */
        override fun onBindView(binding: ItemAvatarSearchHistoryBinding, item: String, position: Int) {
            binding.tvContent.text = item
            binding.root.setOnClickListener { onClick(item) }
        }
    }
}
