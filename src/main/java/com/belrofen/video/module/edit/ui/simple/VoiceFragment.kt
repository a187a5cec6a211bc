/*
 * Shows a pageable list of voice resources for the video editor and writes the chosen voice into
 * the shared project. Items come from a ResourcePageModel keyed by a category id, which is either
 * passed in the arguments or resolved from a tree slug. The activity-scoped ProjectViewModel
 * supplies the current scene, and its voice is highlighted in the list. A click resolves the voice
 * resource and pushes it, with the volume, speed and pitch from the settings sheet, back through
 * updateVoice.
 */
package com.belrofen.video.module.edit.ui.simple

import android.os.Bundle
import android.view.View

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.belrofen.video.module.common.base.BaseFragment
import com.belrofen.video.module.common.base.view.ViewBindingProvider
import androidx.recyclerview.widget.RecyclerView
import com.belrofen.video.module.common.extensions.showToast
import com.belrofen.video.module.common.omp.OmpResource
import com.belrofen.video.module.common.omp.ResourceNode
import com.belrofen.video.module.common.omp.ResourcePageModel
import com.belrofen.video.module.common.omp.ResourcePageModelExFactory
import com.belrofen.video.module.common.omp.ResourceType
import com.belrofen.video.module.common.project.ProjectConfigEntity
import com.belrofen.video.module.edit.databinding.FragmentVoiceBinding
import com.belrofen.video.module.edit.ex.getOmpResource
import com.belrofen.video.module.edit.ex.platformId
import com.belrofen.video.module.edit.models.initCategoryTreeModel
import com.belrofen.video.module.edit.ui.edit.ProjectViewModel
import com.belrofen.video.module.edit.ui.voice.VoiceSettingsBottomFragment

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class VoiceFragment : BaseFragment() {

    private val binding by ViewBindingProvider(FragmentVoiceBinding::class.java).also { setViewProvider(it) }

    private val voiceAdapter by lazy { VoiceAdapter() }

    private val projectViewModel by activityViewModels<ProjectViewModel>()

    /**
     * Stays 0 until loadVoices or the category-tree callback sets it; the lazy resourceModel reads
     * it only once, when the model is first built.
     */
    private var categoryId = 0

    private val resourceModel by lazy {
        ViewModelProvider(
            this,
            ResourcePageModelExFactory(
                categoryId,
                ResourceType.VOICE.value
            )
        )[ResourcePageModel::class.java]
    }

    /**
     * Holds the latest voice update so that a newer click can cancel one that is still running.
     */
    private var voiceJob: Job? = null

    /**
     * Set only by the settings sheet callback. They stay 0 until the sheet reports a change, and
     * each setVoice call sends the current values.
     */
    private var volume = 0
    private var speed = 0
    private var pitch = 0

    override fun initObserve() {
        super.initObserve()

        // Page 1 replaces the adapter list and later pages are appended. The voice of the current
        // scene is selected from each incoming page before the page is submitted.
        resourceModel.requestDone.observe(this) { done ->
            binding.root.visibility = View.VISIBLE
            val selectedVoiceId = voiceResourceId
            done.list.firstOrNull { it.id.toString() == selectedVoiceId }?.let { selected ->
                voiceAdapter.select(selected)
            }
            if (done.pageNo == 1) voiceAdapter.submitList(done.list) else voiceAdapter.addItems(done.list)
        }

        projectViewModel.projectFlow.onEach(::onProjectSet).launchIn(lifecycleScope)
    }

    override fun initView() {
        super.initView()
        binding.rvList.apply {
            adapter = voiceAdapter
            // No animator, so refreshing a selection or appending a page causes no item animation.
            itemAnimator = null
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                    // Asks for another page whenever a scroll event finds the list unable to move
                    // further down.
                    if (!rv.canScrollVertically(1)) resourceModel.requestPage()
                }
            })
        }
        voiceAdapter.setOnItemClickListener { voice ->
            setVoice(voice)
        }
        binding.ivSettings.setOnClickListener {
            showVoiceSettings()
        }
        binding.root.visibility = View.INVISIBLE
        loadVoices()
    }

    private fun loadVoices() {
        // A positive CATEGORY_ID loads pages directly. Otherwise a non-empty TREE_SLUG is resolved
        // to a category first. With neither, nothing is requested.
        categoryId = arguments?.getInt("CATEGORY_ID", 0) ?: 0
        val treeSlug = arguments?.getString("TREE_SLUG")
        when {
            categoryId > 0 -> {
                resourceModel.requestPage()
            }

            !treeSlug.isNullOrEmpty() -> {
                loadCategoryAndResources(treeSlug)
            }
        }
    }

    private fun loadCategoryAndResources(treeSlug: String) {
        initCategoryTreeModel(this, treeSlug) { result ->
            categoryId = result.id ?: return@initCategoryTreeModel
            // initObserve has made the model already (with no category).
            resourceModel.catID = categoryId
            resourceModel.requestPage()
        }
    }

    private fun onProjectSet(projectEntity: ProjectConfigEntity?) {
        // Only the voice of the first scene is considered. A null project, scene list, voice or
        // resource id at any step leaves the selection unchanged.
        val voiceId = projectEntity
            ?.scenes
            ?.firstOrNull()
            ?.voice
            ?.resourceId
            ?: return
        // Matches by comparing the item id's string with the stored resource id, so it only finds
        // items already on loaded pages.
        voiceAdapter.currentList
            .firstOrNull { it.id.toString() == voiceId }
            ?.let { voiceAdapter.select(it) }
    }

    private fun setVoice(voice: ResourceNode) {
        voiceJob?.cancel()
        voiceJob = lifecycleScope.launch {
            val voiceId = voice.id ?: return@launch
            val voiceResource = getOmpResource(voiceId, ResourceType.VOICE)
            // An unsupported pause symbol only triggers a warning toast. The voice is still
            // applied.
            if (!OmpResource.isSupportPauseSymbol(voiceId)) {
                showToast(com.belrofen.video.module.res.R.string.dub_not_support_pause)
            }
            val resourceId = voice.id.toString()
            projectViewModel.updateVoice(
                resourceId,
                voiceResource.algorithmID,
                voiceResource.platformId,
                volume,
                speed,
                pitch,
                OmpResource.getVoiceStyle(voiceId),
                voiceResource.voiceLangCode
            )
        }
    }

    private fun showVoiceSettings() {
        val activity = activity ?: return
        val scene = projectViewModel.sceneFlow.value ?: return
        // Returns silently when there is no activity or scene, or when the scene's voice id does
        // not parse as an Int.
        val voiceId = scene.voice?.resourceId?.toIntOrNull() ?: return
        if (!OmpResource.isSupportPauseSymbol(voiceId)) {
            showToast(com.belrofen.video.module.res.R.string.dub_not_support_set)
            return
        }
        val bottomSheet = VoiceSettingsBottomFragment.newInstance(voiceId, true)
        // The new values are only stored here. They reach the project the next time a voice is
        // picked in setVoice.
        bottomSheet.setOnSettingsChanged { vol, spd, pitch ->
            this.volume = vol
            this.speed = spd
            this.pitch = pitch
        }
        bottomSheet.setHeight(-1)
        bottomSheet.show(activity.supportFragmentManager, "voice_settings_bottom_fragment")
    }

    fun resetVoices() {
        voiceAdapter.pausePlayback()
    }

    private val voiceResourceId: String?
        get() = projectViewModel.sceneFlow.value?.voice?.resourceId

    companion object {
        /**
         * Passes only TREE_SLUG, so fragments built here resolve their category through
         * loadCategoryAndResources.
         */
        fun newInstance(treeSlug: String): VoiceFragment {
            val fragment = VoiceFragment()
            val bundle = Bundle().apply {
                putString("TREE_SLUG", treeSlug)
            }
            fragment.arguments = bundle
            return fragment
        }
    }
}
