/*
 * Shows a one-time consent dialog before the AI filter flow. The companion show() runs the
 * callback at once if the stored flag says the dialog was already accepted; otherwise it opens the
 * dialog. Upload proceeds only while the agreement checkbox is selected: it stores the flag, runs
 * the callback and dismisses. Without consent, a hint group appears and the agreement text shakes.
 */
package com.belrofen.video.module.main.v2.ai_photo

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.BounceInterpolator
import com.belrofen.video.module.common.base.BaseDialog
import com.belrofen.video.module.common.extensions.getStr
import com.belrofen.video.module.common.http.UrlInstance
import com.belrofen.video.module.common.mmkv.MMKVManager
import com.belrofen.video.module.common.spannable.MySpannableString
import com.belrofen.video.module.common.web.WebViewActivity
import com.belrofen.video.module.main.v2.databinding.DialogAiFilterTipsBinding
import com.belrofen.video.module.res.R
import com.ws.libs.utils.ScreenUtils
import com.ws.libs.utils.dp
import com.ws.libs.utils.dpf

class AIFilterTipsDialog private constructor(
    context: Context,
    private val confirmCallback: (() -> Unit)?
) : BaseDialog(context) {

    /**
     * Holds the running shake so a repeated tap can cancel it before a new one starts; it is reset
     * to null when the animation ends.
     */
    private var animator: ObjectAnimator? = null

    private lateinit var binding: DialogAiFilterTipsBinding

    private fun openPrivateText() {
        WebViewActivity.start(
            context,
            UrlInstance.PRIVACY_POLICY,
            getStr(R.string.privacy_policy)
        )
    }

    private fun openUserText() {
        WebViewActivity.start(
            context,
            UrlInstance.USER_AGREEMENT,
            getStr(R.string.privacy_user_agreement)
        )
    }

    /**
     * Tapping the hint ticks the checkbox for the user and hides the hint, so the next upload tap
     * succeeds.
     */
    private fun showReadTeamsView() {
        binding.readTeamsGroup.visibility = View.VISIBLE
        binding.tvReadTeamsTps.setOnClickListener {
            binding.cbAgreement.isSelected = true
            binding.readTeamsGroup.visibility = View.GONE
        }
        animator?.cancel()
        // Moves translationX from 0 to 10dp and back to 0 over 400 ms with a bounce, giving a
        // short sideways nudge.
        animator = ObjectAnimator.ofFloat(
            binding.tvAgreement,
            "translationX",
            0f,
            10.dpf,
            0f
        ).apply {
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) { }

                // Cancelling also ends the animation, so this can null the field just before the
                // next animator is assigned.
                override fun onAnimationEnd(animation: Animator) {
                    animator = null
                }

                override fun onAnimationCancel(animation: Animator) { }

                override fun onAnimationRepeat(animation: Animator) { }
            })
            duration = 400
            interpolator = BounceInterpolator()
            start()
        }
    }

    override fun initView() {
        // Sets the width to the screen width minus 40dp on each side, e.g. a 1080px screen at
        // density 3 gives 1080 - 240 = 840px.
        window?.setLayout(
            ScreenUtils.getScreenWidth(context) - 40.dp * 2,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // A tap anywhere on the dialog body hides the hint.
        binding.root.setOnClickListener {
            binding.readTeamsGroup.visibility = View.GONE
        }
        // Runs only once, because it removes itself on the first layout, then reveals the root
        // that onCreate hid.
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                binding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
                binding.root.visibility = View.VISIBLE
            }
        })
        binding.ivClose.setOnClickListener {
            dismiss()
        }
        binding.btnUpload.setOnClickListener {
            // The checkbox state lives in isSelected, which its own click listener toggles by
            // hand.
            if (binding.cbAgreement.isSelected) {
                MMKVManager.aiFilterTipsShowed()
                confirmCallback?.invoke()
                dismiss()
            } else {
                showReadTeamsView()
            }
        }
        binding.cbAgreement.setOnClickListener {
            binding.readTeamsGroup.visibility = View.GONE
            binding.cbAgreement.isSelected = !binding.cbAgreement.isSelected
        }
        val content = getString(R.string.login_agreement_text)
        val msp = MySpannableString(context, content)
        // If span setup throws, the error is logged and the plain text is still assigned below,
        // possibly without links.
        try {
            msp.first(getString(R.string.privacy_user_agreement)).onClick(binding.tvAgreement) {
                openUserText()
            }.textColor(com.belrofen.video.module.common.R.color.btnPrimaryNormal)
            msp.first(getString(R.string.privacy_policy)).onClick(binding.tvAgreement) {
                openPrivateText()
            }.textColor(com.belrofen.video.module.common.R.color.btnPrimaryNormal)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        binding.tvAgreement.text = msp
        // Outside taps do not dismiss the dialog, so only the close icon or a confirmed upload
        // closes it.
        setCanceledOnTouchOutside(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Binding is lateinit and initView reads it, so inflation must come first.
        binding = DialogAiFilterTipsBinding.inflate(LayoutInflater.from(context))
        // Hidden until the first layout pass, then shown by the global layout listener
        binding.root.visibility = View.GONE
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
    }

    companion object {
        fun show(context: Context, confirmCallback: () -> Unit) {
            // Closing with the close icon neither sets this flag nor runs the callback, so the
            // dialog appears again next time.
            if (MMKVManager.aiFilterTipsIsShowed()) {
                confirmCallback.invoke()
            } else {
                AIFilterTipsDialog(context, confirmCallback).show()
            }
        }
    }
}
