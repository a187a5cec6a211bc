/*
 * Dialog for choosing between the mp4 and webm export formats, with the current choice held in
 * format. updateSelect repaints borders, check marks and text colours from that value. Export
 * hands the chosen format to callBack, dismisses and reports the choice; close dismisses and
 * reports a separate code. The window is centred and made 96dp narrower than the screen.
 */
package com.belrofen.video.module.edit.ui

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.belrofen.video.module.common.base.BaseDialog
import com.belrofen.video.module.common.base.view.ViewBindingProvider
import com.belrofen.video.module.common.track.AvatarVideoTrack
import com.belrofen.video.module.edit.databinding.DialogExportFormatBinding
import com.ws.libs.utils.ClickUtils
import com.ws.libs.utils.ScreenUtils
import com.ws.libs.utils.getDp

class ExportFormatDialog(context: Context) : BaseDialog(context) {

    companion object {
        fun newInstance(context: Context): ExportFormatDialog {
            return ExportFormatDialog(context)
        }

        const val MP4 = "mp4"
        const val WEBM = "webm"
        val clrSelect = Color.parseColor("#FF6940")
        val clrFormatNormal = Color.parseColor("#161724")
        val clrDescNormal = Color.parseColor("#B8000000")
    }

    private val bindingProvider =
        ViewBindingProvider(DialogExportFormatBinding::class.java).also { setViewProvider(it) }
    private val binding: DialogExportFormatBinding by bindingProvider

    /**
     * Invoked with "mp4" or "webm" only from the export button, never from close.
     */
    var callBack: ((String) -> Unit)? = null

    /**
     * Any value set before the dialog is shown is reset to WEBM by the post in initView.
     */
    var format = WEBM

    private fun updateSelect() {
        binding.run {
            mp4Border.visibility = if (format == MP4) View.VISIBLE else View.GONE
            webmBorder.visibility = if (format == WEBM) View.VISIBLE else View.GONE
            mp4Select.visibility = if (format == MP4) View.VISIBLE else View.GONE
            webmSelect.visibility = if (format == WEBM) View.VISIBLE else View.GONE

            mp4Format.setTextColor(if (format == MP4) clrSelect else clrFormatNormal)
            mp4Desc.setTextColor(if (format == MP4) clrSelect else clrDescNormal)
            webmFormat.setTextColor(if (format == WEBM) clrSelect else clrFormatNormal)
            webmDesc.setTextColor(if (format == WEBM) clrSelect else clrDescNormal)
        }
    }

    override fun initView() {
        super.initView()
        binding.export.setOnClickListener {
            if (ClickUtils.isFastClick()) return@setOnClickListener
            callBack?.invoke(format)
            dismiss()
            // Tracking codes are 0 for webm and 1 for mp4, while close reports 2.
            val type = if (format == WEBM) 0 else 1
            AvatarVideoTrack.exportFormatChooseTrack(type)
        }
        binding.close.setOnClickListener {
            if (ClickUtils.isFastClick()) return@setOnClickListener
            //tracker
            dismiss()
            AvatarVideoTrack.exportFormatChooseTrack(2)
        }

        window?.let { window ->
            window.setLayout(
                ScreenUtils.getScreenWidth(window.context) - 96.getDp(),
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            window.setGravity(Gravity.CENTER)
        }

        // Stepping through MP4 and then WEBM writes every view on both sides, so the dialog always
        // opens with webm selected.
        binding.webmBorder.post {
            format = MP4
            updateSelect()
            format = WEBM
            updateSelect()
        }

        // Tapping the option that is already selected returns early; these taps have no fast-click
        // guard.
        binding.webm.setOnClickListener {
            if (format == WEBM) {
                return@setOnClickListener
            }
            format = WEBM
            updateSelect()
        }
        binding.mp4.setOnClickListener {
            if (format == MP4) {
                return@setOnClickListener
            }
            format = MP4
            updateSelect()
        }

        // The setup event is reported on every initView call.
        AvatarVideoTrack.exportFormatSetTrack()
    }
}
