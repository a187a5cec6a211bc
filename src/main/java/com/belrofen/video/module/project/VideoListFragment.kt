/*
 * Lists the videos the user made, with paging state kept inside the fragment instead of a view
 * model. statusFetch and dataFetch hold the loaded rows and the last outcome, and fetchJob is the
 * page request currently running. fetchMore works out the next page from the loaded count, calls
 * Creative.api.videoList, adds rows with new ids and redraws through showList; a failure is
 * written into statusFetch from invokeOnCompletion. Scrolling to the bottom, pulling and retry
 * lead to fetchMore or refresh. deleteSelected sends one removal request per selected video and
 * updates the list as each one succeeds.
 */
package com.belrofen.video.module.project

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.belrofen.video.module.common.base.BaseFragment
import com.belrofen.video.module.common.base.view.ViewBindingProvider
import com.belrofen.video.module.common.creative.Creative
import com.belrofen.video.module.common.creative.VideoListNode
import com.belrofen.video.module.common.creative.VideoPageFetchStatus
import com.belrofen.video.module.common.extensions.getStr
import com.belrofen.video.module.res.R
import com.belrofen.video.module.common.extensions.showToast
import com.belrofen.video.module.common.http.CustomHttpException
import com.belrofen.video.module.project.databinding.FragmentVideoListBinding
import com.xiaocydx.sample.launchSafely
import java.text.DateFormat
import java.util.Date
import kotlinx.coroutines.Job

/**
 * The videos page of the projects tab: the videos the user made, newest first; a finished one
 * opens its preview.
 */
class VideoListFragment : BaseFragment(), CreativePage {
    companion object {
        /**
         * Page size for both the request and the page-number arithmetic in fetchMore.
         */
        private const val pageSize = 20
    }

    private val bindingProvider = ViewBindingProvider(FragmentVideoListBinding::class.java)

    private val binding: FragmentVideoListBinding
        get() = bindingProvider.value

    /**
     * status is set to 2 after a successful page and 1 after a failure. total is -1 while unknown.
     */
    private val statusFetch = VideoPageFetchStatus()
    /**
     * The loaded rows; showList rebuilds adapter.items from this list each time.
     */
    private val dataFetch = ArrayList<VideoListNode>()
    private var fetchJob: Job? = null

    private val adapter = CreativeItemAdapter<VideoListNode>(
        title = { it.title ?: "" },
        details = {
            when {
                // A video still generating or one that failed shows its state instead of the date
                // and duration.
                it.isGenerating() -> getStr(R.string.creative_generating)
                it.isGenerateFail() -> it.getExportFailReason()
                else -> DateFormat.getDateInstance().format(Date((it.create_time ?: 0) * 1000)) +
                        " · " + formatDuration(it.video_duration ?: 0)
            }
        },
        onItemClick = { node, _ -> openPreview(node) },
    )

    /** Called when the delete-mode selection changes. */
    var onSelectionChanged: (() -> Unit)? = null

    init {
        setViewProvider(bindingProvider)
    }

    override fun initView() {
        adapter.onSelectionChanged = { onSelectionChanged?.invoke() }
        binding.rv1.layoutManager = LinearLayoutManager(requireContext())
        binding.rv1.adapter = adapter
        binding.rv1.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (!recyclerView.canScrollVertically(1)) fetchMoreIfAny()
            }
        })
        // Paging comes from the scroll listener, so the refresh layout only handles pulling.
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener { refresh() }
        binding.tvEmpty.text = getStr(R.string.creative_no_videos)
        binding.btnEmpty.visibility = View.GONE
        binding.tvNetworkError.text = getStr(R.string.net_error)
        binding.tvRetry.text = getStr(R.string.creative_retry)
        binding.tvRetry.setOnClickListener {
            binding.lvLoading.show()
            refresh()
        }
        binding.lvLoading.show()
        fetchMore()
    }

    private fun fetchMore() {
        // Only the newest request may write results, so any earlier one is cancelled first.
        fetchJob?.cancel()
        // The page is worked out from the loaded count with integer division: 0 rows gives page 1,
        // 20 gives 2, and 39 gives 2 again. A partly filled page is therefore requested again, and
        // the id filter below drops rows already held.
        val pageNo = dataFetch.size / pageSize + 1
        fetchJob = viewLifecycleOwner.lifecycleScope.launchSafely {
            val page = Creative.api.videoList(pageNo, pageSize)
            val list = page.list.orEmpty()
            statusFetch.status = 2
            statusFetch.pageNo = pageNo
            // Without pagination, total becomes -1, which stops further paging because -1 is never
            // above the loaded count.
            statusFetch.total = page.pagination?.total ?: -1
            // Only rows whose id is not already in dataFetch are added, in server order.
            dataFetch.addAll(list.filter { n -> dataFetch.none { it.id == n.id } })
            showList()
        }.also {
            // Ending with a cause other than cancellation counts as a failed fetch. Cancellation
            // by refresh or a newer fetch leaves statusFetch unchanged.
            it.invokeOnCompletion { cause ->
                if (cause == null || cause is java.util.concurrent.CancellationException) return@invokeOnCompletion
                // The code comes from CustomHttpException, and any other error gets -1.
                val code = (cause as? CustomHttpException)?.code ?: -1
                Creative.Log.d("video fetch failure->code:$code, msg:${cause.message}, page:$pageNo")
                statusFetch.status = 1
                statusFetch.err.code = code
                statusFetch.err.msg = cause.message ?: ""
                // This can run after the view is destroyed, so the views are touched only while a
                // view exists.
                if (view != null) showList()
            }
        }
    }

    private fun showList() {
        binding.lvLoading.hide()
        val failed = statusFetch.status == 1
        binding.refreshLayout.finishRefresh(!failed)
        // A failure with no rows shows the error view and skips the list update.
        if (failed && dataFetch.isEmpty()) {
            binding.flStateView.visibility = View.VISIBLE
            binding.llEmpty.visibility = View.GONE
            binding.llNetworkError.visibility = View.VISIBLE
            return
        }
        adapter.items.clear()
        adapter.items.addAll(dataFetch)
        adapter.notifyDataSetChanged()
        // The state container appears only when there are no rows, and then with the empty view
        // rather than the error view.
        binding.flStateView.visibility = if (dataFetch.isEmpty()) View.VISIBLE else View.GONE
        binding.llEmpty.visibility = View.VISIBLE
        binding.llNetworkError.visibility = View.GONE
        if (failed) showToast(R.string.net_error)
    }

    /** Asks for the next page while the server holds more videos than the list. */
    private fun fetchMoreIfAny() {
        // The running job is tested instead of a flag. With total 45, 40 loaded and no active job,
        // the next page is fetched.
        if (fetchJob?.isActive == true || statusFetch.status != 2 || statusFetch.total <= dataFetch.size) return
        fetchMore()
    }

    private fun openPreview(node: VideoListNode) {
        // A video still generating or one that failed only shows a toast with its state and opens
        // nothing.
        if (!node.isGenerateSuccess()) {
            showToast(if (node.isGenerating()) getStr(R.string.creative_generating) else node.getExportFailReason())
            return
        }
        // A local video passes its local URL and others pass the preview file id; ARG_BOOL carries
        // the same local flag to the preview screen.
        val isLocal = node.isLocal == true
        ARouter.getInstance().build("/module_project/video_preview_activity")
            .withString("extraUrl", if (isLocal) node.localVideoUrl else node.getPreviewFileId())
            .withString("title", node.title)
            .withString("id", node.id.toString())
            .withInt("width", node.width ?: 0)
            .withInt("height", node.height ?: 0)
            .withBoolean("ARG_BOOL", isLocal)
            .withBoolean("ARG_SHOW_TITLE", true)
            .withSerializable("ARG_ENTITY", node)
            .navigation(requireActivity())
    }

    override fun setDeleteMode(isDeleteMode: Boolean) {
        adapter.isDeleteMode = isDeleteMode
    }

    override fun selectedCount(): Int = adapter.selected.size

    override fun deleteSelected() {
        // Each selected video gets its own request. The loop runs over a copy because each success
        // removes its node from adapter.selected.
        adapter.selected.toList().forEach { node ->
            viewLifecycleOwner.lifecycleScope.launchSafely {
                Creative.api.videoRemove(node.id)
                // The position is looked up after the server call, since earlier removals may have
                // moved rows. It is -1 when the row is already gone, and the adapter is then left
                // as it is.
                val position = adapter.items.indexOf(node)
                Creative.Log.d("video removed->id:${node.id}, position:$position")
                dataFetch.remove(node)
                // Lowering total keeps paging in step with the lost row: with 21 total and 21
                // loaded, one removal leaves 20 against 20, so no fetch starts.
                if (statusFetch.total > 0) statusFetch.total--
                adapter.selected.remove(node)
                if (position >= 0) {
                    adapter.items.removeAt(position)
                    adapter.notifyItemRemoved(position)
                }
                onSelectionChanged?.invoke()
                // Removing the last row calls showList, which shows the empty view.
                if (dataFetch.isEmpty()) showList()
            }.invokeOnCompletion { cause ->
                if (cause != null && cause !is java.util.concurrent.CancellationException) {
                    showToast(cause.message ?: getStr(R.string.net_error))
                }
            }
        }
    }

    /** Reloads from the first page, e.g. after a new video was started. */
    override fun refresh() {
        // The pending request is cancelled and the rows cleared, so fetchMore computes page 1
        // again; total -1 blocks paging until that page answers.
        fetchJob?.cancel()
        dataFetch.clear()
        statusFetch.pageNo = 0
        statusFetch.total = -1
        fetchMore()
    }
}
