/*
 * Shows the user's projects held by ProjectListModel and keeps the list, the empty view and the
 * network-error view in step with it. initView starts the first fetch. Each fetchedMore event
 * copies model.dataFetch into the adapter and picks one of three screens: the list, the empty view
 * or the error view. Scrolling to the bottom asks for a further page only when no fetch is
 * pending, the last one succeeded and the server total is larger than the loaded count. Pull and
 * retry reset the model and fetch from the start. isFetching is the flag that fetch sets and the
 * fetchedMore observer clears.
 */
package com.belrofen.video.module.project

import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belrofen.video.module.common.base.BaseFragment
import com.belrofen.video.module.common.base.view.ViewBindingProvider
import com.belrofen.video.module.common.creative.ProjectListModel
import com.belrofen.video.module.common.creative.ProjectNode
import com.belrofen.video.module.common.extensions.getStr
import com.belrofen.video.module.common.forwardEditActivity
import com.belrofen.video.module.common.widget.dialog.CommonEditDialog
import com.belrofen.video.module.res.R
import com.belrofen.video.module.common.extensions.showToast
import com.belrofen.video.module.project.databinding.FragmentProjectListBinding
import com.belrofen.video.module.project.ext.spaceString
import java.text.DateFormat
import java.util.Date

/**
 * The projects page of the projects tab: the user's projects from the server, newest first,
 * refreshed by pulling and extended by scrolling to the end.
 */
class ProjectListFragment : BaseFragment(), CreativePage {

    private val bindingProvider = ViewBindingProvider(FragmentProjectListBinding::class.java)

    private val binding: FragmentProjectListBinding
        get() = bindingProvider.value

    private val model by viewModels<ProjectListModel>()

    /**
     * update_time is in seconds, so it is multiplied by 1000 for Date's milliseconds, and null
     * fields count as 0; a duration of 75 shows as 01:15, and the three parts are joined with " ·
     * ".
     */
    private val adapter = CreativeItemAdapter<ProjectNode>(
        title = { it.title ?: "" },
        details = {
            listOf(
                DateFormat.getDateInstance().format(Date((it.update_time ?: 0) * 1000)),
                formatDuration(it.duration ?: 0),
                spaceString(it.file_size ?: 0, isNeedB = true),
            ).joinToString(" · ")
        },
        onItemClick = { node, _ -> node.forwardEditActivity("project") },
        onItemLongClick = { node, _ -> showRename(node) },
    )

    /** Called when the delete-mode selection changes. */
    var onSelectionChanged: (() -> Unit)? = null

    /**
     * This flag stops fetchMoreIfAny from starting a second request while one is pending, because
     * the scroll listener fires many times at the bottom.
     */
    private var isFetching = false

    init {
        setViewProvider(bindingProvider)
    }

    override fun initView() {
        // The host's callback is read when the selection changes, so the host may set
        // onSelectionChanged after the view is built.
        adapter.onSelectionChanged = { onSelectionChanged?.invoke() }
        binding.rv1.layoutManager = LinearLayoutManager(requireContext())
        binding.rv1.adapter = adapter
        // canScrollVertically(1) is false at the list's end, and also when the rows do not fill
        // the screen, so this can run on every scroll event there.
        binding.rv1.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (!recyclerView.canScrollVertically(1)) fetchMoreIfAny()
            }
        })
        // Paging is driven by the scroll listener, so the refresh layout only handles the
        // pull-to-refresh gesture.
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener { refresh() }
        binding.tvEmpty.text = getStr(R.string.creative_no_projects)
        binding.btnEmpty.visibility = View.GONE
        binding.tvNetworkError.text = getStr(R.string.net_error)
        binding.tvRetry.text = getStr(R.string.creative_retry)
        binding.tvRetry.setOnClickListener {
            binding.lvLoading.show()
            refresh()
        }
        binding.lvLoading.show()
        fetch()
    }

    override fun initObserve() {
        // This fires after both successful and failed fetches, so it is the only place isFetching
        // is cleared and the loader is hidden.
        model.fetchedMore.observe(viewLifecycleOwner) {
            isFetching = false
            binding.lvLoading.hide()
            // The model marks a failed fetch with status 1 and a successful one with 2.
            val failed = model.statusFetch.status == 1
            binding.refreshLayout.finishRefresh(!failed)
            // A failure with no rows to keep shows the error view. A failure with rows keeps the
            // list as it is and only shows a toast below.
            if (failed && model.dataFetch.isEmpty()) {
                showState(empty = false)
                return@observe
            }
            // The whole list is rebuilt from the model's data rather than appended, so a refresh
            // and a next page take the same path.
            adapter.items.clear()
            adapter.items.addAll(model.dataFetch)
            adapter.notifyDataSetChanged()
            if (adapter.items.isEmpty()) showState(empty = true) else hideState()
            if (failed) showToast(R.string.net_error)
        }
        model.renameStatus.observe(viewLifecycleOwner) {
            // Status 2 redraws the row at the position the model reports. Any other status shows
            // the server message, or net_error when that message is empty.
            if (it.status == 2) adapter.notifyItemChanged(it.position) else showToast(it.err.msg.ifEmpty { getStr(R.string.net_error) })
        }
        model.removeStatus.observe(viewLifecycleOwner) {
            // The state is read from model.statusRemove, not from the emitted value.
            val status = model.statusRemove
            if (status.status != 2) {
                showToast(status.err.msg.ifEmpty { getStr(R.string.net_error) })
                return@observe
            }
            // The removed project is found by id. If its row is already gone, for example after a
            // refresh, nothing changes.
            val item = adapter.items.firstOrNull { it.id == status.id } ?: return@observe
            val position = adapter.items.indexOf(item)
            adapter.items.removeAt(position)
            // The item is also dropped from the selection so that selectedCount stays right before
            // the host is told.
            adapter.selected.remove(item)
            adapter.notifyItemRemoved(position)
            onSelectionChanged?.invoke()
            if (adapter.items.isEmpty()) showState(empty = true)
        }
    }

    /** Renames the project on the server through the edit dialog. */
    private fun showRename(node: ProjectNode) {
        // The dialog is filled with the current title. On confirm, the trimmed text and the
        // position the model finds for the id go to model.rename.
        CommonEditDialog.create(requireContext(), getStr(R.string.creative_rename), node.title.orEmpty()).apply {
            onYesClick = {
                model.rename(node.id, model.getPositionByProjectID(node.id), editText.text.toString().trim())
                dismiss()
            }
        }.show()
    }

    private fun fetch() {
        isFetching = true
        model.fetchMore()
    }

    /** Asks for the next page while the server holds more projects than the list. */
    private fun fetchMoreIfAny() {
        val total = model.statusFetch.total
        // For example, with total 45, 40 loaded and status 2, a fetch starts. At 45 loaded it
        // stops. Any status other than 2 stops paging until refresh.
        if (isFetching || model.statusFetch.status != 2 || total <= model.dataFetch.size) return
        fetch()
    }

    private fun showState(empty: Boolean) {
        binding.flStateView.visibility = View.VISIBLE
        // empty=true shows the empty view; false shows the network-error view.
        binding.llEmpty.visibility = if (empty) View.VISIBLE else View.GONE
        binding.llNetworkError.visibility = if (empty) View.GONE else View.VISIBLE
    }

    private fun hideState() {
        binding.flStateView.visibility = View.GONE
    }

    override fun setDeleteMode(isDeleteMode: Boolean) {
        adapter.isDeleteMode = isDeleteMode
    }

    override fun selectedCount(): Int = adapter.selected.size

    override fun deleteSelected() {
        // The loop runs over a copy, because the removeStatus observer removes items from
        // adapter.selected.
        adapter.selected.toList().forEach { model.remove(it.id, model.getPositionByProjectID(it.id)) }
    }

    override fun refresh() {
        // The model is reset first so that the following fetch starts again from the first page.
        model.fetchReset()
        fetch()
    }
}

/** 75 seconds read 01:15. */
internal fun formatDuration(seconds: Int): String = "%02d:%02d".format(seconds / 60, seconds % 60)
