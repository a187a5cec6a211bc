/*
 * Shows a centred loading dialog with optional text, an optional tip with divider, and an optional
 * close icon. The window is 104dp square when both strings are empty and 160dp wide otherwise.
 * Setting text, tip or isShowClose calls update, which changes views only while showing. show
 * calls update again, so values set beforehand still apply. When the context is an Activity, show,
 * hide, dismiss and update do nothing once it is finishing or destroyed.
 */
package com.belrofen.video.module.common.widget.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.core.view.isVisible
import com.belrofen.video.module.common.widget.databinding.DialogCommonLoadingBinding
import com.ws.libs.utils.dp

class CommonLoadingDialog(
    context: Context,
    text: String = "",
    tip: String = ""
) : Dialog(context) {

    private lateinit var binding: DialogCommonLoadingBinding
    /**
     * This is null for non-Activity contexts, which makes every lifecycle guard pass.
     */
    private val activity = context as? Activity

    var isShowClose = false
        set(value) {
            field = value
            update()
        }

    var allowBack = true
    /**
     * Set only through onBackPress(block) and run after the default back handling.
     */
    private var onBackPress: (() -> Unit)? = null
    var onCloseClick: (() -> Unit)? = null

    var text: String = text
        set(value) {
            field = value
            update()
        }

    var tip: String = tip
        set(value) {
            field = value
            update()
        }

    init {
        setCanceledOnTouchOutside(false)
        setCancelable(true)
        window?.setGravity(Gravity.CENTER)
    }

    private fun initView() {
        update()
        binding.ivClose.setOnClickListener {
            dismiss()
            onCloseClick?.invoke()
        }
    }

    private fun update() {
        if (activity == null || (!activity.isFinishing && !activity.isDestroyed)) {
            // The binding is created in onCreate, so this check keeps setters called before show
            // from touching it.
            if (isShowing) {
                binding.text.text = text
                binding.tip.text = tip

                binding.ivClose.isVisible = isShowClose
                binding.text.isVisible = text.isNotEmpty()
                binding.tip.isVisible = tip.isNotEmpty()
                // The divider follows the tip's visibility.
                binding.viewLine.isVisible = tip.isNotEmpty()

                window?.run {
                    // For example, text "Loading" with an empty tip gives a 160dp-wide,
                    // content-high window, while both strings empty give 104dp by 104dp.
                    if (text.isNotEmpty() || tip.isNotEmpty()) {
                        setLayout(160.dp, WindowManager.LayoutParams.WRAP_CONTENT)
                    } else {
                        setLayout(104.dp, 104.dp)
                    }
                }
            }
        }
    }

    override fun dismiss() {
        if (activity == null || (!activity.isFinishing && !activity.isDestroyed))
            super.dismiss()
    }

    override fun hide() {
        if (activity == null || (!activity.isFinishing && !activity.isDestroyed)) {
            super.hide()
            // The loading animation is stopped together with hiding the window.
            binding.lvLoading.hide()
        }
    }

    fun onBackPress(block: (() -> Unit)?) {
        onBackPress = block
    }

    override fun onBackPressed() {
        // When allowBack is false, back presses neither cancel the dialog nor invoke the callback.
        if (!allowBack) return
        super.onBackPressed()
        onBackPress?.invoke()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogCommonLoadingBinding.inflate(LayoutInflater.from(context), null, false)
        setContentView(binding.root)
        // The transparent window background lets the layout's own shape show.
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        initView()
    }

    override fun show() {
        if (activity == null || (!activity.isFinishing && !activity.isDestroyed)) {
            super.show()
            // update runs after super.show because isShowing is only true then, and onCreate has
            // already created the binding.
            update()
            binding.lvLoading.show()
        }
    }

    companion object {
        /**
         * The tip stays empty, so the divider is hidden.
         */
        fun create(context: Context, text: String): CommonLoadingDialog {
            return CommonLoadingDialog(context, text)
        }
    }

}
