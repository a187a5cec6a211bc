/*
 * Shows the search history as wrapping chips, using the view model owned by SearchTPActivity. The
 * history LiveData drives the list content and the visibility of the history section. The delete
 * icon asks for confirmation, clears the records and hides the section. A history item click is
 * mapped to its keyword and passed to the activity.
 */
package com.belrofen.video.module.home.ui.tp.search

import androidx.core.view.isVisible
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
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

class SearchTPMainFragment : BaseFragment() {
    private val binding: FragmentSearchHomeBinding by ViewBindingProvider(FragmentSearchHomeBinding::class.java)
        .also { setViewProvider(it) }

    /**
     * The view model is read from the host activity, so this fragment shares its state.
     * requireActivity throws if the fragment is not attached. The NONE mode assumes the value is
     * only read on the main thread.
     */
    private val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        (requireActivity() as SearchTPActivity).viewModel
    }

    private val historyAdapter = SearchHistoryAdapter()

    private fun showDeleteHisConfirm() {
        val dialog = CommonDialog.create(
            requireContext(),
            R.string.confirm_delete_search_his,
            R.string.sure,
            R.string.cancel
        )
        dialog.setOnYesClickListener {
            dialog.dismiss()
            viewModel.clearAllSearchRecord()
            // The section is hidden right away instead of waiting for the LiveData to send an
            // empty list.
            updateHistoryUI(false)
        }
        dialog.setOnNoClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    private fun updateHistoryUI(isShow: Boolean) {
        binding.apply {
            rvHistory.isVisible = isShow
            tvTitle.isVisible = isShow
            ivDelete.isVisible = isShow
        }
    }

    override fun initObserve() {
        viewModel.searchHistoryLiveData.observe(this) {
            // Emissions that arrive while the fragment is detached are ignored.
            if (context == null) return@observe
            // An empty list only hides the section, so the adapter keeps its old items while they
            // are hidden.
            if (it.isEmpty()) {
                updateHistoryUI(false)
            } else {
                historyAdapter.submitList(it)
                updateHistoryUI(true)
            }
        }
    }

    override fun initView() {
        super.initView()

        binding.ivDelete.setOnClickListener { showDeleteHisConfirm() }

        binding.rvHistory.run {
            // Row direction with FLEX_START makes items run left to right and wrap onto the next
            // line.
            val manager: FlexboxLayoutManager = FlexboxLayoutManagerCustom(context, 2)
            manager.flexDirection = FlexDirection.ROW
            manager.justifyContent = JustifyContent.FLEX_START
            layoutManager = manager
            adapter = historyAdapter
        }

        // If the adapter already reports a RecyclerView, the click handler is installed now.
        // Otherwise the callback installs it when the adapter attaches.
        val attachedRecyclerView = historyAdapter.recyclerView
        if (attachedRecyclerView != null) {
            attachedRecyclerView.doOnItemClick({ itemView }) { holder, position ->
                onHistoryItemClick(attachedRecyclerView, holder, position)
            }
        } else {
            historyAdapter.addOnAttachedCallback(object : OnAttachedCallback {
                override fun onAttachRecyclerView(recyclerView: RecyclerView) {
                    recyclerView.doOnItemClick({ itemView }) { holder, position ->
                        onHistoryItemClick(recyclerView, holder, position)
                    }
                }

                override fun onDetachRecyclerView(recyclerView: RecyclerView) {
                    // The callback removes itself on detach, so a later attach does not install
                    // another click handler.
                    historyAdapter.removeOnAttachedCallback(this)
                }
            })
        }
    }

    private fun onHistoryItemClick(recyclerView: RecyclerView, holder: RecyclerView.ViewHolder, adapterPosition: Int) {
        var position = adapterPosition
        // Inside a ConcatAdapter the position must be mapped back to the history adapter
        if (recyclerView.adapter is ConcatAdapter) {
            val concatAdapter = recyclerView.adapter as ConcatAdapter
            // Any exception from the lookup becomes NO_POSITION. For example, with a one-item
            // adapter before history, global position 3 maps to 2.
            position = runCatching {
                concatAdapter.findRelativeAdapterPositionIn(historyAdapter, holder, position)
            }.getOrNull() ?: RecyclerView.NO_POSITION
        }
        if (position != RecyclerView.NO_POSITION) {
            // An out-of-range index or a failed holder cast is swallowed, and the click is
            // dropped.
            runCatching {
                val keyword = historyAdapter.currentList[position]
                // The cast throws for any other holder type, which stops the keyword before it
                // reaches the activity.
                holder as BindAdapter.ViewBindViewHolder<*>
                (context as? SearchTPActivity)?.onHisAndHotItemClick(keyword)
            }
        }
    }
}
