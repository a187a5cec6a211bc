/*
 * Shows a paged four-column grid of sticker resources for one category and passes a tapped sticker
 * to `onListSelect`. A `ResourcePageModel` is built from the category id stored by `newInstance`
 * and the sticker resource type. `initView` attaches the model's result observers and then asks
 * for the first page. Later pages are requested through the adapter's load callback. A result with
 * `pageNo` 1 replaces the list, and any other page is appended. The highlighted item comes from
 * the parent `StickerListBottomFragment`, when there is one.
 */
package com.belrofen.video.module.edit.ui

import android.os.Bundle
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.belrofen.video.module.common.base.BaseFragment
import com.belrofen.video.module.common.base.view.ViewBindingProvider
import com.belrofen.video.module.common.omp.Omp
import com.belrofen.video.module.common.omp.OmpResource
import com.belrofen.video.module.common.omp.ResourcePageModel
import com.belrofen.video.module.common.omp.ResourcePageModelExFactory
import com.belrofen.video.module.common.omp.ResourceType
import com.belrofen.video.module.common.track.TrackCommon
import com.belrofen.video.module.edit.adapter.ResourceActionListener
import com.belrofen.video.module.edit.adapter.StickerPageAdapter
import com.belrofen.video.module.edit.databinding.FragmentStickerListBinding
import com.belrofen.video.module.edit.ex.getAvatarEditPageType

class StickerListFragment : BaseFragment() {

    private val provider = ViewBindingProvider(FragmentStickerListBinding::class.java)
    private val binding by provider

    /**
     * Built lazily on first use, because `requireArguments` throws if the fragment was not created
     * through `newInstance` with its category id.
     */
    private val model: ResourcePageModel by lazy {
        ViewModelProvider(this, ResourcePageModelExFactory(requireArguments().getInt(CATEGORY_ID), TYPE))[ResourcePageModel::class.java]
    }

    private val stickerAdapter: StickerPageAdapter by lazy {

        val listener = object : ResourceActionListener {

            override fun getSelectedResId(): Int {
                // Returns -1 when the parent is not a `StickerListBottomFragment` or its current
                // id is null.
                return (parentFragment as? StickerListBottomFragment)?.currentSelectStickerID ?: -1
            }

            override fun onResourceSelected(resId: Int) {
                // The click is tracked before the selection is checked, so it is recorded even
                // when the sticker is not available locally.
                TrackCommon.editPageResourceClick("sticker", activity.getAvatarEditPageType())
                resourceSelected(resId)
            }

        }

        // The trailing lambda asks the model for another page each time the adapter invokes it.
        StickerPageAdapter(requireContext(), TYPE, COL, listener) {
            model.requestPage()
        }
    }

    /**
     * 贴纸选中回调
     */
    var onListSelect: ((OmpResource) -> Unit)? = null
    
    init {
        // Registers the binding provider at construction, before any lifecycle callback can need
        // `binding`.
        setViewProvider(provider)
    }

    /**
     * 初始化资源页面数据
     */
    private fun initResourcePageModel() {
        binding.rv1.run {
            layoutManager = GridLayoutManager(context, COL)
            adapter = stickerAdapter
            itemAnimator = null
        }
        binding.lvLoading.show()
        binding.tvRetry.setOnClickListener {
            binding.lvLoading.show()
            binding.failureView.isVisible = false
            model.requestPage()
        }
        model.requestDone.observe(this) {
            // `itemTotal` is set before the list changes, so the adapter sees the new total
            // together with the new items.
            stickerAdapter.itemTotal = it.total
            // Page 1 replaces the whole list, which also covers a retry after a first-page
            // failure. Other pages are appended to the items already loaded.
            if (it.pageNo == 1) {
                stickerAdapter.submitList(it.list)
            } else {
                stickerAdapter.addList(it.list)
            }
            binding.failureView.isVisible = false
            // The empty view depends only on the server total. For example, total 0 shows it, and
            // total 12 hides it even before all items are appended.
            binding.emptyView.isVisible = it.total == 0
            binding.lvLoading.hide()
        }
        model.requestFailure.observe(this) {
            // A failed first page shows the retry view. A failed later page leaves the loaded
            // items visible and only stops the loading indicator.
            binding.failureView.isVisible = it.pageNo == 1
            binding.lvLoading.clearAnimation()
            binding.lvLoading.isVisible = false
            binding.lvLoading.hide()
        }
    }

    private fun resourceSelected(stickerId: Int) {
        // The sticker is forwarded only when it has data file paths and a resource entry.
        // Otherwise the failure is only logged and no callback runs.
        val paths = OmpResource.getDataFilePaths(stickerId)
        val ompSticker: OmpResource? = OmpResource[stickerId]

        if (paths.isNotEmpty() && ompSticker != null) {
            onListSelect?.invoke(ompSticker)
        } else {
            Omp.Log.d("sticker download failure!id:$stickerId")
        }
    }

    override fun initView() {
        initResourcePageModel()
        // Observers and the retry handler are attached before the first request is made.
        model.requestPage()
    }

    companion object {
        private const val CATEGORY_ID = "catID"
        private const val COL = 4
        private val TYPE = ResourceType.STICKER.value
        fun newInstance(catID: Int) = StickerListFragment().apply {
            arguments = Bundle().apply {
                putInt(CATEGORY_ID, catID)
            }
        }
    }
}
