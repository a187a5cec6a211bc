/*
 * Drives one video preview item in a scrolling list: it shows the item's title and description,
 * plays its preview clip and lets the user seek through it. bindUI must run before play, because
 * play reads the ResourceNode that bindUI stores. The player listener switches the loading,
 * play-button and mask views and feeds the seek bar. The seek bar listener pauses playback while
 * the user drags and resumes it on release. The shared isSeek flag stops playback progress from
 * moving the thumb during a drag, and the duration helper is started on play and stopped on pause
 * or stop.
 */
package com.belrofen.video.module.home.adapter

import android.annotation.SuppressLint
import android.view.View
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.belrofen.video.module.common.adapter.BaseVideoPlayViewHolder
import com.belrofen.video.module.common.extensions.showToast
import com.belrofen.video.module.common.omp.ResourceNode
import com.belrofen.video.module.common.player.IPlayListener
import com.belrofen.video.module.common.player.PlayerException
import com.belrofen.video.module.common.utils.VideoPlayDurationHelper
import com.belrofen.video.module.home.databinding.AvatarVideoPreviewItemBinding
import com.belrofen.video.module.res.R
import com.ws.libs.utils.ClickUtils
import java.text.SimpleDateFormat
import java.util.TimeZone

class AvatarVideoPreviewItemHolder(
    private val binding: AvatarVideoPreviewItemBinding, private val onCreateBtnClick: (Int) -> Unit
) : BaseVideoPlayViewHolder(binding.root, binding.player) {

    /**
     * Stays null until bindUI runs, so play does nothing before the first bind.
     */
    private var resourceNode: ResourceNode? = null

    /**
     * Returns early with no URL or when already playing. A source the player has already loaded,
     * shown by a positive duration, is resumed rather than reloaded. At the end of the clip, such
     * as position 10000 of duration 10000, it rewinds to 0 first. Otherwise it sets the URL,
     * prepares and starts.
     */
    override fun play() {
        val url = resourceNode?.preview_url ?: ""
        if (url.isEmpty()) return
        if (binding.player.isPlaying) return
        if (binding.player.duration > 0) {
            if (binding.player.currentPosition >= binding.player.duration) {
                binding.player.seekTo(0)
            }
            binding.player.play()
            return
        }
        binding.player.setUrl(url)
        binding.player.prepare()
        binding.player.play()
    }

    /**
     * True only between onStartTrackingTouch and onStopTrackingTouch. onProgressChange skips thumb
     * updates while it is set, so the drag position is not overwritten.
     */
    var isSeek = false

    @SuppressLint("SimpleDateFormat")
    private fun transMMtoNormal(mmTime: Long): String {
        val formatter: SimpleDateFormat =
            if (mmTime >= 60 * 60 * 1000) {
                SimpleDateFormat("HH:mm:ss")
            } else {
                SimpleDateFormat("mm:ss")
            }
        formatter.timeZone = TimeZone.getTimeZone("UTC")
        return formatter.format(mmTime)
    }

    /**
     * Listeners are set again on every bind, so a reused holder works on the new ResourceNode.
     * Each closure keeps the res, title and description of this bind.
     */
    fun bindUI(res: ResourceNode, playDurationHelper: VideoPlayDurationHelper) {
        resourceNode = res
        val title = res.title ?: ""
        val description = res.description ?: ""
        binding.tvTempleteDesc.visibility = if (description.isNotEmpty()) View.VISIBLE else View.GONE
        binding.tvTempleteDesc.text = description
        binding.tvTitle.visibility = if (title.isNotEmpty()) View.VISIBLE else View.GONE
        binding.tvTitle.text = title
        // With looping on, the clip restarts by itself, so onStop is not expected at its natural
        // end.
        binding.player.setLooping(true)
        binding.player.setPlayListener(object : IPlayListener {
            override fun onBuffering() {
                binding.lvLoading.visibility = View.VISIBLE
                binding.ivPlay.visibility = View.GONE
                binding.videoMask.visibility = View.GONE
                binding.sbProgress.isEnabled = true
            }

            override fun onPause() {
                playDurationHelper.stopDuration()
                binding.lvLoading.visibility = View.GONE
                binding.ivPlay.visibility = View.VISIBLE
                binding.videoMask.visibility = View.VISIBLE
                binding.sbProgress.isEnabled = true
            }

            override fun onPlay() {
                playDurationHelper.startDuration()
                binding.lvLoading.visibility = View.GONE
                binding.ivPlay.visibility = View.GONE
                binding.videoMask.visibility = View.GONE
                binding.sbProgress.isEnabled = true
            }

            override fun onPlayerError(error: PlayerException) {
                // Shows the play button again so a tap on it can retry through play.
                showToast(R.string.project_video_load_failure)
                binding.lvLoading.visibility = View.GONE
                binding.ivPlay.visibility = View.VISIBLE
                binding.videoMask.visibility = View.VISIBLE
            }

            override fun onPrepared() {

                // The seek bar range is in milliseconds, so progress values can go straight to
                // seekTo and transMMtoNormal.
                binding.sbProgress.max = binding.player.duration.toInt()
            }

            override fun onProgressChange(current: Long, duration: Long) {
                // Ignores playback progress while the user is dragging.
                if (isSeek) return
                binding.sbProgress.progress = current.toInt()
            }

            override fun onStop() {
                playDurationHelper.stopDuration()
                binding.lvLoading.visibility = View.GONE
                binding.ivPlay.visibility = View.VISIBLE
                binding.videoMask.visibility = View.VISIBLE
                binding.sbProgress.isEnabled = true
            }

            override fun onVolumeChanged(volume: Float) {

            }
        })

        binding.ivPlay.setOnClickListener {
            if (ClickUtils.isFastClick()) return@setOnClickListener
            play()
        }
        binding.llCreateVideo.setOnClickListener {
            if (ClickUtils.isFastClick()) return@setOnClickListener
            // A missing id is passed to the callback as 0.
            onCreateBtnClick(res.id ?: 0)
        }
        binding.player.setOnClickListener {
            if (ClickUtils.isFastClick()) return@setOnClickListener
            // Taps are ignored while the loading view is shown, so play and pause are not toggled
            // during buffering.
            if (binding.lvLoading.visibility == View.VISIBLE) return@setOnClickListener
            if (binding.player.isPlaying) {
                pause()
            } else {
                play()
            }
        }
        binding.sbProgress.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // The labels follow the thumb only for user drags inside a seek.
                if (isSeek) {
                    if (fromUser) {
                        binding.tvPlayedProgress.text = transMMtoNormal(seekBar.progress.toLong())
                        binding.tvTotalProgress.text = transMMtoNormal(binding.player.duration)
                    }
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                binding.tvPlayedProgress.text = transMMtoNormal(binding.player.currentPosition)
                binding.tvTotalProgress.text = transMMtoNormal(binding.player.duration)
                binding.sbProgress.progressDrawable = ContextCompat.getDrawable(
                    itemView.context, com.belrofen.video.module.common.R.drawable.shape_seekbar_drag
                )
                binding.llAvatarTip.visibility = View.GONE
                binding.tvTitle.visibility = View.GONE
                binding.tvTempleteDesc.visibility = View.GONE
                // Set before pausing, so progress callbacks already stop moving the thumb. The
                // progress labels appear in place of the title, description and tip.
                isSeek = true
                binding.llProgress.visibility = if (isSeek) View.VISIBLE else View.GONE
                binding.player.pause()
            }

            @SensorsDataInstrumented
            override fun onStopTrackingTouch(seek: SeekBar?) {

                // Seeks to the released thumb position in milliseconds, then resumes playback.
                binding.player.seekTo(binding.sbProgress.progress.toLong())
                binding.player.play()
                binding.tvPlayedProgress.text = transMMtoNormal(binding.player.currentPosition)
                binding.tvTotalProgress.text = transMMtoNormal(binding.player.duration)

                binding.sbProgress.progressDrawable = ContextCompat.getDrawable(
                    itemView.context, com.belrofen.video.module.common.R.drawable.shape_seekbar_normal
                )
                binding.llAvatarTip.visibility = View.VISIBLE
                // Applies the same visibility rule as bindUI, using the title and description kept
                // from that bind.
                binding.tvTitle.visibility = if (title.isNotEmpty()) View.VISIBLE else View.GONE
                binding.tvTempleteDesc.visibility =
                    if (description.isNotEmpty()) View.VISIBLE else View.GONE
                isSeek = false
                binding.llProgress.visibility = if (!isSeek) View.GONE else View.VISIBLE
                // Reports the seek bar release to the analytics tracker as a view click.
                SensorsDataAutoTrackHelper.trackViewOnClick(seek)
            }

        })
    }
}
