/*
 * Plays one video material in a looping player with play/pause, a seek bar, a mute toggle and a
 * crop action, and reports changes to the host activity as results. initView reads the Material
 * from the arguments, sets the mute box from it, then calls initPlayer and initCrop. initPlayer
 * wires the player and calls play, which loads the file from "ARG_PATH" or downloads it from the
 * material's url, then starts playback. playerCallback mirrors player state into the views, and
 * isSeek stops progress updates from fighting the user's drag. Both the mute toggle and a
 * non-empty crop result set RESULT_OK with the entry, but only the crop finishes the activity.
 */
package com.belrofen.video.module.edit.ui.material

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.SeekBar
import androidx.lifecycle.lifecycleScope
import com.sensorsdata.analytics.android.sdk.util.TimeUtils
import com.belrofen.video.module.common.base.BaseFragment
import com.belrofen.video.module.common.base.view.ViewBindingProvider
import com.belrofen.video.module.common.driver.CloudHelper
import com.belrofen.video.module.common.extensions.showToast
import com.belrofen.video.module.common.file.AppFileProvider
import com.belrofen.video.module.common.file.FolderName
import com.belrofen.video.module.common.player.PlayerException
import com.belrofen.video.module.common.player.SimpleListener
import com.belrofen.video.module.common.player.bind
import com.belrofen.video.module.common.services.OnCropResultListener
import com.belrofen.video.module.common.services.cropService
import com.belrofen.video.module.edit.databinding.FragmentVodoePreviewBinding
import com.belrofen.video.module.res.R
import com.xiaocydx.sample.launchSafely
import kotlinx.coroutines.CancellationException

class VideoPreviewFragment : BaseFragment() {

    private val provider = ViewBindingProvider(FragmentVodoePreviewBinding::class.java)
    private val binding: FragmentVodoePreviewBinding by provider

    var material: Material? = null
    private var filePath: String = ""
    /**
     * This is true between the start and the stop of a seek-bar drag.
     */
    private var isSeek = false

    init {
        setViewProvider(provider)
    }

    /**
     * The player pushes its state through these callbacks, and each one only updates views.
     */
    private val playerCallback = object : SimpleListener() {
        override fun onProgressChange(current: Long, duration: Long) {
            // The percentage is computed in Long with the multiply first, so current 30000 of
            // duration 120000 gives 3000000 / 120000 = 25; a zero or negative duration gives 0
            // instead of dividing by zero.
            val progress = if (duration <= 0) {
                0
            } else {
                (100 * current / duration).toInt()
            }
            // While the user drags, the bar is left alone, but the time labels below keep
            // updating.
            if (!isSeek) binding.progress.progress = progress
            binding.tvCurrent.text = TimeUtils.formatTime(current, "mm:ss")
            binding.tvDuration.text = TimeUtils.formatTime(duration, "mm:ss")
        }

        override fun onPlayerError(error: PlayerException) {
            binding.ivPlay.isSelected = false
            binding.lvLoading.visibility = View.GONE

        }

        override fun onVolumeChanged(volume: Float) {
            super.onVolumeChanged(volume)
            // A volume of zero checks the mute box, and that checked change also runs setMute
            // through the listener set in initView.
            binding.tvVolume.isChecked = volume == 0f
        }

        override fun onBuffering() {
            super.onBuffering()
            // The loading view is shown here and hidden again by onPlay, onStop or onPlayerError.
            binding.lvLoading.visibility = View.VISIBLE
        }

        override fun onPlay() {
            super.onPlay()
            binding.lvLoading.visibility = View.GONE
            binding.ivPlay.isSelected = true

        }

        override fun onPause() {
            super.onPause()
            binding.ivPlay.isSelected = false
        }

        override fun onStop() {
            super.onStop()
            binding.ivPlay.isSelected = false
            binding.lvLoading.visibility = View.GONE
        }

        override fun onPrepared() {
            super.onPrepared()

        }
    }

    private fun initCrop() {
        binding.tvCrop.setOnClickListener {
            // The millisecond timestamp keeps output names distinct across taps within the temp
            // folder.
            val outFile =
                AppFileProvider.get(FolderName.Temp) + "/out_" + System.currentTimeMillis() + ".mp4"
            // When cropService() returns null, the tap does nothing.
            cropService()?.crop(
                activity = requireActivity(),
                input = filePath,
                output = outFile,
                isVideo = true,
                listener = object : OnCropResultListener {
                    override fun onResult(outPath: String) {
                        // An empty output path is treated as no result, and the preview stays
                        // open.
                        if (outPath.isEmpty()) return
                        val intent = Intent()
                            .putExtra(MediaPreviewActivity.ARG_CROP_PATH, outPath)
                            .putExtra("ARG_ENTRY", material)
                        requireActivity().setResult(Activity.RESULT_OK, intent)
                        requireActivity().finish()
                    }
                }
            )
        }
    }

    private fun initPlayer() {
        binding.player.bind(this)
        // This depends on initView having already set tvVolume from the material before calling
        // initPlayer.
        binding.player.setDeviceMute(binding.tvVolume.isChecked)
        binding.player.setLooping(true)
        binding.player.setPlayListener(playerCallback)
        binding.player.setOnClickListener {
            if (binding.player.isPlaying) {
                binding.player.pause()
            } else {
                binding.player.play()
            }
        }
        // Playback starts before the seek listener is attached, and progress updates are shown
        // from the first callback.
        play()
        binding.progress.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar?,
                progress: Int,
                fromUser: Boolean
            ) = Unit

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                isSeek = true
            }

            override fun onStopTrackingTouch(seek: SeekBar?) {
                seek?.let {
                    // For example, progress 40 with duration 90000 seeks to 40 / 100 * 90000 =
                    // 36000, with the fraction computed in Double before truncating to Long.
                    val time = it.progress * 1.0 / 100 * binding.player.duration
                    binding.player.seekTo(time.toLong())
                    isSeek = false
                }
            }
        })
    }

    private fun play() {
        // Loading stays visible until the completion handler below hides it, whatever the outcome.
        binding.lvLoading.visibility = View.VISIBLE
        lifecycleScope.launchSafely(block = {
            var path = arguments?.getString("ARG_PATH")
            if (path.isNullOrEmpty())
                path = CloudHelper.download(material?.url ?: "", useCache = false).filePath
            filePath = path
            binding.player.setUrl(filePath)
            binding.player.prepare()
            binding.player.play()
            binding.tvCrop.visibility = View.VISIBLE
            binding.tvVolume.visibility = View.VISIBLE
            binding.ivPlay.visibility = View.VISIBLE

        }).invokeOnCompletion {
            // Runs on success, failure or cancellation; cancellation leaves the views untouched,
            // and any other non-null cause shows the play error.
            if (it is CancellationException) return@invokeOnCompletion
            if (it != null) {
                showToast(R.string.play_error)
            }
            // After success or a non-cancel failure, the controls are revealed and loading is
            // hidden.
            binding.groupControl.visibility = View.VISIBLE
            binding.lvLoading.visibility = View.GONE
            binding.ivPlay.visibility = View.VISIBLE
        }

    }

    private fun setMute(isMute: Boolean) {
        // The material's volume field holds the mute flag, matching how initView reads it into the
        // checkbox.
        material?.volume = isMute
        binding.player.setDeviceMute(isMute)
        // Each toggle replaces the pending result, and a later delete or crop result replaces it
        // in turn.
        requireActivity().setResult(
            Activity.RESULT_OK,
            Intent().putExtra("ARG_ENTRY", this.material)
        )
    }

    override fun initView() {
        super.initView()
        arguments?.let {
            // Without an entry, initView returns early and the player, crop and mute wiring are
            // all skipped.
            val material = it.getParcelable<Material>("ARG_ENTRY") ?: return
            this.material = material
            binding.progress.progress = 0
            // Crop and volume stay invisible until play's block makes them visible once the file
            // is set.
            binding.tvCrop.visibility = View.INVISIBLE
            binding.tvVolume.visibility = View.INVISIBLE
            binding.tvVolume.isChecked = this.material!!.volume
            binding.tvVolume.setOnCheckedChangeListener { _, isChecked ->
                setMute(isChecked)
            }
            // initPlayer runs first so that the checkbox's mute state and the player callbacks are
            // in place before play starts.
            initPlayer()
            initCrop()
        }
    }

}
