/*
 * Shows a tip dialog near the bottom of the screen, above the background list, in a transparent
 * window that does not dim what is behind it. It closes itself after 4,000 ms or when OK is
 * tapped, and every dismissal clears the pending timer.
 */
package com.belrofen.video.module.edit.ui

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.WindowManager
import com.belrofen.video.module.common.base.BaseDialog
import com.belrofen.video.module.common.base.view.ViewBindingProvider
import com.belrofen.video.module.common.opt.OptHelper
import com.belrofen.video.module.edit.databinding.DialogBackgroundTransparentTipBinding
import com.ws.libs.utils.ClickUtils
import com.ws.libs.utils.getDp

class BackgroundTransparentTipDialog constructor(context: Context) : BaseDialog(context) {

    private val provider = ViewBindingProvider(DialogBackgroundTransparentTipBinding::class.java)

    private val binding by provider

    /**
     * Main-looper handler that carries only the auto-dismiss callback, so dismiss can clear it in
     * one call.
     */
    private val handler by lazy {
        Handler(Looper.getMainLooper())
    }

    init {
        setViewProvider(provider)
    }

    override fun initView() {
        super.initView()
        // Touches outside do not close the dialog.
        this.setCanceledOnTouchOutside(false)
        handler.postDelayed({
            dismiss()
        }, 4_000L)
        binding.ok.setOnClickListener {
            // Taps that ClickUtils judges too fast are ignored.
            if (ClickUtils.isFastClick()) return@setOnClickListener
            dismiss()
        }
        window?.apply {
            setGravity(Gravity.BOTTOM)
            // With bottom gravity, y is the offset up from the bottom edge: LIST_HEIGHT plus 128
            // dp keeps the dialog clear of the list.
            attributes.y = BackgroundListBottomFragment.LIST_HEIGHT + 128.getDp()
            OptHelper.setWindowBackground(this, ColorDrawable(Color.TRANSPARENT))
            setDimAmount(0f)
            clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
    }

    /**
     * Clears the pending auto-dismiss so the timer never fires after a manual dismissal.
     */
    override fun dismiss() {
        handler.removeCallbacksAndMessages(null)
        super.dismiss()
    }

    companion object {
        fun newInstance(context: Context): BackgroundTransparentTipDialog {
            return BackgroundTransparentTipDialog(context)
        }
    }
}
