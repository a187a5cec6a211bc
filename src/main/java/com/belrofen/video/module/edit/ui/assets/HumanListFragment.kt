/*
 * Shows a paged, pull-to-refresh list of avatar resources that a ResourcePageModel loads, built
 * from ompId and the avatar resource type. initView wires item clicks, refresh and load-more
 * gestures and the state view, then shows loading and asks for the first page. initObserve handles
 * the model's results: page one replaces the list, later pages append, and the state view switches
 * between empty, content and network error. Load-more stays enabled while fewer items are loaded
 * than the reported total. A click opens the preview page with the whole loaded list and the
 * clicked index.
 */
package com.belrofen.video.module.edit.ui.assets

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.belrofen.video.module.common.ARouterForwardEx
import com.belrofen.video.module.common.base.BaseFragment
import com.belrofen.video.module.common.base.view.ViewBindingProvider
import com.belrofen.video.module.common.forwardCustomHuman
import com.belrofen.video.module.common.helper.uistate.UIStateView
import com.belrofen.video.module.common.loader.OmpResourceCacheLoader
import com.belrofen.video.module.common.omp.AuthResourcePageModelExFactory
import com.belrofen.video.module.common.omp.ResourcePageModel
import com.belrofen.video.module.common.omp.ResourceType
import com.belrofen.video.module.common.recycler.binding.BindAdapter
import com.belrofen.video.module.common.recycler.click.doOnItemClick
import com.belrofen.video.module.common.recycler.list.OnAttachedCallback
import com.belrofen.video.module.common.track.AvatarVideoTrack
import com.belrofen.video.module.edit.databinding.FragmentHumanBinding

class HumanListFragment : BaseFragment() {

    /**
     * The same provider is passed to setViewProvider while the delegate is created, before any
     * view exists.
     */
    private val binding: FragmentHumanBinding by ViewBindingProvider(FragmentHumanBinding::class.java).also {
        setViewProvider(it)
    }

    private val adapter: HumanAdapter by lazy { HumanAdapter() }

    /**
     * The viewModels factory lambda runs only on the first access to model, so it uses ompId as it
     * stands at that moment.
     */
    private var ompId = -1

    private val model: ResourcePageModel by viewModels {
        AuthResourcePageModelExFactory(ompId, ResourceType.AVATAR.value)
    }

    /**
     * Both indicators are stopped because either a refresh or a load-more can be the request that
     * just finished.
     */
    private fun finish() {
        binding.refreshLayout.finishRefresh()
        binding.refreshLayout.finishLoadMore()
    }

    internal fun toVideo(index: Int) {
        val list = adapter.currentList
        // The preview gets every loaded item, not just the clicked one, so clicking index 3 opens
        // the fourth item inside the full list.
        val scriptData = OmpResourceCacheLoader(list)
        ARouterForwardEx.forwardAvatarPreviewPage(ompId, index, scriptData, "resource page", "asset")
        AvatarVideoTrack.clickTrack(ompId, id, "resource page")
    }

    override fun initObserve() {
        model.requestDone.observe(this) { data ->
            val size = if (data.pageNo == 1) {
                adapter.submitList(data.list)
                data.list.size
            } else {
                // total is counted before the new page is appended
                val count = adapter.currentList.size + data.list.size
                adapter.addItems(data.list)
                count
            }
            if (adapter.currentList.isEmpty()) {
                binding.uiStateView.switchState(UIStateView.STATE_EMPTY)
            } else {
                binding.uiStateView.switchState(UIStateView.STATE_CONTENT)
            }
            finish()
            binding.refreshLayout.setEnableLoadMore(size < data.total)
        }
        // A failure keeps items that are already shown; only an empty list shows the network error
        // view with its retry.
        model.requestFailure.observe(this) {
            finish()
            if (adapter.currentList.isEmpty()) {
                binding.uiStateView.switchState(UIStateView.STATE_NET_ERROR)
            } else {
                binding.uiStateView.switchState(UIStateView.STATE_CONTENT)
            }
        }
    }

    override fun initView() {
        super.initView()

        // If the adapter is already attached, the click handler is set now; otherwise it is set
        // when the attach callback fires.
        if (adapter.recyclerView !== null) {
            val rv = adapter.recyclerView!!
            rv.doOnItemClick { holder, index ->
                var pos = index
                // Inside a ConcatAdapter the index is global, so it is mapped to this adapter's
                // position; if the mapping throws, the result is -1 and the click is ignored.
                if (rv.adapter is ConcatAdapter) {
                    val concatAdapter = rv.adapter as ConcatAdapter
                    pos = kotlin.runCatching {
                        concatAdapter.findRelativeAdapterPositionIn(adapter, holder, index)
                    }.getOrNull() ?: -1
                }
                if (pos != -1) {
                    // An index outside currentList or a holder of another type throws here, and
                    // runCatching drops that click.
                    kotlin.runCatching {
                        val item = adapter.currentList[pos]
                        val itemHolder = holder as BindAdapter.ViewBindViewHolder<*>
                        toVideo(pos)
                    }
                }
            }
        } else {
            adapter.addOnAttachedCallback(object : OnAttachedCallback {

                override fun onAttachRecyclerView(rv: RecyclerView) {
                    rv.doOnItemClick { holder, index ->
                        var pos = index
                        if (rv.adapter is ConcatAdapter) {
                            val concatAdapter = rv.adapter as ConcatAdapter
                            pos = kotlin.runCatching {
                                concatAdapter.findRelativeAdapterPositionIn(adapter, holder, index)
                            }.getOrNull() ?: -1
                        }
                        if (pos != -1) {
                            kotlin.runCatching {
                                val item = adapter.currentList[pos]
                                val itemHolder = holder as BindAdapter.ViewBindViewHolder<*>
                                toVideo(pos)
                            }
                        }
                    }
                }

                override fun onDetachRecyclerView(rv: RecyclerView) {
                    // The callback removes itself on detach so it stays registered for one
                    // attachment only.
                    adapter.removeOnAttachedCallback(this)
                }
            })
        }

        // The adapter is set after the click setup so the attach callback is already registered
        // when the RecyclerView takes the adapter.
        binding.rv.adapter = adapter

        // A refresh resets paging, while load-more asks the model for the following page.
        binding.refreshLayout.setOnRefreshListener {
            model.requestReset()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            model.requestPage()
        }

        binding.uiStateView.attachView(binding.refreshLayout)

        binding.uiStateView.setOnRetryClickListener {
            binding.uiStateView.switchState(UIStateView.STATE_LOADING)
            model.requestPage()
        }

        // The empty view leads to the custom avatar flow and tracks the action under "asset".
        binding.uiStateView.setOnEmptyClickListener {
            forwardCustomHuman()
            AvatarVideoTrack.avatarCustom("asset")
        }

        binding.uiStateView.switchState(UIStateView.STATE_LOADING)
        model.requestPage()
    }

}
