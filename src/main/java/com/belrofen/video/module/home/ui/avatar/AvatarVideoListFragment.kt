/*
 * Pages a category's avatars into a two-column grid. The loaded nodes, the count of pages and the
 * server's total are fields that the adapter reads. When the footer row binds, it posts loadPage,
 * which fetches the next page through HomeApi, caches each node in OmpResource, appends it and
 * redraws. The loading flag keeps one request running at a time, and hasMore stops the paging once
 * the total is held. A tap builds an OmpResourceLoader from the current state and hands it to the
 * avatar preview page.
 */
package com.belrofen.video.module.home.ui.avatar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.belrofen.video.module.common.ARouterForwardEx
import com.belrofen.video.module.common.base.BaseFragment
import com.belrofen.video.module.common.base.view.ViewBindingProvider
import com.belrofen.video.module.common.helper.uistate.UIStateView
import com.belrofen.video.module.common.http.RetrofitClient
import com.belrofen.video.module.common.loader.OmpResourceLoader
import com.belrofen.video.module.common.omp.OmpResource
import com.belrofen.video.module.common.omp.ResourceNode
import com.belrofen.video.module.common.omp.ResourcePageBody
import com.belrofen.video.module.home.R
import com.belrofen.video.module.home.adapter.AvatarVideoFooterItemHolder
import com.belrofen.video.module.home.adapter.AvatarVideoItemHolder
import com.belrofen.video.module.home.adapter.AvatarVideoViewHolder
import com.belrofen.video.module.home.api.HomeApi
import com.belrofen.video.module.home.databinding.FragmentAvatarVideoListBinding
import com.xiaocydx.sample.invokeOnException
import com.xiaocydx.sample.launchSafely

/**
 * The avatars of a category in two columns, a page at a time: the footer row asks for the next
 * page when it shows, and says so once the category has no more. A tap opens the avatar's preview.
 */
class AvatarVideoListFragment : BaseFragment() {

    companion object {
        private const val PAGE_SIZE = 20

        /**
         * The category id travels in the arguments, so the fragment must be made through this
         * function for categoryId to be read.
         */
        fun newInstance(categoryId: Int) = AvatarVideoListFragment().apply {
            arguments = bundleOf("ARG_ID" to categoryId)
        }
    }

    private val binding by ViewBindingProvider(FragmentAvatarVideoListBinding::class.java).also {
        setViewProvider(it)
    }
    private val categoryId get() = requireArguments().getInt("ARG_ID")
    private val avatars = mutableListOf<ResourceNode>()
    /**
     * Counts the pages loaded so far. The server numbers pages from 1, so each request asks for
     * page + 1.
     */
    private var page = 0
    private var total = 0
    private var loading = false
    /**
     * Before the first page the total is unknown, so page 0 counts as more. After that, a total of
     * 45 with 40 loaded is more, and 45 loaded is not.
     */
    private val hasMore get() = page == 0 || avatars.size < total

    private val adapter = object : RecyclerView.Adapter<AvatarVideoViewHolder>() {
        // The one row after the last avatar is the footer.
        override fun getItemCount(): Int = avatars.size + 1

        override fun getItemViewType(position: Int): Int =
            if (position < avatars.size) AvatarVideoViewHolder.ITEM else AvatarVideoViewHolder.FOOTER

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AvatarVideoViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            return if (viewType == AvatarVideoViewHolder.ITEM) {
                AvatarVideoItemHolder(inflater.inflate(R.layout.avatar_video_list_item, parent, false))
            } else {
                AvatarVideoFooterItemHolder(inflater.inflate(R.layout.avatar_video_list_footer_item, parent, false))
            }
        }

        override fun onBindViewHolder(holder: AvatarVideoViewHolder, position: Int) {
            if (holder is AvatarVideoFooterItemHolder) {
                // The footer shows a spinner while more can come and the done text once the
                // category is exhausted.
                holder.loading.visibility = if (hasMore) View.VISIBLE else View.GONE
                holder.loadDone.visibility = if (hasMore) View.GONE else View.VISIBLE
                // Posting runs loadPage after this bind pass. loadPage itself ignores the call
                // while a request runs or nothing is left, so rebinding the footer does not start
                // a second load.
                if (hasMore) holder.itemView.post { loadPage() }
                return
            }
            val item = avatars[position]
            holder as AvatarVideoItemHolder
            holder.tvTitle.text = item.title.orEmpty()
            Glide.with(holder.ivThumb).load(item.thumbnail_url).into(holder.ivThumb)
            // bindingAdapterPosition is read at tap time, so it matches the list as it is then.
            // NO_POSITION is dropped in openPreview.
            holder.itemView.setOnClickListener { openPreview(holder.bindingAdapterPosition) }
        }
    }

    override fun initView() {
        binding.rv.layoutManager = GridLayoutManager(requireContext(), 2).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // Avatars take one of the two columns and the footer spans both.
                override fun getSpanSize(position: Int): Int = if (position < avatars.size) 1 else 2
            }
        }
        binding.rv.adapter = adapter
        binding.uiStateView.attachView(binding.rv)
        // Retry from the error state asks for the same next page again.
        binding.uiStateView.setOnRetryClickListener { loadPage() }
        binding.uiStateView.switchState(UIStateView.STATE_LOADING)
    }

    private fun loadPage() {
        if (loading || !hasMore) return
        // Set before launching, so the footer's posts made while the request runs return early.
        loading = true
        viewLifecycleOwner.lifecycleScope.launchSafely {
            val vo = RetrofitClient.create(HomeApi::class.java)
                .getHomeList(ResourcePageBody(categoryId.toString(), page + 1, PAGE_SIZE))
            val list = vo.list.orEmpty()
            list.forEach { OmpResource.putFromResourceNode(it) }
            page++
            total = vo.pagination?.total ?: (avatars.size + list.size)
            // The total is set before the append, and both are done before notifying, so the
            // footer rebinds with the final hasMore.
            avatars.addAll(list)
            loading = false
            binding.uiStateView.switchState(
                if (avatars.isEmpty()) UIStateView.STATE_EMPTY else UIStateView.STATE_CONTENT
            )
            adapter.notifyDataSetChanged()
        }.invokeOnException {
            // Cleared on failure too, or no later call to loadPage would ever run.
            loading = false
            // Avatars already on screen stay. Only an empty list shows the error state with its
            // retry.
            if (avatars.isEmpty()) binding.uiStateView.switchState(UIStateView.STATE_NET_ERROR)
        }
    }

    private fun openPreview(position: Int) {
        if (position == RecyclerView.NO_POSITION) return
        // The loader gets the next page number, the total and a copy of the list, so appends made
        // here later do not change what the preview holds.
        val loader = OmpResourceLoader(categoryId, page + 1, total, avatars.toMutableList())
        ARouterForwardEx.forwardAvatarPreviewPage(categoryId, position, loader, "avatar list", "avatar list")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The first page is asked for here, and footer binds continue from it.
        loadPage()
    }
}
