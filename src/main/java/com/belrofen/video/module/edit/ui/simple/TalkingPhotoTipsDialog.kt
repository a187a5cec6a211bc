/*
 * Shows a consent dialog that lets the user confirm only after the agreement toggle is selected.
 * On confirm it calls `MMKVManager.talkingPhotoTipsShowed()`, invokes the optional callback and
 * dismisses. If confirm is tapped without consent, it reveals a prompt group and shakes the
 * agreement text. The prompt's own tap selects the toggle. The content stays hidden until its
 * first layout pass. The layout comes from `DialogTalkingPhotoTipsBindingWrap`, which picks one of
 * two generated bindings and exposes the same seven views from either.
 */
package com.belrofen.video.module.edit.ui.simple

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.view.animation.BounceInterpolator
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.belrofen.video.module.common.base.BaseDialog
import com.belrofen.video.module.common.extensions.getStr
import com.belrofen.video.module.common.http.UrlInstance
import com.belrofen.video.module.common.lang.LanguageInstance
import com.belrofen.video.module.common.mmkv.MMKVManager
import com.belrofen.video.module.common.spannable.MySpannableString
import com.belrofen.video.module.common.web.WebViewActivity
import com.belrofen.video.module.common.BuildConfig
import com.belrofen.video.module.edit.databinding.DialogTalkingPhotoTipsBinding
import com.belrofen.video.module.edit.databinding.DialogTalkingPhotoTipsOverseaBinding
import com.belrofen.video.module.res.R
import com.ws.libs.utils.ScreenUtils
import com.ws.libs.utils.dp
import com.ws.libs.utils.dpf
import com.belrofen.video.module.common.R as CommonR

/**
 * `confirmCallback` may be null, in which case a confirmed tap still records the flag and
 * dismisses.
 */
class TalkingPhotoTipsDialog(context: Context, private val confirmCallback: (() -> Unit)?) :
    BaseDialog(context) {

    /**
     * Assigned in `onCreate` before `super.onCreate`, so reading it earlier throws
     * `UninitializedPropertyAccessException`.
     */
    private lateinit var binding: DialogTalkingPhotoTipsBindingWrap
    /**
     * Holds the running shake animation so a repeated tap can cancel it, and is reset to null when
     * that animation ends.
     */
    private var animator: ObjectAnimator? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        binding =
            DialogTalkingPhotoTipsBindingWrap.inflate(
                layoutInflate = LayoutInflater.from(context),
            )
        // Kept `GONE` until the global layout listener in `initView` flips it to `VISIBLE`.
        binding.root.visibility = View.GONE
        setContentView(binding.root)
        // Runs only after `binding` is assigned and set as content, so anything the base class
        // triggers here can read `binding`.
        super.onCreate(savedInstanceState)
    }

    override fun initView() {
        // The width leaves 40dp on each side, for example 1080px minus 2 × 120px equals 840px at
        // density 3, and the height wraps the content.
        window?.setLayout(
            ScreenUtils.getScreenWidth(context) - 40.dp * 2,
            WindowManager.LayoutParams.WRAP_CONTENT,
        )

        // Tapping anywhere on the content hides the "read terms" prompt without changing the
        // consent state.
        binding.root.setOnClickListener {
            binding.readTeamsGroup.visibility = View.GONE
        }

        // Reveal the content only after the first layout pass
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // The listener is removed first so the reveal happens once, not on every later
                    // layout.
                    binding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    binding.root.visibility = View.VISIBLE
                }
            },
        )
        binding.ivClose.setOnClickListener {
            dismiss()
        }

        binding.btnUpload.setOnClickListener {
            // `isSelected` on the `ImageView` serves as the checked state, and it is toggled only
            // by the two click handlers below.
            if (binding.cbAgreement.isSelected) {
                MMKVManager.talkingPhotoTipsShowed()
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

        // Styling finds the first occurrence of each phrase inside the agreement sentence. Any
        // exception there is caught and printed, and the text is still assigned afterwards.
        val defaultText = getStr(R.string.login_agreement_text)
        val spannableString = MySpannableString(context, defaultText)
        try {
            spannableString.first(getStr(R.string.privacy_user_agreement))
                .onClick(binding.tvAgreement) {
                    openUserText()
                }
                .textColor(CommonR.color.btnPrimaryNormal)

            spannableString.first(getStr(R.string.privacy_policy))
                .onClick(binding.tvAgreement) {
                    openPrivateText()
                }
                .textColor(CommonR.color.btnPrimaryNormal)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        binding.tvAgreement.text = spannableString
        // Touches outside the dialog do not dismiss it, so leaving requires the close icon or a
        // confirmed upload.
        setCanceledOnTouchOutside(false)
    }

    private fun openUserText() {
        WebViewActivity.start(
            context,
            UrlInstance.USER_AGREEMENT,
            getStr(R.string.privacy_user_agreement),
        )
    }

    private fun openPrivateText() {
        WebViewActivity.start(
            context,
            UrlInstance.PRIVACY_POLICY,
            getStr(R.string.privacy_policy),
        )
    }

    private fun showReadTeamsView() {
        binding.readTeamsGroup.visibility = View.VISIBLE
        // The listener is reassigned on each call, which replaces the previous one rather than
        // stacking handlers.
        binding.tvReadTeams.setOnClickListener {
            binding.cbAgreement.isSelected = true
            binding.readTeamsGroup.visibility = View.GONE
        }
        // Android's `cancel` fires `onAnimationEnd` synchronously, which nulls `animator` before
        // the new instance below is stored, so the new reference survives.
        animator?.cancel()
        // Shakes the agreement text sideways from 0 to 10dp and back to 0 over 400ms, and the
        // bounce interpolator makes the return oscillate.
        animator = ObjectAnimator.ofFloat(
            binding.tvAgreement,
            "translationX",
            0f,
            10.dpf,
            0f,
        ).apply {
            addListener(
                object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        animator = null
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }
                },
            )

            duration = 400
            interpolator = BounceInterpolator()
            start()
        }
    }

    /**
     * Common view holder over the domestic and overseas layouts.
     */
    class DialogTalkingPhotoTipsBindingWrap(
        val root: View,
        val ivClose: ImageView,
        val btnUpload: Button,
        val cbAgreement: ImageView,
        val tvAgreement: TextView,
        val readTeamsGroup: View,
        val tvReadTeams: TextView,
    ) {

        companion object {
            fun inflate(layoutInflate: LayoutInflater): DialogTalkingPhotoTipsBindingWrap {
                // The overseas layout is used only when the build flag is set and the current
                // language is not Chinese, and every other case gets the domestic layout.
                return if (BuildConfig.isOverSeas && !LanguageInstance.isChinese()) {
                    DialogTalkingPhotoTipsOverseaBinding.inflate(layoutInflate).let {
                        // Both branches map their `tvReadTeamsTps` view into the wrapper's
                        // `tvReadTeams`, so the dialog code never depends on which layout was
                        // inflated.
                        DialogTalkingPhotoTipsBindingWrap(
                            it.root,
                            it.ivClose,
                            it.btnUpload,
                            it.cbAgreement,
                            it.tvAgreement,
                            it.readTeamsGroup,
                            it.tvReadTeamsTps,
                        )
                    }
                } else {
                    DialogTalkingPhotoTipsBinding.inflate(layoutInflate).let {
                        DialogTalkingPhotoTipsBindingWrap(
                            it.root,
                            it.ivClose,
                            it.btnUpload,
                            it.cbAgreement,
                            it.tvAgreement,
                            it.readTeamsGroup,
                            it.tvReadTeamsTps,
                        )
                    }
                }
            }
        }
    }
}
