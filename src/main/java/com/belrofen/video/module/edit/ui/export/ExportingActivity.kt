/*
 * Polls the video-detail endpoint once a second for the video id from the intent. A done status
 * shows full progress and opens ExportSuccessActivity with the video file id and project id. A
 * failure status shows a toast. Both outcomes finish the screen, and any other status keeps the
 * loop polling.
 */
package com.belrofen.video.module.edit.ui.export

import android.content.Context
import android.content.Intent
import androidx.lifecycle.lifecycleScope
import com.belrofen.video.module.common.base.BaseActivity
import com.belrofen.video.module.common.base.view.ViewBindingProvider
import com.belrofen.video.module.common.creative.CreativeApi
import com.belrofen.video.module.common.creative.VideoListNode
import com.belrofen.video.module.common.extensions.showToast
import com.belrofen.video.module.common.http.RetrofitClient
import com.belrofen.video.module.edit.databinding.ActivityExportingBinding
import com.belrofen.video.module.res.R
import com.xiaocydx.sample.launchSafely
import kotlinx.coroutines.delay

/**
 * The video is being made: polls the video task every second until the server reports it done
 * (then opens [ExportSuccessActivity] with its file) or failed.
 */
class ExportingActivity : BaseActivity() {
    companion object {
        private const val ARG_VIDEO_ID = "video_id"
        private const val ARG_PROJECT_ID = "id"

        /**
         * videoId is the task that gets polled, and projectId is passed on to the success screen.
         */
        fun start(context: Context, videoId: Long, projectId: Long) {
            context.startActivity(
                Intent(context, ExportingActivity::class.java)
                    .putExtra(ARG_VIDEO_ID, videoId).putExtra(ARG_PROJECT_ID, projectId)
            )
        }
    }

    private val binding by ViewBindingProvider(ActivityExportingBinding::class.java).also { setViewProvider(it) }
    private val api by lazy { RetrofitClient.create(CreativeApi::class.java) }

    override fun initView() {
        // Falls back to -1 when the extra is missing.
        val videoId = intent.getLongExtra(ARG_VIDEO_ID, -1L)
        binding.ivBack.setOnClickListener { finish() }
        binding.flHome.setOnClickListener { finish() }
        // Runs in the lifecycle scope, so the loop ends when the activity is destroyed, including
        // after back or home finishes it.
        lifecycleScope.launchSafely {
            while (true) {
                val video = api.videoDetail(videoId)
                when (video.status) {
                    VideoListNode.GENERATE_DONE -> {
                        binding.ivCover.animateToProgress(100)
                        // The project id is the intent extra when present, else the video's
                        // project_id, else 0.
                        startActivity(
                            Intent(this@ExportingActivity, ExportSuccessActivity::class.java)
                                .putExtra("file_id", video.video_file_id.orEmpty())
                                .putExtra("id", intent.getLongExtra(ARG_PROJECT_ID, video.project_id ?: 0L))
                        )
                        finish()
                        return@launchSafely
                    }
                    VideoListNode.GENERATE_FAILURE -> {
                        showToast(R.string.project_video_generate_failure)
                        finish()
                        return@launchSafely
                    }
                }
                delay(1000)
            }
        }
    }
}
