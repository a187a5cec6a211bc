/*
 * Shows a help dialog that closes from its one button and uses one of two layouts, picked when it
 * is inflated. The nested wrapper exposes only the root and button of either generated binding, so
 * the rest of the dialog needs no branching. onCreate inflates the content and hides it before
 * super.onCreate. initView sizes the window, reveals the content after its first layout and wires
 * the button.
 */
package com.belrofen.video.module.edit.ui.talking_photo.main

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Button
import com.belrofen.video.module.common.base.BaseDialog
import com.belrofen.video.module.common.lang.LanguageInstance
import com.belrofen.video.module.common.BuildConfig
import com.belrofen.video.module.edit.databinding.DialogTalkingPhotoHelperBinding
import com.belrofen.video.module.edit.databinding.DialogTalkingPhotoHeperOverseaBinding
import com.ws.libs.utils.ScreenUtils
import com.ws.libs.utils.getDp

class TalkingPhotoHelperDialog(context: Context) : BaseDialog(context) {
    /**
     * Assigned in onCreate. Because it is lateinit, reading it from initView before that
     * assignment throws.
     */
    private lateinit var binding: DialogTalkingPhotoHelperBindingWrap

    class DialogTalkingPhotoHelperBindingWrap(
        val root: View,
        val knowBtn: Button
    ) {
        companion object {
            fun inflate(layoutInflate: LayoutInflater): DialogTalkingPhotoHelperBindingWrap {
                // The overseas layout is used only when the build flag is set and the language is
                // not Chinese. Every other combination falls back to the default layout.
                return if (BuildConfig.isOverSeas && !LanguageInstance.isChinese()) {
                    val binding = DialogTalkingPhotoHeperOverseaBinding.inflate(layoutInflate)
                    DialogTalkingPhotoHelperBindingWrap(
                        binding.root,
                        binding.btnKnow
                    )
                } else {
                    val binding = DialogTalkingPhotoHelperBinding.inflate(layoutInflate)
                    DialogTalkingPhotoHelperBindingWrap(
                        binding.root,
                        binding.btnKnow
                    )
                }
            }
        }
    }

    override fun initView() {
        // The window width is the screen width minus getDp(40) on each side. For example, a 1080
        // px screen where getDp(40) gives 120 leaves a window 840 px wide, and the height follows
        // the content.
        window?.setLayout(ScreenUtils.getScreenWidth(context) - getDp(40) * 2, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The content stays hidden until the first layout pass has finished
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener removes itself first, so the reveal happens once and not on every
                // later layout pass.
                binding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
                binding.root.visibility = View.VISIBLE
            }
        })
        binding.knowBtn.setOnClickListener {
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = DialogTalkingPhotoHelperBindingWrap.inflate(LayoutInflater.from(context))
        binding.root.visibility = View.GONE
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
    }

}
