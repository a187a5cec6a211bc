/*
 * Loads up to 100 of the user's talking photos in one request (page 1, "0,4", "self"). They are
 * laid out in a three-column staggered grid as an add cell, the photos and an end cell.
 * Pull-to-refresh and retry repeat the same request. The add cell and the empty-state button hand
 * off to the parent TalkingPhotoSelectorDialog. A delete calls the server before it changes the
 * list.
 */
package com.belrofen.video.module.edit.ui.simple.selector

import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.belrofen.video.module.common.base.BaseFragment
import com.belrofen.video.module.edit.api.EditApi
import com.belrofen.video.module.edit.databinding.FragmentMyTalkingPhotoBinding
import com.belrofen.video.module.edit.models.TalkingPhotoPictureInfo
import com.xiaocydx.sample.launchSafely
import kotlinx.coroutines.CancellationException

/**
 * The selector's page of the user's own talking photos (from the server): the add button, the
 * photos, the list end. A tap picks a photo, a long press offers to delete it.
 */
class MyTalkingPhotoFragment : BaseFragment() {
    private val binding by createViewBindingProvider<FragmentMyTalkingPhotoBinding>()
    private val adapter = MyTalkingPhotoAdapter()
    private val api = EditApi.create()

    override fun initView() {
        binding.rvMyTalkingPhoto.layoutManager = StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)
        binding.rvMyTalkingPhoto.adapter = adapter
        // Only one page is ever loaded.
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener { load() }
        binding.tvRetry.setOnClickListener { load() }
        // Adding a photo picks a local picture for the selector's host.
        val addPhoto = { (parentFragment as? TalkingPhotoSelectorDialog)?.addPhoto() }
        binding.btnEmpty.setOnClickListener { addPhoto() }
        adapter.onAddItemClickListener = { addPhoto() }
        adapter.onPictureItemLongClickListener = { info ->
            DeleteMyTalkingPhotoDialog(requireContext(), "talking_photo_selector", info) { delete(it) }.show()
        }
        load()
    }

    override fun onResume() {
        super.onResume()
        // Rebinds every row with a payload only, so the selection marks are redrawn after
        // returning to this page.
        adapter.notifyItemRangeChanged(0, adapter.itemCount, MyTalkingPhotoAdapter.UPDATE_SELECTED_STATUS)
    }

    private fun load() {
        binding.lvLoading.show()
        lifecycleScope.launchSafely {
            val photos = api.getMyTalkingPhotoList(1, 100, "0,4", "self").list.orEmpty()
            // The add cell always comes first and the 256-typed cell last; emptiness is left to
            // the adapter's isEmpty.
            adapter.setItemList(
                listOf(TalkingPhotoPictureInfo(itemTy = MyTalkingPhotoAdapter.ITEM_TYPE_ADD)) + photos +
                    TalkingPhotoPictureInfo(itemTy = 256)
            )
            binding.llNetworkError.isVisible = false
            binding.llEmpty.isVisible = adapter.isEmpty()
        }.invokeOnCompletion {
            binding.lvLoading.hide()
            binding.refreshLayout.finishRefresh()
            // Cancellation leaves the error view hidden. Any other failure shows it, and the
            // loader and refresh stop in every case.
            if (it != null && it !is CancellationException) binding.llNetworkError.isVisible = true
        }
    }

    /** Deletes the photo on the server, then from the list (and from the selection). */
    private fun delete(info: TalkingPhotoPictureInfo?) {
        info ?: return
        lifecycleScope.launchSafely {
            api.deleteMyTalkingPhoto(info.id)
            adapter.removeItem(info)
            // Clears the selection when its fileId equals the deleted photo's fieldId.
            if (TalkingPhotoSelectManager.selectInfo?.fileId == info.fieldId) TalkingPhotoSelectManager.selectInfo = null
            binding.llEmpty.isVisible = adapter.isEmpty()
        }
    }
}
