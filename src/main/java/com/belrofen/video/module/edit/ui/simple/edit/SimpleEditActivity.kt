/*
 * Hosts the talking-photo editor on ProjectViewModel. The project arrives as a serialized intent
 * extra, and the previewer follows the combined project and scene flows. The voice list and the
 * script fragments share the same view model through this activity. A photo can be replaced in two
 * ways: a pick from the selector dialog swaps the image layer's resource in place, while a new
 * local picture is first uploaded through UploadViewModel. Both kinds of replacement end with
 * saveProjectSafe, and both closing and generating call saveNow first.
 */
package com.belrofen.video.module.edit.ui.simple.edit

import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.belrofen.video.module.common.base.BaseActivity
import com.belrofen.video.module.common.base.view.ViewBindingProvider
import com.belrofen.video.module.common.commercialization.viewmodel.PayViewModel
import com.belrofen.video.module.common.driver.CloudException
import com.belrofen.video.module.common.omp.CategoryTreeModel
import com.belrofen.video.module.common.project.LayerEntity
import com.belrofen.video.module.common.project.ProjectConfigEntity
import com.belrofen.video.module.common.project.ResourceEntity
import com.belrofen.video.module.common.project.isImage
import com.belrofen.video.module.edit.databinding.ActivitySimpleEditBinding
import com.belrofen.video.module.edit.ui.edit.ExportHelper
import com.belrofen.video.module.edit.ui.edit.ExportParams
import com.belrofen.video.module.edit.ui.edit.ProjectViewModel
import com.belrofen.video.module.edit.ui.export.ExportingActivity
import com.belrofen.video.module.edit.ui.simple.VoiceFragment
import com.belrofen.video.module.edit.ui.simple.selector.TalkingPhotoSelectorDialog
import com.belrofen.video.module.edit.ui.talking_photo.vm.TalkingPhotoManager
import com.belrofen.video.module.edit.vm.UploadViewModel
import com.belrofen.video.module.edit.weight.preview.Operate
import com.belrofen.video.module.res.R
import com.xiaocydx.sample.invokeOnException
import com.xiaocydx.sample.launchSafely
import kotlinx.coroutines.flow.combine

/** The simple (talking photo) editor: the current scene on the preview board, the script editor and the voice list below it; saves on close and makes the video. */
@Route(path = "/module_edit/simple_edit")
class SimpleEditActivity : BaseActivity() {
    private val binding by ViewBindingProvider(ActivitySimpleEditBinding::class.java).also { setViewProvider(it) }
    private val viewModel by viewModels<ProjectViewModel>()
    private val payViewModel by viewModels<PayViewModel>()
    private val uploadViewModel by viewModels<UploadViewModel>()

    override fun initView() {
        val project = intent.getSerializableExtra("ARG_PROJECT") as? ProjectConfigEntity
        viewModel.bindProject(project, null, -1L, intent.getStringExtra("ARG_FROM"))
        // The activity finishes in invokeOnCompletion, so it closes once the upload and save end,
        // whether they succeed or fail.
        binding.ivClose.setOnClickListener { lifecycleScope.launchSafely { viewModel.toUploadCloudUp(); viewModel.saveNow() }.invokeOnCompletion { finish() } }
        // Tapping the photo's replace overlay picks another talking photo (the user's own or a recommended one).
        binding.previewer.onShadowReplaceTap = {
            TalkingPhotoSelectorDialog.show(supportFragmentManager, ::replacePhoto) { pick ->
                val layer = viewModel.sceneFlow.value?.layers?.firstOrNull { it.type == LayerEntity.LayerTypeEnum.IMAGE.value } ?: return@show
                // Type 1 is the user's own photo, kept by its drive file id. Any other type is a
                // recommended photo, kept by its numeric id as resourceId.
                layer.resource = if (pick.type == 1) ResourceEntity(fileId = pick.fileId) else ResourceEntity(resourceId = pick.id.toString())
                // The picture shown: the drive file of the user's photo, or the recommended one's picture.
                layer.media?.imageUrl = if (pick.type == 1) pick.fileId else TalkingPhotoManager.dataList.firstOrNull { it.id?.toLong() == pick.id }?.thumbnail_url
                // When the recommended id is not in TalkingPhotoManager.dataList, imageUrl has
                // just been set to null.
                binding.previewer.update(layer)
                viewModel.saveProjectSafe()
            }
        }
        // A tap on the photo itself opens its replace too.
        binding.previewer.onOperateListener = { v, op ->
            if ((op == Operate.SELECT || op == Operate.CLICK) && binding.previewer.getLayer(v)?.isImage() == true) binding.previewer.onShadowReplaceTap(v)
        }
        binding.tvGenerate.setOnClickListener {
            val export = ExportHelper(lifecycleScope, payViewModel, viewModel, activity = this)
            lifecycleScope.launchSafely {
                if (viewModel.projectNode == null) viewModel.toUploadCloudUp() // a new project is saved to the server first
                viewModel.saveNow()
                // If there is still no project node after the upload, the tap does nothing.
                val node = viewModel.projectNode ?: return@launchSafely
                val project = viewModel.projectFlow.value ?: return@launchSafely
                // On success, the exporting screen starts with the task id and the node id, and
                // this editor finishes.
                export.export(
                    ExportParams(node, title = viewModel.getTitle(), project = project, projectDuration = viewModel.projectDuration,
                        isCheckedText = false, successExport = { ExportingActivity.start(this@SimpleEditActivity, it.taskId, node.id); finish() },
                        exportStartTime = System.currentTimeMillis())
                )
            }.invokeOnException { if (CloudException.isSpaceNotEnouch(it)) export.showSpaceNoEnough() } // the drive refused the save
        }
        // Fragments are added only when the container is empty, so fragments restored after
        // recreation are reused and not added a second time.
        if (supportFragmentManager.findFragmentById(binding.bottomContainer.id) == null) {
            supportFragmentManager.beginTransaction()
                .add(binding.bottomContainer.id, VoiceFragment.newInstance(CategoryTreeModel.SLUG_LOCAL_VIDEO_VOICE))
                .add(binding.contentContainer.id, SimpleEditContentFragment()).commit()
        }
    }

    /** A new local picture becomes the photo: uploaded into the project's folder (UploadViewModel.replaceLayer), shown and saved. */
    private fun replacePhoto(path: String) {
        // A picked path is ignored unless there is a current scene with an image layer.
        val scene = viewModel.sceneFlow.value ?: return
        val layer = scene.layers.firstOrNull { it.isImage() } ?: return
        lifecycleScope.launchSafely {
            // The loader is hidden in invokeOnCompletion, so it closes on success, failure or
            // cancellation alike.
            showLoading(getString(R.string.uploading))
            uploadViewModel.replaceLayer(scene, layer, path, viewModel.getResourcePath(), layer.resource?.fileId)
            binding.previewer.update(layer)
            viewModel.saveProjectSafe()
        }.invokeOnCompletion { hideLoading() }
    }

    override fun initObserve() {
        lifecycleScope.launchSafely {
            // combine emits whenever either flow changes. The board is set only when both the
            // project and the scene are non-null.
            viewModel.projectFlow.combine(viewModel.sceneFlow) { p, s -> p to s }.collect { (p, s) ->
                if (p != null && s != null) binding.previewer.setScene(p, s)
            }
        }
    }
}
