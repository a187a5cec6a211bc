/*
 * Shows a tips dialog that gates a talking-photo upload behind an agreement checkbox. onCreate
 * inflates one of two layouts through a wrapper, keeps its root hidden and sets it as content
 * before the base class runs. initView then wires close, upload, checkbox and agreement-link
 * behaviour through the wrapper, so it works the same on either layout. A confirmed upload records
 * in MMKV that the tips were shown, runs the optional callback and closes the dialog.
 */
package com.belrofen.video.module.edit.ui.talking_photo.main

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.belrofen.video.module.common.base.BaseDialog
import com.belrofen.video.module.common.extensions.getStr
import com.belrofen.video.module.common.extensions.showToast
import com.belrofen.video.module.common.extensions.tryCatch
import com.belrofen.video.module.common.http.UrlInstance
import com.belrofen.video.module.common.mmkv.MMKVManager
import com.belrofen.video.module.common.spannable.MySpannableString
import com.belrofen.video.module.common.web.WebViewActivity
import com.belrofen.video.module.common.BuildConfig
import com.belrofen.video.module.edit.databinding.DialogTalkingPhotoTipsBinding
import com.belrofen.video.module.edit.databinding.DialogTalkingPhotoTipsOverseaBinding
import com.belrofen.video.module.res.R
import com.ws.libs.utils.ScreenUtils
import com.ws.libs.utils.dp

class TalkingPhotoTipsDialog(
    context: Context,
    private val confirmCallback: (() -> Unit)?,
) : BaseDialog(context) {
    private lateinit var binding: DialogTalkingPhotoTipsBindingWrap

    override fun initView() {
        // Leaves a 40dp margin on each side: if 40.dp is 120px on a 1080px-wide screen, the dialog
        // is 1080 - 240 = 840px wide.
        window?.setLayout(
            ScreenUtils.getScreenWidth(context) - 40.dp * 2,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Root stays hidden until the first layout pass is done
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removing the listener first makes this run once, so later layout passes do not
                // reset visibility.
                binding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
                binding.root.visibility = View.VISIBLE
            }
        })

        binding.ivClose.setOnClickListener {
            dismiss()
        }
        binding.btnUpload.setOnClickListener {
            // The checkbox is an ImageView whose selected flag, toggled below, stands for the
            // agreement; while it is unselected, tapping upload only shows a toast.
            if (!binding.cbAgreement.isSelected) {
                showToast(R.string.login_please_check_agreement)
                return@setOnClickListener
            }
            // Storing the flag comes before the callback; with a null callback the dialog just
            // records and dismisses.
            MMKVManager.talkingPhotoTipsShowed()
            confirmCallback?.invoke()
            dismiss()
        }
        binding.cbAgreement.setOnClickListener {
            binding.cbAgreement.isSelected = !binding.cbAgreement.isSelected
        }
        // The full agreement sentence is styled in place: the user agreement and privacy policy
        // titles become clickable, colored spans that open their pages.
        val content = MySpannableString(
            context,
            getStr(R.string.login_agreement_text)
        )
        tryCatch {
            content.first(getStr(R.string.privacy_user_agreement))
                .onClick(binding.tvAgreement) { openUserText() }
                .textColor(com.belrofen.video.module.common.R.color.btnPrimaryNormal)
            content.first(getStr(R.string.privacy_policy))
                .onClick(binding.tvAgreement) { openPrivateText() }
                .textColor(com.belrofen.video.module.common.R.color.btnPrimaryNormal)
        }
        binding.tvAgreement.text = content
        setCanceledOnTouchOutside(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // binding is lateinit, so it must be assigned here before initView or any listener touches
        // it.
        binding = DialogTalkingPhotoTipsBindingWrap.inflate(LayoutInflater.from(context))
        // Hidden until the global layout listener in initView reveals it after the first layout
        // pass.
        binding.root.visibility = View.GONE
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
    }

    private fun openUserText() {
        WebViewActivity.start(
            context,
            UrlInstance.USER_AGREEMENT,
            getStr(R.string.privacy_user_agreement)
        )
    }

    private fun openPrivateText() {
        // Opens the privacy policy URL in WebViewActivity, titled with the policy string.
        WebViewActivity.start(
            context,
            UrlInstance.PRIVACY_POLICY,
            getStr(R.string.privacy_policy)
        )
    }

    /**
     * Holds the five views both layouts share, so the dialog code never depends on which generated
     * binding class was inflated.
     */
    class DialogTalkingPhotoTipsBindingWrap(
        val root: View,
        val ivClose: ImageView,
        val btnUpload: Button,
        val cbAgreement: ImageView,
        val tvAgreement: TextView,
    ) {

        companion object {
            fun inflate(layoutInflate: LayoutInflater): DialogTalkingPhotoTipsBindingWrap {
                // The isOverSeas build flag picks the layout; both branches fill the wrapper with
                // the same fields.
                return if (BuildConfig.isOverSeas) {
                    DialogTalkingPhotoTipsOverseaBinding.inflate(layoutInflate).let {
                        DialogTalkingPhotoTipsBindingWrap(
                            root = it.root,
                            ivClose = it.ivClose,
                            btnUpload = it.btnUpload,
                            cbAgreement = it.cbAgreement,
                            tvAgreement = it.tvAgreement
                        )
                    }
                } else {
                    DialogTalkingPhotoTipsBinding.inflate(layoutInflate).let {
                        DialogTalkingPhotoTipsBindingWrap(
                            root = it.root,
                            ivClose = it.ivClose,
                            btnUpload = it.btnUpload,
                            cbAgreement = it.cbAgreement,
                            tvAgreement = it.tvAgreement
                        )
                    }
                }
            }
        }
    }
}
