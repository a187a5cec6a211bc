package com.belrofen.video.module.edit.ui.voice

import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.belrofen.video.module.common.base.view.ViewBindingProvider
import com.belrofen.video.module.common.omp.OmpResource
import com.belrofen.video.module.common.widget.dialog.BaseBottomSheetDialog
import com.belrofen.video.module.edit.databinding.FragmentVoiceSettingsBinding

/**
 * The settings of one voice: volume, speech rate and pitch as offsets from the voice's own (the
 * bars' middle is 0); the check mark hands them to [setOnSettingsChanged] and closes the sheet.
 */
class VoiceSettingsBottomFragment : BaseBottomSheetDialog() {
    private val provider = ViewBindingProvider(FragmentVoiceSettingsBinding::class.java)
    private val binding by provider
    private var onSettingsChanged: ((Int, Int, Int) -> Unit)? = null
    private var height = 0

    override val maxHeight: Int get() = height

    init {
        setViewProvider(provider)
    }

    fun setOnSettingsChanged(listener: (volume: Int, speed: Int, pitch: Int) -> Unit) {
        onSettingsChanged = listener
    }

    /** The sheet's height in px; 0 or less leaves the content's own height. */
    fun setHeight(height: Int) {
        this.height = height
    }

    override fun onInitialize() {
        val bars = listOf(binding.sbVolume, binding.sbSpeechRate, binding.sbPitchRate)
        bars.forEach { it.max = 2 * HALF; it.progress = HALF }
        binding.tvTitle.text = OmpResource[requireArguments().getInt(ARG_ID)]?.title
        binding.ivReset.isVisible = requireArguments().getBoolean(ARG_RESET)
        binding.ivReset.setOnClickListener { bars.forEach { it.progress = HALF } }
        binding.ivExitSettings.setOnClickListener { dismiss() }
        binding.ivCheck.setOnClickListener {
            val (volume, speed, pitch) = bars.map { it.progress - HALF }
            onSettingsChanged?.invoke(volume, speed, pitch)
            dismiss()
        }
    }

    companion object {
        private const val ARG_ID = "ARG_ID"
        private const val ARG_RESET = "ARG_RESET"
        private const val HALF = 50

        /** [canReset] shows the reset button that puts every bar back to the voice's own. */
        fun newInstance(voiceId: Int, canReset: Boolean) = VoiceSettingsBottomFragment().apply {
            arguments = bundleOf(ARG_ID to voiceId, ARG_RESET to canReset)
        }
    }
}
