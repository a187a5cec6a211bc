/*
 * Looks up the text style category in the cached category tree, then builds a ResourcePageModel
 * for its id and pages that category's styles into a four-column grid. Until the tree answers
 * there is no model, so the spinner stays and load-more requests do nothing. A tap reads the
 * style's json from its data files and copies its colours and stroke into the selected layer's
 * text. It then redraws the layer and saves the project.
 */
package com.belrofen.video.module.edit.ui

import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.belrofen.video.module.common.base.BaseFragment
import com.belrofen.video.module.common.base.view.ViewBindingProvider
import com.belrofen.video.module.common.omp.CategoryTreeModel
import com.belrofen.video.module.common.omp.OmpResource
import com.belrofen.video.module.common.omp.ResourcePageModel
import com.belrofen.video.module.common.omp.ResourcePageModelExFactory
import com.belrofen.video.module.common.omp.ResourceType
import com.belrofen.video.module.common.omp.TextTemplateVo
import com.belrofen.video.module.edit.adapter.ResourceActionListener
import com.belrofen.video.module.edit.adapter.StickerPageAdapter
import com.belrofen.video.module.edit.databinding.FragmentTextStyleListBinding
import com.belrofen.video.module.edit.ex.getEditPreviewer
import com.belrofen.video.module.edit.models.initCategoryTreeModel
import com.belrofen.video.module.edit.ui.edit.ProjectViewModel
import com.google.gson.Gson
import java.io.File

/**
 * The text art page: the text styles of the server's text style category; a tap downloads the
 * style's pack and gives the text layer selected on the board its colours and stroke.
 */
class TextTemplateListFragment : BaseFragment() {
    private val binding by ViewBindingProvider(FragmentTextStyleListBinding::class.java).also { setViewProvider(it) }
    /**
     * Null until the category node is found, then set once in initView.
     */
    private var model: ResourcePageModel? = null
    var selectedId = -1
        private set

    private val styleAdapter by lazy {
        StickerPageAdapter(requireContext(), TYPE, COL, object : ResourceActionListener {
            override fun getSelectedResId() = selectedId
            override fun onResourceSelected(resId: Int) = applyStyle(resId)
        }) { model?.requestPage() }
    }

    override fun initView() {
        binding.rv1.layoutManager = GridLayoutManager(context, COL)
        binding.rv1.adapter = styleAdapter
        binding.lvLoading.show()
        initCategoryTreeModel(this, CategoryTreeModel.SLUG_TEXT_STYLE) { node ->
            val model = ViewModelProvider(this, ResourcePageModelExFactory(node.id ?: 0, TYPE))[ResourcePageModel::class.java]
            this.model = model
            // Observed with the view's lifecycle, so the observers end with the view.
            model.requestDone.observe(viewLifecycleOwner) {
                styleAdapter.itemTotal = it.total
                if (it.pageNo == 1) styleAdapter.submitList(it.list) else styleAdapter.addList(it.list)
                binding.emptyView.isVisible = it.total == 0
                binding.lvLoading.hide()
            }
            model.requestFailure.observe(viewLifecycleOwner) {
                binding.failureView.isVisible = it.pageNo == 1
                binding.lvLoading.hide()
            }
            // Retry is wired only once the model exists.
            binding.tvRetry.setOnClickListener { binding.failureView.isVisible = false; model.requestPage() }
            model.requestPage()
        }
    }

    /** The style's json file (a TextTemplateVo) applied to the selected text or subtitle layer. */
    private fun applyStyle(resId: Int) {
        val previewer = activity.getEditPreviewer() ?: return
        val layer = previewer.selectLayer ?: return
        val text = layer.text ?: return
        // Takes the first .json among the resource's data files; with none, the tap does nothing
        // and selectedId keeps its old value.
        val file = OmpResource.getDataFilePaths(resId).firstOrNull { it.endsWith(".json") } ?: return
        val style = Gson().fromJson(File(file).readText(), TextTemplateVo::class.java)
        // selectedId changes only after the file has been parsed.
        selectedId = resId
        text.textColor = style.textColor
        text.borderColor = style.borderColor
        // A missing stroke size counts as 0, stored as a float.
        text.borderSize = (style.borderSize ?: 0).toFloat()
        text.backgroundColor = style.backgroundColor
        previewer.update(layer)
        requireActivity().viewModels<ProjectViewModel>().value.saveProjectSafe()
    }

    private companion object {
        const val COL = 4
        val TYPE = ResourceType.TEXT_STYLE.value
    }
}
