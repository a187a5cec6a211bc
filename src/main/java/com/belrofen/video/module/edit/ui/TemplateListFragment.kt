/*
 * Pages the templates of one category into a four-column grid, from a ResourcePageModel scoped to
 * this fragment, and loads more through the adapter's request callback. Each answer either
 * replaces the list (first page) or appends to it, and toggles the empty and failure views. A tap
 * applies the template in a coroutine. The first common scene of the template's pack supplies the
 * layer list and the current scene takes it. The grid then redraws its selection mark, the board
 * is handed the scene, and the project is saved.
 */
package com.belrofen.video.module.edit.ui

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.belrofen.video.module.common.base.BaseFragment
import com.belrofen.video.module.common.base.view.ViewBindingProvider
import com.belrofen.video.module.common.helper.OmpResourceParser
import com.belrofen.video.module.common.omp.ResourcePageModel
import com.belrofen.video.module.common.omp.ResourcePageModelExFactory
import com.belrofen.video.module.common.omp.ResourceType
import com.belrofen.video.module.common.project.getCommonScenes
import com.belrofen.video.module.edit.adapter.ResourceActionListener
import com.belrofen.video.module.edit.adapter.StickerPageAdapter
import com.belrofen.video.module.edit.databinding.FragmentStickerListBinding
import com.belrofen.video.module.edit.ex.getEditPreviewer
import com.belrofen.video.module.edit.ui.edit.ProjectViewModel
import com.xiaocydx.sample.launchSafely

/**
 * A page of the scene template panel: the templates of one category; a picked template's scene
 * layers (from its pack's project json) replace those of the current scene.
 */
class TemplateListFragment : BaseFragment() {

    private val binding by ViewBindingProvider(FragmentStickerListBinding::class.java).also { setViewProvider(it) }

    /**
     * Built on first use, which needs the arguments that newInstance sets; requireArguments throws
     * when there are none.
     */
    private val model: ResourcePageModel by lazy {
        ViewModelProvider(this, ResourcePageModelExFactory(requireArguments().getInt(CATEGORY_ID), TYPE))[ResourcePageModel::class.java]
    }

    /** The template applied last, -1 before any. */
    var selectedTemplateID = -1
        private set

    /**
     * The adapter asks the listener which id to mark and reports taps to applyTemplate; its last
     * lambda asks the model for the next page.
     */
    private val templateAdapter: StickerPageAdapter by lazy {
        val listener = object : ResourceActionListener {
            override fun getSelectedResId() = selectedTemplateID
            override fun onResourceSelected(resId: Int) = applyTemplate(resId)
        }
        StickerPageAdapter(requireContext(), TYPE, COL, listener) { model.requestPage() }
    }

    override fun initView() {
        binding.rv1.layoutManager = GridLayoutManager(context, COL)
        binding.rv1.adapter = templateAdapter
        // With no item animator, notifyVisibleItemChanged redraws the selection mark without a
        // change animation.
        binding.rv1.itemAnimator = null
        binding.lvLoading.show()
        binding.tvRetry.setOnClickListener {
            binding.lvLoading.show()
            binding.failureView.isVisible = false
            model.requestPage()
        }
        model.requestDone.observe(this) {
            templateAdapter.itemTotal = it.total
            // Page 1 replaces the list, so a retry starts fresh; any later page is appended.
            if (it.pageNo == 1) templateAdapter.submitList(it.list) else templateAdapter.addList(it.list)
            binding.failureView.isVisible = false
            binding.emptyView.isVisible = it.total == 0
            binding.lvLoading.hide()
        }
        model.requestFailure.observe(this) {
            // Only a failed first page shows the retry view; a later page's failure just stops the
            // spinner and keeps the loaded rows.
            binding.failureView.isVisible = it.pageNo == 1
            binding.lvLoading.hide()
        }
        model.requestPage()
    }

    private fun applyTemplate(id: Int) {
        val activity = activity as? AppCompatActivity ?: return
        val viewModel: ProjectViewModel by activity.viewModels()
        lifecycleScope.launchSafely {
            val template = OmpResourceParser().parseProject(id.toLong())?.getCommonScenes()?.firstOrNull() ?: return@launchSafely
            val scene = viewModel.sceneFlow.value ?: return@launchSafely
            // The scene keeps its identity but takes the template's layer list.
            scene.layers = template.layers
            // Set before notifyVisibleItemChanged, so the redrawn rows get the new id from
            // getSelectedResId.
            selectedTemplateID = id
            templateAdapter.notifyVisibleItemChanged()
            viewModel.projectFlow.value?.let { activity.getEditPreviewer()?.setScene(it, scene) } // the same scene: the flow would not emit
            viewModel.saveProjectSafe()
        }
    }

    companion object {
        private const val CATEGORY_ID = "catID"
        private const val COL = 4
        private val TYPE = ResourceType.TEMPLATE.value

        fun newInstance(catID: Int) = TemplateListFragment().apply {
            arguments = Bundle().apply { putInt(CATEGORY_ID, catID) }
        }
    }
}
