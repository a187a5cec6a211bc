package com.belrofen.video.module.common.widget.dialog

import android.app.Activity
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import com.belrofen.video.module.common.base.BaseDialog
import com.belrofen.video.module.common.base.view.ViewBindingProvider
import com.belrofen.video.module.common.databinding.DialogPrivacyBinding
import com.belrofen.video.module.common.mmkv.MMKVManager
import com.belrofen.video.module.res.R
import com.ws.libs.app.AppManager

/**
 * Asks for consent to the privacy terms. Agreeing stores the answer; on the splash (isSplash) the
 * splash then starts over, now past the consent step, while refusing there leaves the app.
 */
class PrivacyDialog(private val activity: Activity, private val isSplash: Boolean) :
    BaseDialog(activity) {
    companion object {
        fun create(activity: Activity, isSplash: Boolean = false) = PrivacyDialog(activity, isSplash)
    }

    private val binding by ViewBindingProvider(DialogPrivacyBinding::class.java).also { setViewProvider(it) }

    override fun initView() {
        super.initView()
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        window?.setLayout(MATCH_PARENT, WRAP_CONTENT)
        binding.tvTitle.setText(R.string.privacy_title)
        binding.tvDes.setText(R.string.privacy_content)
        binding.btnAgree.setOnClickListener {
            MMKVManager.setPrivacyAgree(true)
            dismiss()
            if (isSplash) activity.recreate()
        }
        binding.btnNotAgree.setOnClickListener {
            dismiss()
            if (isSplash) AppManager.exitApp()
        }
    }
}
