/*
 * Shows the avatar search history as a wrapping list of keyword chips, and hides the list, its
 * title and the delete icon whenever the history is empty. The view model is borrowed from the
 * host SearchAvatarActivity. History comes in through its LiveData in initObserve, and keyword
 * clicks go back to that activity. The delete icon opens a confirmation dialog that clears the
 * records through the same view model.
 */
package com.belrofen.video.module.home.ui.avatar.search

import androidx.core.view.isVisible
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.JustifyContent
import com.belrofen.video.module.common.base.BaseFragment
import com.belrofen.video.module.common.base.view.ViewBindingProvider
import com.belrofen.video.module.common.recycler.click.doOnItemClick
import com.belrofen.video.module.common.widget.FlexboxLayoutManagerCustom
import com.belrofen.video.module.common.widget.dialog.CommonDialog
import com.belrofen.video.module.home.adapter.SearchHistoryAdapter
import com.belrofen.video.module.home.databinding.FragmentSearchHomeBinding
import com.belrofen.video.module.res.R

class SearchAvatarMainFragment : BaseFragment() {
    private val provider: ViewBindingProvider<FragmentSearchHomeBinding> =
        ViewBindingProvider(FragmentSearchHomeBinding::class.java)

    /**
     * Registers the provider in the constructor so that it is set before anything reads the
     * binding delegate below.
     */
    init {
        setViewProvider(provider)
    }

    private val binding: FragmentSearchHomeBinding by provider

    /**
     * Casts the host activity on first use, so this fragment must only be attached to a
     * SearchAvatarActivity or the cast throws.
     */
    private val viewModel: SearchAvatarViewModel by lazy(LazyThreadSafetyMode.NONE) {
        (requireActivity() as SearchAvatarActivity).viewModel
    }

    private val historyAdapter: SearchHistoryAdapter = SearchHistoryAdapter()

    override fun initView() {
        super.initView()
        binding.ivDelete.setOnClickListener {
            showDeleteHisConfirm()
        }

        binding.rvHistory.run {
            layoutManager = FlexboxLayoutManagerCustom(context, 2).apply {
                // ROW with FLEX_START lays keywords left to right and wraps them onto new lines.
                flexDirection = FlexDirection.ROW
                justifyContent = JustifyContent.FLEX_START
            }
            adapter = historyAdapter
        }

        // Clicking a history keyword starts a search in the host activity
        historyAdapter.doOnItemClick(
            itemTarget = { it.itemView },
        ) { _, position ->
            val keyword = historyAdapter.currentList[position]
            (context as? SearchAvatarActivity)?.onHisAndHotItemClick(keyword)
        }
    }

    override fun initObserve() {
        viewModel.searchHistoryLiveData.observe(this) {
            // Skips updates that arrive once the fragment has no context.
            if (context == null) return@observe
            // An empty list only hides the views, so the adapter keeps its previous items
            // underneath.
            if (it.isEmpty()) {
                updateHistoryUI(false)
            } else {
                historyAdapter.submitList(it)
                updateHistoryUI(true)
            }
        }
    }

    private fun showDeleteHisConfirm() {
        val dialog: CommonDialog =
            CommonDialog.create(
                requireContext(),
                R.string.confirm_delete_search_his,
                R.string.sure,
                R.string.cancel
            )
        dialog.setOnYesClickListener {
            dialog.dismiss()
            viewModel.clearAllSearchRecord()
            // Hides the section right away, without waiting for the observer to receive the
            // cleared history.
            updateHistoryUI(false)
        }
        dialog.setOnNoClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * One flag keeps the list, title and delete icon visible or hidden together.
     */
    private fun updateHistoryUI(isShow: Boolean) {
        binding.rvHistory.isVisible = isShow
        binding.tvTitle.isVisible = isShow
        binding.ivDelete.isVisible = isShow
    }
}
