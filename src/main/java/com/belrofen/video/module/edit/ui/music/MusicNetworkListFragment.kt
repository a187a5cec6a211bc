/*
 * Shows a paged list of network music resources for one category, loaded by a fragment-scoped
 * ResourcePageModel and drawn by MusicNetworkListAdapter. Pull-to-refresh resets paging and
 * load-more requests the next page. The model's done, no-next-page and failure streams switch
 * between the list, empty, failure and loading views. Selection and use are passed to a
 * DataObserver set at creation, whose preview AudioPlayer drives the visible row of the selected
 * item. Activity-scoped selection and use changes rebind only the visible rows.
 */
package com.belrofen.video.module.edit.ui.music

import android.os.Bundle
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.belrofen.video.module.common.base.BaseFragment
import com.belrofen.video.module.common.base.view.ViewBindingProvider
import com.belrofen.video.module.common.omp.ResourceNode
import com.belrofen.video.module.common.omp.ResourcePageModel
import com.belrofen.video.module.common.omp.ResourcePageModelExFactory
import com.belrofen.video.module.common.omp.ResourceType
import com.belrofen.video.module.common.player.AudioPlayer
import com.belrofen.video.module.common.track.TrackCommon
import com.belrofen.video.module.edit.adapter.Interaction
import com.belrofen.video.module.edit.adapter.MusicListViewHolder
import com.belrofen.video.module.edit.adapter.MusicNetworkListAdapter
import com.belrofen.video.module.edit.databinding.FragmentMusicNetworkListBinding
import com.belrofen.video.module.edit.ex.getAvatarEditPageType
import com.belrofen.video.module.edit.com.virtual.video.module.edit.vm.MusicNetworkListViewModel

class MusicNetworkListFragment : BaseFragment(), Interaction {

    companion object {
        private const val CATEGORY_ID = "catID"

        /**
         * The category id goes into the arguments, where the model reads it later; the observer is
         * assigned straight to the field of the new instance.
         */
        fun newInstance(catID: Int = 0, dataObserver: DataObserver? = null): BaseFragment =
            MusicNetworkListFragment().apply {
                arguments = Bundle().also {
                    it.putInt(CATEGORY_ID, catID)
                }
                this.dataObserver = dataObserver
            }
    }

    private val bindingProvider = ViewBindingProvider(FragmentMusicNetworkListBinding::class.java)

    /**
     * bindingProvider is declared above this block, so it is already initialized when it is
     * registered with the base class.
     */
    init {
        setViewProvider(bindingProvider)
    }

    private val binding by bindingProvider

    /**
     * Lazy so that the arguments exist when it is first used; it is scoped to this fragment, so
     * each category keeps its own paging state, while viewModel below is shared across the
     * activity.
     */
    private val model: ResourcePageModel by lazy {
        val catID = requireArguments().getInt(CATEGORY_ID)
        val factory = ResourcePageModelExFactory(catID, ResourceType.MUSIC.value)
        ViewModelProvider(this, factory).get(ResourcePageModel::class.java)
    }
    private val viewModel: MusicNetworkListViewModel by activityViewModels()

    /**
     * Lazy because newInstance sets dataObserver after construction; the adapter takes whatever
     * observer is set on its first access in initView.
     */
    private val adapter by lazy {
        MusicNetworkListAdapter(this, dataObserver)
    }
    var dataObserver: DataObserver? = null
    override fun initView() {
        binding.rvMusicNetwork.layoutManager = LinearLayoutManager(context)
        binding.rvMusicNetwork.adapter = adapter
        binding.evFailed.setButtonListener { view ->
            fetchMusicList()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        binding.refreshLayout.apply {
            // refresh listener
            setOnRefreshListener { refresh() }
            // load-more listener
            setOnLoadMoreListener { model.requestPage() }
        }

        // The first load shows the loading spinner, unlike a pull-to-refresh.
        fetchMusicList()
    }

    override fun initObserve() {
        viewModel.selectedResourceChanged.observe(this) {
            notifyStateChanged()
        }
        viewModel.usedResourceChanged.observe(this) {
            notifyStateChanged()
        }
        // The player observers are only registered if an observer with a player is present when
        // initObserve runs.
        dataObserver?.selectedItemPlayer?.let { player ->
            player.progress.observe(this) {
                val holder = findTargetViewHolder()
                holder?.setProgress(it)
            }
            player.playerState.observe(this) {
                try {
                    val holder = findTargetViewHolder()
                    holder?.handlePlayState()
                    // The holder's maximum is set only on START or PLAY, which is when the
                    // player's duration is read.
                    if (it == AudioPlayer.State.START || it == AudioPlayer.State.PLAY) {
                        holder?.setMax(player.duration())
                    }
                    if (it == AudioPlayer.State.STOP) {
                        holder?.setProgress(0f)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        model.requestDone.observe(this) {
            // Page 1 replaces the list, for example after a refresh drops stale items; later pages
            // are appended.
            if (it.pageNo == 1) {
                adapter.setDataList(it.list)
            } else {
                adapter.insertDataList(it.list)
            }
            binding.evFailed.isVisible = false
            // The empty image shows only when no items remain after this page is applied.
            binding.ivEmpty.isVisible = adapter.itemCount == 0
            binding.lvLoading.hide()
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            // Each delivered page is checked for the item matching the used music id.
            handleUserResource()
        }
        model.requestNoNextPage.observe(this) {
            // Load-more stays disabled until refresh() enables it again.
            binding.refreshLayout.setEnableLoadMore(false)
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
        }
        model.requestFailure.observe(this) {
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            // The failure view shows only when nothing is listed; a failed load-more keeps the
            // rows already shown.
            binding.evFailed.isVisible = adapter.itemCount == 0
            binding.ivEmpty.isVisible = false
            binding.lvLoading.hide()
        }
    }

    override fun onDestroy() {
        dataObserver = null
        super.onDestroy()
    }

    private fun fetchMusicList() {
        binding.evFailed.isVisible = false
        binding.ivEmpty.isVisible = false
        binding.lvLoading.show()
        refresh()
    }

    private fun refresh() {
        // The reset comes first and load-more is enabled again, because requestNoNextPage may have
        // disabled it.
        model.requestReset()
        binding.refreshLayout.setEnableLoadMore(true)
    }

    override fun onItemSelected(item: ResourceNode) {
        TrackCommon.editPageResourceClick("music", activity.getAvatarEditPageType())
        dataObserver?.onResourceSelected(item)
    }

    override fun onItemUse(item: ResourceNode) {
        dataObserver?.onResourceUsed(item)
    }

    /**
     * Scans the visible adapter positions in order and returns the first MusicListViewHolder whose
     * resourceItem equals the observer's selected node. It returns null if there is no
     * LinearLayoutManager or observer, nothing is visible, or the selected item is off-screen. For
     * visible 3..7 with the selection at 5, positions 3, 4 and 5 are checked.
     */
    private fun findTargetViewHolder(): MusicListViewHolder? {
        val layoutManager = binding.rvMusicNetwork.layoutManager
        if (layoutManager !is LinearLayoutManager) {
            return null
        }
        dataObserver ?: return null

        var startPosition = layoutManager.findFirstVisibleItemPosition()
        val endPosition = layoutManager.findLastVisibleItemPosition()
        if (startPosition == RecyclerView.NO_POSITION
            || endPosition == RecyclerView.NO_POSITION
            || startPosition > endPosition
        ) {
            return null
        }
        while (true) {
            val viewHolder = binding.rvMusicNetwork
                .findViewHolderForAdapterPosition(startPosition)
            if (viewHolder != null && viewHolder is MusicListViewHolder) {
                if (viewHolder.resourceItem == dataObserver?.selectedResourceNode) {
                    return viewHolder
                }
            }
            // The end position is inclusive, so the loop stops only after checking it.
            if (startPosition == endPosition) {
                break
            }
            startPosition++
        }
        return null
    }

    private fun handleUserResource() {
        // Report the loaded item whose id matches the currently used music id
        val audioUseId = dataObserver?.usedMusicId?.toIntOrNull() ?: return
        // Only the most recently delivered page is searched, not every item in the adapter.
        val data = model.requestDone.value ?: return
        data.list?.find { it.id == audioUseId }?.let {
            dataObserver?.onUsedResourceChanged(it)
        }
    }

    interface DataObserver {
        val selectedItemPlayer: AudioPlayer?
        val usedResourceNode: ResourceNode?
        val selectedResourceNode: ResourceNode?
        fun onResourceSelected(item: ResourceNode)
        fun onResourceUsed(item: ResourceNode)
        fun onUsedResourceChanged(item: ResourceNode)
        val usedMusicId: String?
    }

    /**
     * Rebinds the visible range with a "state_change" payload so the adapter can refresh the
     * selected and used states without a full rebind; for visible 2..6 the count is 6 - 2 + 1 = 5.
     */
    private fun notifyStateChanged() {
        val layoutManager = binding.rvMusicNetwork.layoutManager
        (layoutManager as? LinearLayoutManager)?.let { lay ->
            val startPosition = lay.findFirstVisibleItemPosition()
            val endPosition = lay.findLastVisibleItemPosition()
            if (startPosition != RecyclerView.NO_POSITION
                && endPosition != RecyclerView.NO_POSITION
            ) {
                adapter.notifyItemRangeChanged(
                    startPosition,
                    endPosition - startPosition + 1,
                    "state_change"
                )
            }
        }
    }
}
