/*
 * Shows a tips dialog that lets the user confirm only after ticking an agreement checkbox.
 * DialogViews picks an overseas or default layout and exposes the views both share. onCreate
 * inflates that layout, keeps it hidden, and sets it as content. initView then sizes the window
 * and wires the close, confirm and checkbox listeners. A successful confirm stores a persistent
 * flag through MMKVManger, runs onConfirm and closes the dialog.
 */
package com.belrofen.video.module.edit.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import config.UrlConfig
import com.belrofen.video.module.common.base.BaseDialog
import com.belrofen.video.module.common.extensions.showToast
import com.belrofen.video.module.common.mmkv.MMKVManger
import com.belrofen.video.module.common.web.WebViewActivity
import com.belrofen.video.module.edit.databinding.DialogTalkingPhotoTipsBinding
import com.belrofen.video.module.edit.databinding.DialogTalkingPhotoTipsOverseaBinding
import span.SpanBuilder
import utils.DensityUtils
import utils.ScreenUtils
import region.Region

/**
 * onConfirm may be null; it is invoked only when the agreement is ticked at the moment Upload is
 * pressed.
 */
class TalkingPhotoTipsDialog(
    context: Context,
    private val onConfirm: (() -> Unit)?
) : BaseDialog(context) {

    /**
     * Wraps either generated binding behind one set of view fields, so the rest of the dialog
     * never needs to know which layout was inflated.
     */
    internal class DialogViews(
        val root: View,
        val ivClose: ImageView,
        val btnUpload: Button,
        val cbAgreement: ImageView,
        val tvAgreement: TextView
    ) {
        companion object Factory {
            fun create(layoutInflate: LayoutInflater): DialogViews {
                return when {
                    // Region.isOverSeas selects the overseas layout; every other region falls
                    // through to the default one.
                    Region.isOverSeas -> {
                        val vb = DialogTalkingPhotoTipsOverseaBinding.inflate(layoutInflate)
                        DialogViews(
                            root = vb.root,
                            ivClose = vb.ivClose,
                            btnUpload = vb.btnUpload,
                            cbAgreement = vb.cbAgreement,
                            tvAgreement = vb.tvAgreement
                        )
                    }

                    else -> {
                        val vb = DialogTalkingPhotoTipsBinding.inflate(layoutInflate)
                        DialogViews(
                            root = vb.root,
                            ivClose = vb.ivClose,
                            btnUpload = vb.btnUpload,
                            cbAgreement = vb.cbAgreement,
                            tvAgreement = vb.tvAgreement
                        )
                    }
                }
            }
        }
    }

    /**
     * lateinit: touching it before onCreate assigns it throws
     * UninitializedPropertyAccessException, and initView reads it throughout.
     */
    private lateinit var binding: DialogViews

    override fun initView() {
        // Leaves a 40dp margin on each side; for example, a 1080px-wide screen where 40dp is 120px
        // gives 1080 - 240 = 840px.
        window?.setLayout(ScreenUtils.screenWidth(context) - DensityUtils.dpToPx(40) * 2, ViewGroup.LayoutParams.WRAP_CONTENT)
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener removes itself first, so the root is revealed only once, on the
                // first layout pass.
                binding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
                binding.root.visibility = View.VISIBLE
            }
        })

        binding.ivClose.setOnClickListener {
            dismiss()
        }

        binding.btnUpload.setOnClickListener {
            // The image's selected state serves as the checked flag; the cbAgreement listener
            // below flips it on each tap.
            if (binding.cbAgreement.isSelected) {
                // The flag is persisted before the callback runs and before the dialog is
                // dismissed.
                MMKVManger.markTalkingPhotoTipsConfirmed()
                onConfirm?.invoke()
                dismiss()
            } else {
                showToast(com.belrofen.video.module.res.R.string.login_please_check_agreement)
            }
        }
        binding.cbAgreement.setOnClickListener {
            binding.cbAgreement.isSelected = !binding.cbAgreement.isSelected
        }

        setupAgreementSpans()
        // Touches outside the dialog do not dismiss it.
        setCanceledOnTouchOutside(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val layoutInflater = LayoutInflater.from(context)
        // binding is assigned before setContentView and super.onCreate, so it already exists for
        // any code that reads it afterwards.
        binding = DialogViews.create(layoutInflater)
        // Hidden until the first layout pass completes
        binding.root.visibility = View.GONE
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
    }

    private fun setupAgreementSpans() {
        val clickableColor = com.belrofen.video.module.common.R.color.btnPrimaryNormal
        val baseText = context.getString(com.belrofen.video.module.res.R.string.login_agreement_text)
        val builder = SpanBuilder(context, baseText)
        // Any exception from either target is swallowed; tvAgreement still gets the builder's
        // text, with links only for the spans set before the failure.
        try {
            builder.target(context.getString(com.belrofen.video.module.res.R.string.privacy_user_agreement))
                .setClickable(binding.tvAgreement) { openUserAgreement() }
                .setColor(clickableColor)
            builder.target(context.getString(com.belrofen.video.module.res.R.string.privacy_policy))
                .setClickable(binding.tvAgreement) { openPrivacyPolicy() }
                .setColor(clickableColor)
        } catch (_: Exception) {
        }
        binding.tvAgreement.text = builder
    }

    private fun openPrivacyPolicy() {
        WebViewActivity.start(
            context,
            UrlConfig.privacyPolicy(),
            context.getString(com.belrofen.video.module.res.R.string.privacy_policy)
        )
    }

    private fun openUserAgreement() {
        WebViewActivity.start(
            context,
            UrlConfig.userAgreement(),
            context.getString(com.belrofen.video.module.res.R.string.privacy_user_agreement)
        )
    }
}
