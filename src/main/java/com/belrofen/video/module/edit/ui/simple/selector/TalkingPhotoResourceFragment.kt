/*
 * Shows the recommended talking photos in a three-column grid, filled from TalkingPhotoManager's
 * shared flow. load asks the manager for the first page on refresh and for the next page on
 * load-more. Each emission stops both spinners, copies the manager's dataList into the adapter,
 * decides isLastPage from the response's pagination total and switches the UI state. The pick is
 * kept in TalkingPhotoSelectManager.selectInfo and not in the adapter, so every row is bound again
 * on resume and after each tap. The collector is launched before the first load(true).
 */
package com.belrofen.video.module.edit.ui.simple.selector

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.belrofen.video.module.common.base.BaseFragment
import com.belrofen.video.module.common.helper.uistate.UIStateView
import com.belrofen.video.module.common.omp.ResourceNode
import com.belrofen.video.module.common.recycler.viewholder.BaseViewHolder
import com.belrofen.video.module.edit.databinding.FragmentTalkingPhotoResourceBinding
import com.belrofen.video.module.edit.databinding.ItemTalkingPhotoSelectorBinding
import com.belrofen.video.module.edit.ui.talking_photo.vm.TalkingPhotoManager
import com.xiaocydx.sample.launchSafely

/**
 * The selector's page of recommended talking photos, paged by TalkingPhotoManager; a tap picks
 * one (type 0: an OMP resource).
 */
class TalkingPhotoResourceFragment : BaseFragment() {
    private val binding by createViewBindingProvider<FragmentTalkingPhotoResourceBinding>()
    private val adapter = Adapter()

    override fun initView() {
        // Three thumbnails per row.
        binding.rvTalkingPhoto.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.rvTalkingPhoto.adapter = adapter
        binding.uiStateView.attachView(binding.refreshLayout)
        binding.uiStateView.setOnRetryClickListener { load(true) }
        binding.refreshLayout.setOnRefreshListener { load(true) }
        binding.refreshLayout.setOnLoadMoreListener { load(false) }
        binding.refreshLayout.setEnableLoadMore(false) // until a page says more follow
        // Every emission is handled the same way, whether it answers a refresh or a load-more.
        lifecycleScope.launchSafely {
            TalkingPhotoManager.listSharedFlow.collect { res ->
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()
                // toList gives the adapter its own snapshot, so later changes to dataList don't
                // reach it until the next emission.
                val list = TalkingPhotoManager.dataList.toList()
                // A null response leaves isLastPage as it was. A missing pagination counts as a
                // total of 0, which makes any list the last page. With 30 items held and a total
                // of 45, more pages follow; at 45 items they stop.
                if (res != null) TalkingPhotoManager.isLastPage = list.size >= (res.pagination?.total ?: 0)
                binding.refreshLayout.setEnableLoadMore(!TalkingPhotoManager.isLastPage)
                adapter.list = list
                binding.uiStateView.switchState(
                    when {
                        // A failure with nothing loaded shows the network error. A failure after
                        // earlier pages keeps showing those pages as content.
                        res == null && list.isEmpty() -> UIStateView.STATE_NET_ERROR
                        list.isEmpty() -> UIStateView.STATE_EMPTY
                        else -> UIStateView.STATE_CONTENT
                    }
                )
            }
        }
        // Starts the first page as soon as the view is set up.
        load(true)
    }

    override fun onResume() {
        super.onResume()
        adapter.notifyItemRangeChanged(0, adapter.itemCount) // the pick may have changed on another page
    }

    override fun onDestroy() {
        super.onDestroy()
        TalkingPhotoManager.clear()
    }

    private fun load(refresh: Boolean) {
        // Only a refresh covers the page with the loading state; load-more keeps the grid and uses
        // the footer.
        if (refresh) binding.uiStateView.switchState(UIStateView.STATE_LOADING)
        TalkingPhotoManager.getList(refresh)
    }

    private class Adapter : RecyclerView.Adapter<BaseViewHolder>() {
        /**
         * The setter replaces the whole list and redraws every row.
         */
        var list: List<ResourceNode> = emptyList()
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun getItemCount() = list.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            BaseViewHolder(ItemTalkingPhotoSelectorBinding.inflate(LayoutInflater.from(parent.context), parent, false).root)

        override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
            val node = list[position]
            val binding = ItemTalkingPhotoSelectorBinding.bind(holder.itemView)
            binding.tvTitle.text = node.title
            // A row is highlighted only when the pick is a recommended photo (type 0) whose id
            // equals this node's id as a Long. A node with a null id never matches.
            binding.root.isSelected = TalkingPhotoSelectManager.selectInfo?.let { it.type == 0 && it.id == node.id?.toLong() } == true
            Glide.with(binding.root.context).load(node.thumbnail_url).dontAnimate().into(binding.ivCover)
            binding.root.setOnClickListener {
                // A tap stores a type-0 pick with an empty fileId. The id falls back to 0 when the
                // node has none.
                TalkingPhotoSelectManager.selectInfo = SelectedInfo(
                    fileId = "", id = node.id?.toLong() ?: 0, type = 0, gender = null,
                    title = node.title, hwFaceRes = null, selfFaceRes = null,
                )
                // bindingAdapterPosition is read at tap time, so it reflects where the row is now
                // rather than where it was when bound.
                TalkingPhotoManager.selectPosition = holder.bindingAdapterPosition
                // Every row is redrawn so the earlier pick loses its highlight.
                notifyItemRangeChanged(0, itemCount)
            }
        }
    }
}
