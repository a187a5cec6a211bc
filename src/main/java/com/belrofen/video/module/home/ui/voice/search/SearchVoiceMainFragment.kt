/*
 * Shows the voice-search screen's list of past queries as a wrapping flexbox list, fed by the view
 * model shared with the host SearchVoiceActivity. History LiveData drives the adapter, and an
 * empty list hides the list, title and delete icon together. Tapping an item hands it to the
 * activity, and the delete icon clears every record only after the user confirms in a dialog. The
 * host activity must be a SearchVoiceActivity, because the view model is read from it.
 */
package com.belrofen.video.module.home.ui.voice.search

import android.view.View
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.JustifyContent
import com.belrofen.video.module.common.base.BaseFragment
import com.belrofen.video.module.common.base.view.ViewBindingProvider
import com.belrofen.video.module.common.recycler.binding.BindAdapter
import com.belrofen.video.module.common.recycler.click.doOnItemClick
import com.belrofen.video.module.common.recycler.list.OnAttachedCallback
import com.belrofen.video.module.common.widget.FlexboxLayoutManagerCustom
import com.belrofen.video.module.common.widget.dialog.CommonDialog
import com.belrofen.video.module.home.adapter.SearchHistoryAdapter
import com.belrofen.video.module.home.databinding.FragmentSearchHomeBinding
import com.belrofen.video.module.res.R

class SearchVoiceMainFragment : BaseFragment() {

    private val binding by ViewBindingProvider(FragmentSearchHomeBinding::class.java).also { setViewProvider(it) }
    /**
     * Resolved without locking on first use, so it must be read on the main thread after the
     * fragment is attached; any other host activity type throws ClassCastException.
     */
    private val viewModel: SearchVoiceViewModel by lazy(LazyThreadSafetyMode.NONE) {
        (requireActivity() as SearchVoiceActivity).viewModel
    }

    private val historyAdapter = SearchHistoryAdapter()

    override fun initView() {
        super.initView()
        binding.ivDelete.setOnClickListener {
            showDeleteHisConfirm()
        }
        binding.rvHistory.run {
            val flexboxLayoutManager = FlexboxLayoutManagerCustom(context, 2)
            flexboxLayoutManager.flexDirection = FlexDirection.ROW
            flexboxLayoutManager.justifyContent = JustifyContent.FLEX_START
            layoutManager = flexboxLayoutManager
            adapter = historyAdapter
        }

        // Kept local so binding can happen either at once or later, when the adapter reports that
        // it is attached.
        fun bindItemClick(recyclerView: RecyclerView) {
            recyclerView.doOnItemClick({ itemView }) { holder, position ->
                var current = position
                // Map the global position to the history adapter's own position when wrapped in a ConcatAdapter
                if (recyclerView.adapter is ConcatAdapter) {
                    val concatAdapter = recyclerView.adapter as ConcatAdapter
                    // The lookup throws if the holder does not belong to historyAdapter, and that
                    // becomes NO_POSITION; for example, behind a 3-item adapter, global position 5
                    // maps to 2.
                    current = runCatching {
                        concatAdapter.findRelativeAdapterPositionIn(historyAdapter, holder, position)
                    }.getOrNull() ?: RecyclerView.NO_POSITION
                }
                if (current != RecyclerView.NO_POSITION) {
                    // A stale position is ignored here instead of crashing the click handler.
                    runCatching {
                        val item = historyAdapter.currentList[current]
                        // A holder of another type throws here, and runCatching makes that click
                        // do nothing.
                        holder as BindAdapter.ViewBindViewHolder<*>
                        (context as? SearchVoiceActivity)?.onHisAndHotItemClick(item)
                    }
                }
            }
        }

        // Binds now if the adapter is already attached, otherwise waits for the attach callback.
        if (historyAdapter.recyclerView != null) {
            bindItemClick(historyAdapter.recyclerView!!)
        } else {
            historyAdapter.addOnAttachedCallback(object : OnAttachedCallback {
                override fun onAttachRecyclerView(recyclerView: RecyclerView) {
                    bindItemClick(recyclerView)
                }

                override fun onDetachRecyclerView(recyclerView: RecyclerView) {
                    // The callback removes itself on the first detach, so a later attach does not
                    // bind clicks again.
                    historyAdapter.removeOnAttachedCallback(this)
                }
            })
        }
    }

    private fun showDeleteHisConfirm() {
        val dialog = CommonDialog.create(
            requireContext(),
            R.string.confirm_delete_search_his,
            R.string.sure,
            R.string.cancel
        )
        // The views are hidden right away instead of waiting for the history LiveData to emit.
        dialog.onYesClickListener = {
            dialog.dismiss()
            viewModel.clearAllSearchRecord()
            updateHistoryUI(false)
        }
        dialog.onNoClickListener = { dialog.dismiss() }
        dialog.show()
    }

    override fun initObserve() {
        viewModel.searchHistoryLiveData.observe(this) {
            // Emissions that arrive while the fragment has no context are dropped.
            if (context == null) return@observe
            // An empty list is not submitted, so the adapter keeps its old items while hidden.
            if (it.isEmpty()) {
                updateHistoryUI(false)
                return@observe
            }
            historyAdapter.submitList(it)
            updateHistoryUI(true)
        }
    }

    private fun updateHistoryUI(isShow: Boolean) {
        binding.rvHistory.visibility = if (isShow) View.VISIBLE else View.GONE
        binding.tvTitle.visibility = if (isShow) View.VISIBLE else View.GONE
        binding.ivDelete.visibility = if (isShow) View.VISIBLE else View.GONE
    }
}
