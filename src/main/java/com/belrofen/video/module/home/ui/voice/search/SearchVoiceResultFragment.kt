/*
 * Shows the voice search results inside SearchVoiceActivity and reads that activity's
 * SearchVoiceViewModel, so it must be hosted there. initView wires the list, the item selection,
 * and four UI-state callbacks, while initObserve reacts to the loading flag and to each result
 * page. Each page is filtered by HistoryResourceHelper, then replaces the list when it is page 1
 * or is appended otherwise. One selected ResourceNode enables the convert button, which routes to
 * the dub customize screen with that node. A delayed 10-second runnable switches to the
 * network-error state unless a result or a loading-off signal cancels it first.
 */
package com.belrofen.video.module.home.ui.voice.search

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.belrofen.video.module.common.R
import com.belrofen.video.module.common.adapter.VoiceSelectAdapter
import com.belrofen.video.module.common.adapter.VoiceSelectListener
import com.belrofen.video.module.common.base.BaseFragment
import com.belrofen.video.module.common.base.view.ViewBindingProvider
import com.belrofen.video.module.common.extensions.showToast
import com.belrofen.video.module.common.helper.uistate.UIStateHelper
import com.belrofen.video.module.common.helper.uistate.UIStateView
import com.belrofen.video.module.common.omp.OmpResource
import com.belrofen.video.module.common.omp.ResourceNode
import com.belrofen.video.module.common.recycler.diver.DecorationDelegate
import com.belrofen.video.module.common.track.TrackCommon
import com.belrofen.video.module.common.track.VoiceVideoTrack
import com.belrofen.video.module.common.track.value.SearchEntrance
import com.belrofen.video.module.common.utils.HistoryResourceHelper
import com.belrofen.video.module.home.databinding.FragmentSearchVoiceResultBinding
import com.ws.libs.utils.NetworkUtils
import com.ws.libs.utils.getDp
import kotlin.LazyThreadSafetyMode

class SearchVoiceResultFragment : BaseFragment() {

    private val provider = ViewBindingProvider(FragmentSearchVoiceResultBinding::class.java)
    private val binding: FragmentSearchVoiceResultBinding by provider

    /**
     * The cast throws if the host is not SearchVoiceActivity; lazy defers it until the first use,
     * after attachment.
     */
    private val viewModel: SearchVoiceViewModel by lazy {
        (requireActivity() as SearchVoiceActivity).viewModel
    }
    /**
     * Holds the single current choice; isSelected compares by id, so after a list reload an item
     * with the same id still shows as selected. Null keeps the convert button disabled.
     */
    private var selectedResourceItem: ResourceNode? = null
    private val searchAdapter: VoiceSelectAdapter by lazy(LazyThreadSafetyMode.NONE) { VoiceSelectAdapter() }
    /**
     * Assigned in initView; the observers and showErrorRunnable call switchState on it, so it must
     * be set before either runs.
     */
    private lateinit var uiStateHelper: UIStateHelper
    private val historyResourceHelper by lazy { HistoryResourceHelper() }

    init {
        // Hands the provider to BaseFragment so that the binding delegate above resolves to the
        // inflated view.
        setViewProvider(provider)
    }

    private fun checkConvertBtn() {
        // Runs after each selection and once at the end of initView, so the button starts
        // disabled.
        binding.viewDubCovert.isEnabled = selectedResourceItem != null
    }

    private fun initFootView(): View {
        // Inflated with a null parent, so the layout params of the XML root are not applied.
        return LayoutInflater.from(context).inflate(R.layout.layout_list_end, null)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initView() {
        searchAdapter.setOnSelectedListener(object : VoiceSelectListener {
            override fun onItemClicked(position: Int) {
                // Selection only ever replaces the previous item; clicking the chosen item again
                // keeps it selected.
                selectedResourceItem = searchAdapter.getItem(position)
                checkConvertBtn()

                //更新itemSelect的状态
                searchAdapter.updateItemSelectChanged()
            }

            override fun onPlayClicked(position: Int) {
                val resourceNode = searchAdapter.getItem(position)
                // An item with a null id is tracked with -1.
                VoiceVideoTrack.squareAuditionTrack(null, resourceNode.id ?: -1, "resource page")
            }

            override fun isSelected(item: ResourceNode): Boolean {
                // With no selection every row reports unselected.
                val node = selectedResourceItem ?: return false
                return node.id == item.id
            }

        })
        //监听搜索列表的touch，隐藏键盘
        binding.rvSearch.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                (activity as? SearchVoiceActivity)?.hideSoftInput()
            }
            // Returning false leaves the event to the RecyclerView, so scrolling still works after
            // the keyboard hides.
            false
        }

        binding.rvSearch.layoutManager =
            LinearLayoutManager(requireContext())
        binding.rvSearch.adapter = searchAdapter
        binding.rvSearch.setHasFixedSize(true)
        // With no animator, rows refreshed by updateItemSelectChanged redraw without change
        // animations.
        binding.rvSearch.itemAnimator = null
        binding.rvSearch.addItemDecoration(DecorationDelegate(8.getDp()))

        // Each callback shows exactly one of the loading, empty, network-error and content views
        // and hides the other three.
        uiStateHelper = UIStateHelper(handler = baseHandler)
        uiStateHelper.setLoadingCallback {
            binding.lvLoading.visibility = View.VISIBLE
            binding.iclEmptyView.llEmptyRoot.visibility = View.GONE
            binding.iclNetwork.container.visibility = View.GONE
            binding.contentContainer.visibility = View.GONE
        }
        uiStateHelper.setSuccessCallback {
            binding.lvLoading.visibility = View.GONE
            binding.iclEmptyView.llEmptyRoot.visibility = View.GONE
            binding.iclNetwork.container.visibility = View.GONE
            binding.contentContainer.visibility = View.VISIBLE
        }
        uiStateHelper.setFailureCallback {
            binding.lvLoading.visibility = View.GONE
            binding.iclEmptyView.llEmptyRoot.visibility = View.GONE
            binding.iclNetwork.container.visibility = View.VISIBLE
            binding.contentContainer.visibility = View.GONE
        }
        uiStateHelper.setEmptyCallback {
            binding.lvLoading.visibility = View.GONE
            binding.iclEmptyView.llEmptyRoot.visibility = View.VISIBLE
            binding.iclNetwork.container.visibility = View.GONE
            binding.contentContainer.visibility = View.GONE
        }
        binding.iclNetwork.tvRetry.setOnClickListener {
            // Retry repeats the activity's last keyword; if it is null or the host is another
            // activity, the click does nothing.
            val keyword = (activity as? SearchVoiceActivity)?.lastKeyword ?: return@setOnClickListener
            viewModel.startQuery(keyword)
        }

        binding.viewDubCovert.setOnClickListener {
            val node = selectedResourceItem
            if (node == null) {
                showToast(com.belrofen.video.module.res.R.string.str_select_voice)
                return@setOnClickListener
            }

            val voiceId = node.id
            // A missing page argument is forwarded as an empty string.
            val page = arguments?.getString("ARG_PAGE") ?: ""
            ARouter.getInstance().build("/module_edit/dub_customize")
                .withSerializable("ARG_NODE", node).withString("ARG_PAGE", page)
                .navigation()


            // A null id is sent as the text "null", and the -1 lookup falls back to an empty
            // title.
            TrackCommon.ttsConvertClick(voiceId.toString(), OmpResource.get(voiceId ?: -1)?.title ?: "", 1)
        }

        binding.refreshLayout.setOnLoadMoreListener {
            // The spinner is closed by finishLoadMore when the next page reaches the list
            // observer.
            viewModel.loadMore()
        }
        checkConvertBtn()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initObserve() {
        viewModel.showLoading.observe(this) {
            // Loading turning off cancels the 10-second fallback; loading turning on only shows
            // the loading state.
            if (it) uiStateHelper.switchState(UIStateView.STATE_LOADING) else {
                baseHandler.removeCallbacks(showErrorRunnable)
            }
        }
        //兜底处理：10秒内没有结果返回则显示错误页面
        baseHandler.postDelayed(showErrorRunnable, 10000)


        viewModel.searchListLiveData.observe(this) { vo ->
            binding.refreshLayout.finishLoadMore()

            //搜索完成埋点
            (activity as? SearchVoiceActivity)?.let {
                // A null page or pagination reports a total of 0.
                TrackCommon.ttsSearchComplete(SearchEntrance.TTS_TO_VOICE, it.lastKeyword, vo?.pagination?.total ?: 0)
            }

            // isRefresh is read when the page arrives, from the view model's current pageNo.
            val showList = historyResourceHelper.filterHistoryList(isRefresh, vo?.list)
            // 设置没有更多数据footview
            if (showList.isEmpty()) {
                // An empty filtered page marks the end. For example, if page 3 returns nothing,
                // the end footer is added, load-more is disabled, and the rows already loaded
                // stay.
                searchAdapter.setFooterView(initFootView())
                binding.refreshLayout.setEnableLoadMore(false)
            } else {
                searchAdapter.removeAllFooterView()
                binding.refreshLayout.setEnableLoadMore(true)
            }
            if (showList.isNotEmpty()) {
                if (isRefresh) {
                    searchAdapter.replaceData(showList)
                    // A fresh first page starts from the top instead of keeping the old scroll
                    // offset.
                    binding.rvSearch.scrollToPosition(0)
                } else {
                    searchAdapter.addData(showList)
                }
                baseHandler.removeCallbacks(showErrorRunnable)
                uiStateHelper.switchState(UIStateView.STATE_CONTENT)
                binding.rvSearch.visibility = View.VISIBLE
            } else {
                baseHandler.removeCallbacks(showErrorRunnable)
                // Only a first-page miss replaces the content: the empty state is used when the
                // network is up, the network-error state when it is down.
                if (isRefresh) {
                    if (NetworkUtils.isNetworkAvailable(requireContext())) uiStateHelper.switchState(UIStateView.STATE_EMPTY)
                    else uiStateHelper.switchState(UIStateView.STATE_NET_ERROR)
                    binding.rvSearch.visibility = View.GONE
                }
            }
        }
    }

    /**
     * pageNo 1 replaces the adapter data; pageNo 2 or more appends to it.
     */
    private val isRefresh: Boolean get() = viewModel.pageNo == 1
    private val showErrorRunnable: Runnable = Runnable {
        // Runs 10000 ms after initObserve posts it, unless a callback removes it first.
        uiStateHelper.switchState(UIStateView.STATE_NET_ERROR)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The adapter's destroy is tied to the fragment's own destruction, which comes after its
        // views are released.
        searchAdapter.destroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the adapter's view-bound work each time the view is torn down, which can happen
        // more than once per fragment.
        searchAdapter.destroyView()
    }

    override fun onPause() {
        super.onPause()
        // Called each time the fragment leaves the foreground, not only when it closes.
        searchAdapter.stop()
    }

}
