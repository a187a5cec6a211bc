package com.belrofen.video.module.edit.ui.preview

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import com.belrofen.video.module.common.base.BaseActivity
import com.belrofen.video.module.common.base.view.ViewBindingProvider
import com.belrofen.video.module.common.project.ProjectConfigEntity
import com.belrofen.video.module.edit.databinding.ActivityEditPreviewNleBinding
import com.belrofen.video.module.edit.databinding.ActivityNlePreviewBinding
import com.belrofen.video.module.edit.di.ProjectTacker
import com.belrofen.video.module.edit.ex.ttsDurationMs
import com.belrofen.video.module.edit.ui.preview.vm.EditPreviewViewModel
import com.belrofen.video.module.edit.ui.preview.vm.SceneTTS
import com.belrofen.video.module.edit.ui.scenes.ScenesCoverDrawer
import com.cydalin.mid.base.TimeRange
import playback.PlaybackEngine

/**
 * The editor's video preview: the scenes are spoken (EditPreviewViewModel), each scene's picture and speech are laid
 * on the local timeline (AppConfig) and played (PlaybackController); export hands back to the editor, which makes the
 * video.
 */
class EditPreviewNleActivity : BaseActivity() {
    companion object {
        private const val ARG_PROJECT = "ARG_PROJECT"
        /**
         * Frames per second of the timeline; milliseconds become frames as ms * FPS / 1000.
         */
        private const val FPS = 30

        /** Opens the preview of [project]; [launcher] gets RESULT_OK when the user exports. */
        fun start(activity: Activity, launcher: ActivityResultLauncher<Intent>, project: ProjectConfigEntity) =
            launcher.launch(Intent(activity, EditPreviewNleActivity::class.java).putExtra(ARG_PROJECT, project))
    }

    private val binding by ViewBindingProvider(ActivityEditPreviewNleBinding::class.java).also { setViewProvider(it) }
    private val viewModel by viewModels<EditPreviewViewModel>()
    /**
     * A shared instance. The surface and listener are attached in initView and playback is stopped
     * in onDestroy.
     */
    private val player = PlaybackController.getInstance()
    /**
     * Read lazily from the intent extra; a missing extra makes the cast throw.
     */
    private val project by lazy { intent.getSerializableExtra(ARG_PROJECT) as ProjectConfigEntity }
    // Installs the controller's forwarder, which keeps its playing state for the player zone's play/pause.
    private val playbackListener = object : PlaybackEngine.PlaybackListener {
        override fun onStatusChanged(status: Long) = Unit
        override fun onProgress(position: Long, duration: Long) = Unit
        override fun onCurFps(fps: Int) = Unit
        override fun onMotionStatusChanged(clipIndex: Int, e1: Double, e2: Double, s1: Double, s2: Double, degree: Double) = Unit
    }
    /**
     * Whole seconds of all scenes' TTS durations, truncated, e.g. 4500 + 3200 ms gives 7.
     */
    private val editTime get() = (project.scenes.sumOf { it.ttsDurationMs } / 1000).toInt()

    override fun initView() {
        player.setSurface(ActivityNlePreviewBinding.inflate(layoutInflater, binding.flPlayerContainer, true).texturePlayer)
        player.addListener(playbackListener)
        binding.ivClose.setOnClickListener { finish() }
        binding.flPlayerZone.setOnClickListener { if (player.isPlaying) player.pause() else player.resumePlayback() }
        binding.tvExport.setOnClickListener {
            setResult(RESULT_OK)
            finish()
        }
        viewModel.loadingObserver.observer(this)
        // The results of this task come back through ttsResultLiveData, observed in initObserve.
        viewModel.postTTSTask(project, editTime)
    }

    override fun initObserve() {
        viewModel.ttsResultLiveData.observe(this) { scenes ->
            buildTimeline(scenes)
            viewModel.loadingObserver.hideLoading()
            ProjectTacker.trackPreviewDone(project, true, "", "", editTime, 0)
            // The callback is moved to the UI thread, and the finishing check keeps a closed
            // screen from opening the clip.
            AppConfig.getInstance().syncNleWithCallback(true) {
                runOnUiThread {
                    if (isFinishing || isDestroyed) return@runOnUiThread
                    player.openClip(AppConfig.getInstance().root, 0)
                    player.resumePlayback()
                }
            }
        }
    }

    /** One timeline project: each scene's picture on the main track for as long as it speaks, its speech beside it. */
    private fun buildTimeline(scenes: List<SceneTTS>) {
        // A new timeline project is created and made current for each batch of TTS results.
        val manager = NleProjectManager.getInstance()
        val nleProject = manager.createProject("preview", project.width, project.height)
        manager.setCurrentProject(nleProject)
        val config = AppConfig.getInstance()
        config.init2(manager.loadProject(nleProject), project.width, project.height, 1)
        config.setTimelineView(TimelineView(this))
        val drawer = ScenesCoverDrawer(this)
        var position = 0L
        scenes.forEach { tts ->
            val scene = tts.sceneEntity
            // Each source is skipped when it is zero or less: the TTS result first, then the
            // scene's temporary TTS duration, then ttsDurationMs.
            val ms = tts.duration.takeIf { it > 0 } ?: scene.tempTtsDuration.takeIf { it > 0 } ?: scene.ttsDurationMs
            // Never less than one frame, e.g. 2500 ms gives 75 frames, and 20 ms gives 0, which is
            // raised to 1.
            val frames = (ms * FPS / 1000).coerceAtLeast(1)
            // A scene whose picture can't be drawn is skipped without advancing position, so the
            // scenes after it move up.
            val picture = drawer.drawScene(project, scene, true)?.path ?: return@forEach
            config.addClip(config.getClipFactory().createClip(picture, 7).apply {
                // The picture covers frames 0 to frames - 1 and is placed at the scene's start
                // frame.
                trimRange = TimeRange(0, frames - 1)
                this.position = position
            })
            tts.ttsList.forEach { speech ->
                config.addClip(config.getClipFactory().createClip(speech.path, 4).apply {
                    trimRange = TimeRange(0, frames - 1)
                    // Each speech starts at the scene start plus its beginTime in frames, e.g. a
                    // beginTime of 1000 ms adds 30 frames. It is trimmed to the scene's length.
                    this.position = position + speech.beginTime * FPS / 1000
                })
            }
            // position counts frames, so the next scene starts where this one ends.
            position += frames
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the shared controller so it does not keep playing after the screen closes.
        player.stop()
    }
}
