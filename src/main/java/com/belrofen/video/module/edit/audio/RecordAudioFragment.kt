/*
 * Records a voice-over for the current scene and turns it into that scene's text and user voice.
 * The record button toggles recording, asking for the microphone permission first when needed; the
 * revert button drops recorded audio through the recorder and shows the remaining length.
 * Synthesis stops recording, writes all samples to a temporary WAV file and gets subtitle lines
 * for it through STTRepository. It then stores the joined text and an SRT built from the lines in
 * the scene, saves the project and removes this fragment. The shared recording flag is what keeps
 * the recorder's progress callback going.
 */
package com.belrofen.video.module.edit.audio

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.belrofen.video.module.common.base.BaseFragment
import com.belrofen.video.module.common.base.view.ViewBindingProvider
import com.belrofen.video.module.common.entity.STTResultEntity
import com.belrofen.video.module.common.file.AppFileProvider
import com.belrofen.video.module.common.file.FolderName
import com.belrofen.video.module.common.project.ResourceEntity
import com.belrofen.video.module.common.project.UserVoiceEntity
import com.belrofen.video.module.common.project.isVertical
import com.belrofen.video.module.edit.databinding.FragmentRecordAudioBinding
import com.belrofen.video.module.edit.di.sst.STTRepository
import com.belrofen.video.module.edit.ui.edit.ProjectViewModel
import com.belrofen.video.module.edit.ui.text.setText
import com.ws.libs.utils.runOnMainThread
import com.xiaocydx.sample.launchSafely
import java.io.File
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Records the current scene's voice-over; done uploads the takes and makes the scene's script from their speech. */
class RecordAudioFragment : BaseFragment() {
    companion object {
        /**
         * 600000 ms, ten minutes, passed to startRecord.
         */
        private const val MAX_DURATION = 10 * 60 * 1000
    }

    private val binding by ViewBindingProvider(FragmentRecordAudioBinding::class.java).also { setViewProvider(it) }
    private val projectViewModel by activityViewModels<ProjectViewModel>()
    private val recorder = AudioRecorder()
    private var recording = false
    /**
     * Only a granted request starts recording; a denial leaves the screen as it is.
     */
    private val permission = registerForActivityResult(ActivityResultContracts.RequestPermission()) { if (it) startRecord() }
    /**
     * Uses the scene voice's language, or the device's default locale tag when the scene or its
     * voice gives none.
     */
    private val langCode get() = projectViewModel.sceneFlow.value?.voice?.langCode ?: Locale.getDefault().toLanguageTag()

    override fun initView() {
        super.initView()
        binding.tvLanguage.text = Locale.forLanguageTag(langCode).displayName
        binding.ivClose.setOnClickListener { close() }
        binding.recordButton.setOnClickListener {
            when {
                recording -> stopRecord()
                ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.RECORD_AUDIO) ==
                    PackageManager.PERMISSION_GRANTED -> startRecord()
                else -> permission.launch(Manifest.permission.RECORD_AUDIO)
            }
        }
        // The shown length comes from the remaining samples, e.g. 48000 samples at 16000 Hz give
        // 3000 ms, shown as 00:03; the sample rate is held at least 1 so the division never
        // divides by zero.
        binding.ivRevoke.setOnClickListener { recorder.revert(); showTime((recorder.numSamples * 1000L / recorder.sampleRate.coerceAtLeast(1)).toInt()) }
        binding.ivSynthesis.setOnClickListener { synthesize() }
    }

    @SuppressLint("MissingPermission")
    private fun startRecord() {
        recording = true
        recorder.startRecord(500, MAX_DURATION, object : AudioRecorder.OnRecordCallback {
            override fun onRecordProgress(recordTime: Int, range: TimeRange): Boolean {
                // The label is set through runOnMainThread, so the view is touched on the main
                // thread whichever thread reports progress.
                runOnMainThread { showTime(recordTime) }
                // Returning the flag lets stopRecord or onDestroy end recording just by clearing
                // it.
                return recording
            }

            override fun onRecordFinished(recorder: AudioRecorder) { recording = false }
            override fun onRecordDiscard(range: TimeRange) { recording = false }
        })
    }

    /** The recording thread ends at its next progress report. */
    private fun stopRecord() {
        recording = false
        recorder.stopRecord()
    }

    private fun showTime(ms: Int) {
        // Minutes are not wrapped at 60, e.g. 75000 ms shows 01:15.
        binding.tvRecordTime.text = String.format(Locale.US, "%02d:%02d", ms / 60000, ms / 1000 % 60)
    }

    private fun synthesize() {
        if (recording) stopRecord()
        val scene = projectViewModel.sceneFlow.value ?: return
        // Nothing is sent when no samples were recorded.
        if (recorder.numSamples == 0) return
        lifecycleScope.launchSafely {
            val wav = File(AppFileProvider.get(FolderName.Temp), "record_${System.currentTimeMillis()}.wav")
            // Writes from 0 s to the full length, e.g. 32000 samples at 16000 Hz is 2.0 s, on the
            // IO dispatcher.
            withContext(Dispatchers.IO) { recorder.writeWAVFile(wav, 0f, recorder.numSamples.toFloat() / recorder.sampleRate) }
            val repository = STTRepository()
            // Uploaded, then recognised from the drive file that the voice keeps.
            val srt = repository.getSrt(wav.path, langCode, STTRepository.Source.Record) { projectViewModel.getResourcePath() }
            // Lines are joined with no separator; a project whose orientation is unknown is
            // treated as vertical.
            scene.setText(srt.list.orEmpty().joinToString("") { it.text }, projectViewModel.projectFlow.value?.isVertical() ?: true, true)
            scene.userVoice = UserVoiceEntity(ResourceEntity(fileId = srt.file_link), toSrt(srt))
            // The scene is set back before saving, so the save includes the new text and voice.
            projectViewModel.setScene(scene)
            projectViewModel.saveProjectSafe()
            close()
        }
    }

    /** The recognised lines as SubRip text. */
    private fun toSrt(result: STTResultEntity): String {
        // Hours, minutes, seconds and milliseconds, e.g. 3723004 ms formats as 01:02:03,004.
        fun time(ms: Long) = String.format(Locale.US, "%02d:%02d:%02d,%03d", ms / 3600000, ms / 60000 % 60, ms / 1000 % 60, ms % 1000)
        // Each cue is numbered from 1 with its begin and end times, and cues are separated by a
        // blank line.
        return result.list.orEmpty().mapIndexed { i, line -> "${i + 1}\n${time(line.begin)} --> ${time(line.end)}\n${line.text}\n" }
            .joinToString("\n")
    }

    private fun close() {
        parentFragmentManager.beginTransaction().remove(this).commit()
    }

    override fun onDestroy() {
        // Clearing the flag first makes any further progress report end recording before the
        // recorder is released.
        recording = false
        recorder.release()
        super.onDestroy()
    }
}
