/*
 * Plays a single video from a URL and title passed in through an ARouter route. Button taps, taps
 * on the video and onResume all go through playVideo, which restarts, resumes or loads the URL
 * depending on the player's position and duration. A play listener switches the centre play icon,
 * the loading view and the bottom play/pause pair, and keeps the seek bar and time labels current.
 * The seek bar listener and the progress callback share the isSeek flag, so progress updates do
 * not move the bar while the user is dragging it.
 */
package com.belrofen.video.module.common.player

import android.view.View
import android.widget.SeekBar
import androidx.core.view.isVisible
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.belrofen.video.module.common.base.BaseActivity
import com.belrofen.video.module.common.base.view.ViewBindingProvider
import com.belrofen.video.module.common.databinding.ActivityVideoBinding
import com.belrofen.video.module.common.extensions.argument
import java.text.DecimalFormat

@Route(path = "/module_common/video_activity")
class VideoActivity : BaseActivity() {

    /**
     * True from touch-down to release on the seek bar; while it is true, onProgressChange leaves
     * the bar and time labels alone.
     */
    private var isSeek = false

    private val binding by ViewBindingProvider(ActivityVideoBinding::class.java).also { setViewProvider(it) }

    private val url by argument(key = URL, defaultValue = "")

    private val title by argument(key = TITLE, defaultValue = "")

    /**
     * A duration of zero or less is treated as nothing loaded, so the URL is set, prepared and
     * played. Otherwise a position at or past the end restarts from 0, and any earlier position
     * just resumes.
     */
    private fun playVideo() {
        url ?: return

        if (binding.player.currentPosition >= binding.player.duration && binding.player.duration > 0) {
            // Playback finished: restart from the beginning
            binding.player.seekTo(0)
            binding.player.play()
        } else if (binding.player.duration > 0 && binding.player.currentPosition < binding.player.duration) {
            binding.player.play()
        } else {
            binding.player.setUrl(url!!)
            binding.player.prepare()
            binding.player.play()
        }
    }

    override fun initView() {
        super.initView()
        binding.tvTitle.text = title
        binding.backBtn.setOnClickListener {
            finish()
        }
        binding.ivPlay.setOnClickListener {
            playVideo()
        }
        binding.ivBottomPlay.setOnClickListener {
            playVideo()
        }
        binding.ivBottomPause.setOnClickListener {
            binding.player.pause()
        }
        // Registering a listener makes the bottom bar clickable, so taps on it are handled here
        // and do nothing.
        binding.vBottom.setOnClickListener { }
        // A tap on the video starts playback when the centre icon is showing and pauses when
        // playing. While buffering, the icon is hidden, so a tap that does not find the player
        // playing does nothing.
        binding.player.setOnClickListener {
            if (binding.ivPlay.isVisible) {
                playVideo()
            } else if (binding.player.isPlaying) {
                binding.player.pause()
            }
        }
        binding.player.setPlayListener(object : IPlayListener {
            override fun onPrepared() {
            }

            // The bottom buttons use INVISIBLE rather than GONE, so each keeps its layout space
            // while the other is shown.
            override fun onPlay() {
                binding.lv.isVisible = false
                binding.ivPlay.isVisible = false
                binding.ivBottomPause.visibility = View.VISIBLE
                binding.ivBottomPlay.visibility = View.INVISIBLE
            }

            override fun onPause() {
                binding.lv.isVisible = false
                binding.ivPlay.isVisible = true
                binding.ivBottomPause.visibility = View.INVISIBLE
                binding.ivBottomPlay.visibility = View.VISIBLE
            }

            override fun onStop() {
                binding.lv.isVisible = false
                binding.ivPlay.isVisible = true
                binding.ivBottomPause.visibility = View.INVISIBLE
                binding.ivBottomPlay.visibility = View.VISIBLE
            }

            // Only the centre icon and the loader change here; the bottom play/pause pair keeps
            // its last state.
            override fun onBuffering() {
                binding.ivPlay.isVisible = false
                binding.lv.isVisible = true
            }

            override fun onPlayerError(error: PlayerException) {

            }

            override fun onProgressChange(current: Long, duration: Long) {
                if (!isSeek) {
                    // Progress is a percentage of duration: 30000 ms of 120000 ms gives 25.
                    binding.seekBar.progress = (current * 1.0 / duration * 100).toInt()
                    val df = DecimalFormat("00")
                    // 125400 ms gives 125 whole seconds, 125 % 60 = 5, and 2 whole minutes, shown
                    // as "02:05".
                    val s = df.format((current / 1000 % 60))
                    val m = df.format((current / 1000 / 60))
                    binding.tvCurrent.text = "$m:$s"
                    // Minutes are not wrapped into hours, so a 75-minute duration shows as
                    // "75:00".
                    val ds = df.format((duration / 1000 % 60))
                    val dm = df.format((duration / 1000 / 60))
                    binding.tvDuration.text = "$dm:$ds"
                }
            }

            override fun onVolumeChanged(volume: Float) {

            }
        })
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {

            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                isSeek = true
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // Maps the 0–100 progress back to milliseconds: progress 25 on a 120000 ms video
                // seeks to 30000.
                binding.player.seekTo((binding.seekBar.progress * 1.0 / 100 * binding.player.duration).toLong())
                isSeek = false
            }

        })
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.player.release()
    }

    override fun onPause() {
        super.onPause()
        binding.player.pause()
    }

    /**
     * Together with onPause, this resumes playback each time the screen returns to the foreground,
     * and starts it on first show.
     */
    override fun onResume() {
        super.onResume()
        playVideo()
    }

    /**
     * When the activity is finishing, the player is stopped and released here, before onDestroy
     * releases it again.
     */
    override fun onStop() {
        super.onStop()
        if (isFinishing) {
            binding.player.stop()
            binding.player.release()
        }
    }

    companion object {

        const val URL = "url"
        const val TITLE = "title"

        fun create(title: String, url: String) {
            ARouter.getInstance().build("/module_common/video_activity")
                .withString(URL, url)
                .withString(TITLE, title)
                .navigation()
        }
    }
}
