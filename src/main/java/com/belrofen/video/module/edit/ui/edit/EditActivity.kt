/*
 * Hosts the project editor. A view model holds the project and the current scene as flows, and
 * every change to either redraws the scene strip and the preview board. The strip is a horizontal
 * list of the scenes followed by one add button; taps on scene items are wired as the items
 * attach. Tabs open resource panels as fragments in one container, except voice, which opens a
 * picker instead. Edits to layers, scenes, music and voice go through the view model and are
 * saved. Closing, the preview's export and the generate button all lead to saving, and the last
 * two to exporting through ExportHelper.
 */
package com.belrofen.video.module.edit.ui.edit

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.belrofen.video.module.common.base.BaseActivity
import com.belrofen.video.module.common.base.view.ViewBindingProvider
import com.belrofen.video.module.common.commercialization.viewmodel.PayViewModel
import com.belrofen.video.module.common.driver.CloudException
import com.belrofen.video.module.common.project.ProjectConfigEntity
import com.belrofen.video.module.common.project.SceneEntity
import com.belrofen.video.module.common.project.getCommonScenes
import com.belrofen.video.module.common.recycler.viewholder.BaseViewHolder
import com.belrofen.video.module.edit.databinding.ActivityEditBinding
import com.belrofen.video.module.edit.ui.voice.VoiceListSelectorFragment
import com.belrofen.video.module.edit.ex.platformId
import com.belrofen.video.module.common.omp.OmpResource
import com.belrofen.video.module.common.omp.OmpPackFetchListener
import com.belrofen.video.module.common.omp.OmpPackMgr
import com.belrofen.video.module.common.project.Dub
import com.belrofen.video.module.edit.databinding.ItemEditSceneAddBinding
import com.belrofen.video.module.edit.databinding.PopSceneMenuBinding
import com.belrofen.video.module.edit.ui.BackgroundListBottomFragment
import com.belrofen.video.module.edit.ui.StickerListBottomFragment
import com.belrofen.video.module.edit.ui.ResourceListBottomFragment
import com.belrofen.video.module.edit.ui.TemplateListBottomFragment
import com.belrofen.video.module.edit.ui.TextStyleFragment
import com.belrofen.video.module.edit.ui.music.MusicNetworkListFragment
import com.belrofen.video.module.edit.com.virtual.video.module.edit.vm.MusicNetworkListViewModel
import com.belrofen.video.module.common.omp.ResourceMusicPageBody
import com.belrofen.video.module.common.omp.ResourceNode
import com.belrofen.video.module.common.player.AudioPlayer
import com.belrofen.video.module.edit.ui.edit.mask.MaskFragment
import com.google.android.material.tabs.TabLayout
import com.belrofen.video.module.edit.di.TemplateExporter
import com.belrofen.video.module.edit.ui.ExportFormatDialog
import com.belrofen.video.module.edit.ui.export.ExportingActivity
import com.belrofen.video.module.edit.ui.guide.GuideManager
import com.belrofen.video.module.edit.ui.preview.EditPreviewNleActivity
import com.belrofen.video.module.edit.ui.scenes.ScenesAdapter
import com.belrofen.video.module.edit.ui.scenes.ScenesCoverDrawer
import com.belrofen.video.module.common.project.isSubTitle
import com.belrofen.video.module.edit.ui.edit.data.LayerTransform
import com.belrofen.video.module.edit.weight.board.BoardView
import com.belrofen.video.module.edit.weight.preview.Operate
import com.belrofen.video.module.edit.weight.shape.ComplexShapeView
import com.xiaocydx.sample.invokeOnException
import com.xiaocydx.sample.launchSafely
import kotlinx.coroutines.flow.combine

/**
 * The editor: the project's scenes in a strip under the preview board, which shows the current
 * scene's layers. Adds, copies and removes scenes, saves on close and makes the video.
 */
@Route(path = "/module_edit/edit_activity")
class EditActivity : BaseActivity() {
    /**
     * The binding provider is handed to the base activity while this activity is being
     * constructed.
     */
    private val binding by ViewBindingProvider(ActivityEditBinding::class.java).also { setViewProvider(it) }
    private val viewModel by viewModels<ProjectViewModel>()
    private val payViewModel by viewModels<PayViewModel>()
    private val scenesAdapter = ScenesAdapter()
    private val coverDrawer by lazy { ScenesCoverDrawer(this) }
    private val templateExporter by lazy { TemplateExporter(this) }
    /**
     * Built in code rather than in the layout, and added to the bottom layout in initView.
     */
    val scenesList by lazy { RecyclerView(this) }
    // The preview's export makes the video.
    private val previewLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { if (it.resultCode == RESULT_OK) makeVideo() }

    /**
     * A one-item adapter placed after the scenes. Its button calls copyScene with the current
     * scene and isAdd set to true; nothing happens while no scene is set.
     */
    private val addAdapter = object : RecyclerView.Adapter<BaseViewHolder>() {
        override fun getItemCount() = 1
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            BaseViewHolder(ItemEditSceneAddBinding.inflate(LayoutInflater.from(parent.context), parent, false).root)
        override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
            holder.itemView.setOnClickListener { viewModel.sceneFlow.value?.let { copyScene(it, true) } }
        }
    }

    override fun initView() {
        val project = intent.getSerializableExtra("ARG_PROJECT") // a new project, or a saved one (its node)
        // For a given extra, only one of the two casts succeeds; the id defaults to -1 and the
        // source may be null.
        viewModel.bindProject(project as? ProjectConfigEntity, project as? com.belrofen.video.module.common.creative.ProjectNode, intent.getLongExtra("ARG_ID", -1L), intent.getStringExtra("ARG_FROM"))
        scenesList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        scenesList.adapter = ConcatAdapter(scenesAdapter, addAdapter)
        binding.bottomLayout.addView(scenesList, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        scenesList.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {
                // The add button's holder is skipped, because its click is set in its own adapter.
                if (scenesList.getChildViewHolder(view) !is ScenesAdapter.SceneItemViewHolder) return
                // Listeners are set on every attach, so a recycled view always finds its scene
                // from its current adapter position.
                view.setOnClickListener { sceneAt(view)?.let { viewModel.setScene(it) } }
                view.setOnLongClickListener { v -> sceneAt(v)?.let { showSceneMenu(v, it) }; true }
            }

            override fun onChildViewDetachedFromWindow(view: View) = Unit
        })
        // Uploads and saves before closing; invokeOnCompletion finishes the activity whether that
        // work completed or failed.
        binding.ivClose.setOnClickListener { lifecycleScope.launchSafely { viewModel.toUploadCloudUp(); viewModel.saveNow() }.invokeOnCompletion { finish() } }
        // A move or scale ends in the layer's layout; a removal from the board leaves the scene.
        binding.previewer.onOperateListener = { v, operate -> if (operate == Operate.TRANSFORM_END) saveTransform(v) }
        binding.previewer.onSelectRemoveListener = BoardView.OnSelectRemoveListener { v ->
            binding.previewer.getLayer(v)?.let { viewModel.removeLayer(it); viewModel.saveProjectSafe() } != null
        }
        // The format dialog's callback starts the same makeVideo that the preview's export uses.
        binding.tvGenerate.setOnClickListener { ExportFormatDialog.newInstance(this).also { it.callBack = { makeVideo() } }.show() }
        binding.tvVideoPreview.setOnClickListener { viewModel.projectFlow.value?.let { EditPreviewNleActivity.start(this, previewLauncher, it) } }
        binding.tvProjectExport.setOnClickListener { templateExporter.exportProject(viewModel.projectFlow.value) }
        binding.tvSceneExport.setOnClickListener { templateExporter.exportScene(viewModel.projectFlow.value, viewModel.sceneFlow.value) }
        // The resource panels open from the main tab into the container above the scenes.
        binding.mainTab.addTab(binding.mainTab.newTab().setText(com.belrofen.video.module.res.R.string.edit_background).setTag(PANEL_BACKGROUND), false)
        binding.mainTab.addTab(binding.mainTab.newTab().setText(com.belrofen.video.module.res.R.string.edit_sticker).setTag(PANEL_STICKER), false)
        binding.mainTab.addTab(binding.mainTab.newTab().setText(com.belrofen.video.module.res.R.string.edit_mask).setTag(PANEL_MASK), false)
        binding.mainTab.addTab(binding.mainTab.newTab().setText(com.belrofen.video.module.res.R.string.edit_voice).setTag(PANEL_VOICE), false)
        binding.mainTab.addTab(binding.mainTab.newTab().setText(com.belrofen.video.module.res.R.string.edit_template).setTag(PANEL_TEMPLATE), false)
        binding.mainTab.addTab(binding.mainTab.newTab().setText(com.belrofen.video.module.res.R.string.edit_scene_template).setTag(PANEL_SCENE), false)
        binding.mainTab.addTab(binding.mainTab.newTab().setText(com.belrofen.video.module.res.R.string.edit_music).setTag(PANEL_MUSIC), false)
        binding.mainTab.addTab(binding.mainTab.newTab().setText(com.belrofen.video.module.res.R.string.edit_text1).setTag(PANEL_TEXT), false)
        // Reselecting a tab calls showPanel again, so a hidden panel can come back and the voice
        // picker can be reopened.
        binding.mainTab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) = showPanel(tab.tag as String)
            override fun onTabReselected(tab: TabLayout.Tab) = showPanel(tab.tag as String)
            override fun onTabUnselected(tab: TabLayout.Tab) = Unit
        })
    }

    /** Shows the panel [tag] over the scenes, hiding the other one. */
    private fun showPanel(tag: String) {
        // The voice tab has no fragment in the container, and the panel already shown is left as
        // it is.
        if (tag == PANEL_VOICE) return showVoiceSelector()
        val transaction = supportFragmentManager.beginTransaction()
        // PANEL_VOICE is left out; every other panel tag is visited, so all panels except tag are
        // hidden in the same transaction.
        listOf(PANEL_BACKGROUND, PANEL_STICKER, PANEL_MASK, PANEL_TEMPLATE, PANEL_SCENE, PANEL_MUSIC, PANEL_TEXT).forEach { other ->
            val shown = supportFragmentManager.findFragmentByTag(other)
            when {
                // Example: with the sticker panel shown and tag "music", the sticker fragment is
                // hidden. The music fragment is shown if it exists, or else added once under its
                // tag so that later calls find it.
                other != tag -> shown?.let { transaction.hide(it) }
                shown != null -> transaction.show(shown)
                else -> transaction.add(binding.container.id, newPanel(tag), tag)
            }
        }
        transaction.commit()
    }

    /** The voice picker; the voice chosen there becomes the current scene's. */
    private fun showVoiceSelector() {
        // A resource id that is missing or not a number gives null, and the picker opens with no
        // voice marked.
        val voiceId = viewModel.sceneFlow.value?.voice?.resourceId?.toIntOrNull()
        VoiceListSelectorFragment.showVoiceSelector(supportFragmentManager, voiceId, getString(com.belrofen.video.module.res.R.string.edit_voice)) { voice ->
            val rate = OmpResource.getVoiceRate(voice.id, voice.voiceLangCode)
            viewModel.setDub(Dub(voice.id.toString(), voice.algorithmID, voice.voiceLangCode, rate, voiceStyle = OmpResource.getVoiceStyle(voice.id), platformId = voice.platformId))
        }
    }

    private fun newPanel(tag: String) = when (tag) {
        PANEL_STICKER -> StickerListBottomFragment()
        PANEL_MASK -> MaskFragment()
        PANEL_TEXT -> TextStyleFragment()
        PANEL_SCENE -> TemplateListBottomFragment()
        PANEL_TEMPLATE -> ResourceListBottomFragment.newInstance(getString(com.belrofen.video.module.res.R.string.edit_template))
        // The app's online music library category.
        PANEL_MUSIC -> MusicNetworkListFragment.newInstance(ResourceMusicPageBody().category_id!!.toInt(), musicObserver)
        else -> BackgroundListBottomFragment()
    }

    /**
     * A lazy view-model holder; the music observer reads its LiveData values each time the panel
     * asks.
     */
    private val musicViewModel by viewModels<MusicNetworkListViewModel>()
    /**
     * Created on the first audition and stopped in onDestroy.
     */
    private val musicPlayer by lazy { AudioPlayer() }

    /** The music panel's host: a tap auditions the music, its use button sets it as the project's music. */
    private val musicObserver = object : MusicNetworkListFragment.DataObserver {
        // Each property is a getter, so the panel reads the current state on every access rather
        // than a snapshot.
        override val selectedItemPlayer get() = musicPlayer
        override val usedResourceNode get() = musicViewModel.usedResourceChanged.value
        override val selectedResourceNode get() = musicViewModel.selectedResourceChanged.value
        override val usedMusicId get() = viewModel.projectFlow.value?.music?.resource?.resourceId

        override fun onResourceSelected(item: ResourceNode) {
            musicViewModel.selectedResourceChanged.value = item
            // A node without a preview URL is selected but not played.
            item.preview_url?.let { musicPlayer.play(it) }
        }

        override fun onResourceUsed(item: ResourceNode) {
            // The project's music is set by the node's id; the view model then records the node as
            // used.
            viewModel.setMusic(item.id.toString())
            musicViewModel.usedResourceChanged.value = item
        }

        override fun onUsedResourceChanged(item: ResourceNode) {
            musicViewModel.usedResourceChanged.value = item
        }
    }

    /** A pack of the project's layers arrived (the board fetches them): the covers drawn before it are drawn again. */
    private val packListener = object : OmpPackFetchListener {
        override fun onPackFetchDone(id: Int) {
            val project = viewModel.projectFlow.value ?: return
            // Only packs used by some layer of some scene cause a redraw; for example, pack id 12
            // redraws when any layer's resourceId is "12".
            if (project.scenes.any { scene -> scene.layers.any { it.resource?.resourceId == id.toString() } }) viewModel.updateAllSceneCover()
        }

        // Failures and progress are ignored, so covers are redrawn only when a pack is done.
        override fun onPackFetchFailure(id: Int, code: Int, msg: String) = Unit
        override fun onPackFetchProgress(id: Int, progress: Float) = Unit
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the audition player and removes the pack listener that initObserve added.
        musicPlayer.stop()
        OmpPackMgr.removeOmpPackFetchListener(packListener)
    }

    override fun initObserve() {
        lifecycleScope.launchSafely {
            // combine emits once both flows have a value and again on every change to either, so a
            // new scene or an edited project both lead to a redraw; null pairs are skipped.
            viewModel.projectFlow.combine(viewModel.sceneFlow) { p, s -> p to s }.collect { (p, s) ->
                if (p != null && s != null) showScene(p, s)
            }
        }
        lifecycleScope.launchSafely {
            viewModel.saveStateFlow.collect { binding.tvSaveState.text = it.text }
        }
        // A layer removed redraws the current scene's cover in the strip; the other signal (a pack arrived), every cover.
        viewModel.updateCover.observe(this) {
            val project = viewModel.projectFlow.value
            val scene = viewModel.sceneFlow.value
            // Only the current scene's cover is redrawn, and only when the signal's value is
            // non-null.
            if (it != null && project != null && scene != null) scenesAdapter.updateCover(this, coverDrawer, project, listOf(scene))
        }
        viewModel.updateAllCover.observe(this) {
            val project = viewModel.projectFlow.value
            if (it != null && project != null) scenesAdapter.updateAllCover(this, coverDrawer, project)
        }
        // Registered after the observers so that pack arrivals can redraw covers; it is removed in
        // onDestroy.
        OmpPackMgr.addOmpPackageFetchListener(packListener)
    }

    /**
     * bindingAdapterPosition is the position within the scenes adapter, not the concatenated list,
     * so it indexes currentList directly; NO_POSITION (-1) gives null.
     */
    private fun sceneAt(view: View): SceneEntity? =
        scenesAdapter.currentList.getOrNull(scenesList.getChildViewHolder(view).bindingAdapterPosition)

    private fun showScene(project: ProjectConfigEntity, scene: SceneEntity) {
        // The list is replaced in place and fully rebound, so the strip always matches
        // project.getCommonScenes().
        scenesAdapter.currentList.clear()
        scenesAdapter.currentList.addAll(project.getCommonScenes())
        scenesAdapter.notifyDataSetChanged()
        scenesAdapter.select(this, coverDrawer, project, scene)
        scenesAdapter.updateAllCover(this, coverDrawer, project)
        // Runs on every project or scene change, so the board is reset and GuideManager.start is
        // called each time.
        binding.previewer.setScene(project, scene)
        GuideManager.start(this, listOf(binding.previewer, scenesList, binding.tvSaveState, binding.tvGenerate))
    }

    private fun copyScene(scene: SceneEntity, isAdd: Boolean) {
        lifecycleScope.launchSafely {
            // A null copy stops here, without changing the scene or saving.
            val copy = viewModel.copyScene(scene, isAdd) ?: return@launchSafely
            viewModel.setScene(copy)
            viewModel.saveProjectSafe()
        }
    }

    private fun showSceneMenu(anchor: View, scene: SceneEntity) {
        val menu = PopSceneMenuBinding.inflate(layoutInflater)
        // The popup is focusable, so it takes key events such as back.
        val pop = PopupWindow(menu.root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        menu.tvCopy.setOnClickListener { pop.dismiss(); copyScene(scene, false) }
        // The last scene stays: a project needs one.
        menu.tvDelete.isEnabled = scenesAdapter.currentList.size > 1
        menu.tvDelete.setOnClickListener {
            pop.dismiss()
            val project = viewModel.projectFlow.value ?: return@setOnClickListener
            viewModel.removeScene(scene)
            // The first common scene becomes current, then the project is saved.
            viewModel.setScene(project.getCommonScenes().first())
            viewModel.saveProjectSafe()
        }
        pop.showAsDropDown(anchor)
    }

    /** The layer of [view] takes the view's position, scale and rotation on the board. */
    private fun saveTransform(view: View) {
        val layer = binding.previewer.getLayer(view) ?: return
        // The board's offset size is used to normalise the view's transform.
        val (w, h) = binding.previewer.offsetWidth to binding.previewer.offsetHeight
        // Subtitles store their transform through their own routine. Other layers take their
        // position from the board's layout params and a normalised scale, and shapes use their own
        // scale rule.
        if (layer.isSubTitle()) LayerTransform.setSubNormalization(view, layer, w, h)
        else layer.layout?.apply {
            // Views on the board carry BoardView.LayoutParams; any other type would throw here.
            val params = view.layoutParams as BoardView.LayoutParams
            val scale = if (view is ComplexShapeView) LayerTransform.getShapeScale(view, w, h) else LayerTransform.getNormalizationScale(view, w, h)
            position_x = params.positionX; position_y = params.positionY
            scale_x = scale.x; scale_y = scale.y; rotation = view.rotation
        }
        // The project is saved even when the layer has no layout.
        viewModel.saveProjectSafe()
    }

    private fun makeVideo() {
        // The helper is given this activity so that failures with no custom handler can show the
        // paywall.
        val export = ExportHelper(lifecycleScope, payViewModel, viewModel, activity = this)
        lifecycleScope.launchSafely {
            if (viewModel.projectNode == null) viewModel.toUploadCloudUp() // a new project is saved to the server first
            // Saving happens before projectNode is read, because a new project only has a node
            // once it has been uploaded.
            viewModel.saveNow()
            // Without a node, no export starts.
            val node = viewModel.projectNode ?: return@launchSafely
            val project = viewModel.projectFlow.value ?: return@launchSafely
            // The text check is off and the start time is now. On success, the exporting screen
            // opens with the task id and project id, and this editor closes.
            export.export(
                ExportParams(node, title = viewModel.getTitle(), project = project, projectDuration = viewModel.projectDuration,
                    isCheckedText = false, successExport = { ExportingActivity.start(this@EditActivity, it.taskId, node.id); finish() },
                    exportStartTime = System.currentTimeMillis())
            )
        }.invokeOnException { if (CloudException.isSpaceNotEnouch(it)) export.showSpaceNoEnough() } // the drive refused the save
    }

    private companion object {
        /**
         * These tags are also the fragment tags in the container, so each panel is added only
         * once.
         */
        const val PANEL_BACKGROUND = "background"
        const val PANEL_STICKER = "sticker"
        const val PANEL_MASK = "mask"
        const val PANEL_VOICE = "voice"
        const val PANEL_TEMPLATE = "template"
        const val PANEL_SCENE = "scene"
        const val PANEL_MUSIC = "music"
        const val PANEL_TEXT = "text"
    }
}
