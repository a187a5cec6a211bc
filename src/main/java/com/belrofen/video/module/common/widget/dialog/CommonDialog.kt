/*
 * Shows a centered confirm dialog with an optional title, optional descriptive text and one or two
 * buttons. The companion factories copy strings into private fields, and initView later applies
 * them: empty strings hide their views, and the divider appears only when both buttons are
 * visible. Button clicks pass through ClickUtils.isFastClick and then invoke whichever listener
 * property is set at click time, so listeners may be assigned before or after the dialog is
 * created.
 */
package com.belrofen.video.module.common.widget.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.ViewGroup.MarginLayoutParams
import android.view.WindowManager
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import com.belrofen.video.module.common.base.BaseDialog
import com.belrofen.video.module.common.base.view.ViewBindingProvider
import com.belrofen.video.module.common.databinding.DialogCommonBinding
import com.belrofen.video.module.common.extensions.getStr
import com.belrofen.video.module.res.R
import com.ws.libs.utils.ClickUtils
import com.ws.libs.utils.dp
import kotlin.math.max

class CommonDialog(context: Context) : BaseDialog(context) {
    companion object {
        /**
         * The no button is shown only when noText is non-empty, so the default gives a
         * single-button dialog.
         */
        fun create(
            context: Context,
            title: String,
            yesText: String = getStr(R.string.sure),
            noText: String = "",
            topText: CharSequence = "",
        ) = CommonDialog(context).apply {
            mTitle = title
            mYesText = yesText
            mNoText = noText
            mDes = topText
        }

        // 只建一个按钮的情况下可以不传 noText
        fun create(
            context: Context,
            @StringRes
            title: Int = 0,
            @StringRes
            yesText: Int = 0,
            @StringRes
            noText: Int = 0,
            @StringRes
            topText: Int = 0,
        ) = create(
            context,
            title = if (title != 0) getStr(title) else "",
            yesText = if (yesText != 0) getStr(yesText) else getStr(R.string.sure),
            noText = if (noText != 0) getStr(noText) else "",
            topText = if (topText != 0) getStr(topText) else ""
        )
    }

    /**
     * 取消按钮点击事件
     */
    var onNoClickListener: (() -> Unit)? = null
        set(value) {
            // After creation the button's click handler is rebound; it reads the property when
            // clicked rather than capturing value, so the field assigned just after is still
            // picked up.
            if (isCreated) {
                binding.btnNo.setOnClickListener {
                    if (ClickUtils.isFastClick(it)) return@setOnClickListener
                    onNoClickListener?.invoke()
                }
            }
            field = value
        }

    /**
     * 确定按钮点击事件
     */
    var onYesClickListener: (() -> Unit)? = null
        set(value) {
            // Same rebinding as onNoClickListener, for the yes button.
            if (isCreated) {
                binding.btnYes.setOnClickListener {
                    if (ClickUtils.isFastClick(it)) return@setOnClickListener
                    onYesClickListener?.invoke()
                }
            }
            field = value
        }

    private val binding by ViewBindingProvider(DialogCommonBinding::class.java).also { setViewProvider(it) }

    private var mTitle = ""
    private var mYesText = ""
    private var mNoText = ""
    private var mDes: CharSequence = ""

    /**
     * 如果需要对title字体进行修改，例如对title部分文字做特殊处理，可以使用getTitleView获取控件
     */
    val titleView: TextView
        get() {
            return binding.tvTitle
        }

    /**
     * 如果需要对top字体进行修改，例如对top部分文字做特殊处理，可以使用getTopTextView获取控件
     */
    val topTextView: TextView
        get() {
            return binding.tvTop
        }

    val yesBtn: TextView get() = binding.btnYes

    val noTv: TextView get() = binding.btnNo

    @SuppressLint("SetTextI18n")
    override fun initView() {
        with(binding) {
            // Inside with(binding), super still refers to BaseDialog, so the base setup runs
            // before the window is configured here.
            super.initView()
            // Taps outside the dialog do not close it.
            setCanceledOnTouchOutside(false)
            window?.setLayout(MATCH_PARENT, WRAP_CONTENT)
            window?.setGravity(Gravity.CENTER)
            window?.setFlags(
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
            )
            window?.setFlags(
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION
            )
            // The cast throws if the root's layout params are not MarginLayoutParams; the 48dp
            // start and end margins inset the full-width window content.
            val params = root.layoutParams as MarginLayoutParams
            params.marginStart = 48.dp
            params.marginEnd = 48.dp
            root.layoutParams = params

            tvTitle.text = mTitle
            tvTitle.isVisible = mTitle.isNotEmpty()
            tvTop.text = mDes
            tvTop.isVisible = mDes.isNotEmpty()
            tvTop.textAlignment = View.TEXT_ALIGNMENT_CENTER //居中补偿
            btnNo.text = mNoText
            // Example: create(context, R.string.x) passes noText 0, which becomes an empty string,
            // so the no button is hidden and only yes, labelled with the sure string, remains.
            btnNo.isVisible = mNoText.isNotEmpty()
            btnNo.setOnClickListener {
                if (ClickUtils.isFastClick(it)) return@setOnClickListener
                onNoClickListener?.invoke()
            }
            // The yes button's visibility is never changed here, so it keeps whatever the layout
            // declares.
            btnYes.text = mYesText
            btnYes.setOnClickListener {
                if (ClickUtils.isFastClick(it)) return@setOnClickListener
                onYesClickListener?.invoke()
            }

            //若选择了底部按钮，两个按钮的高度不一致时，调整高度
            btnYes.post {
                val noHeight = btnNo.height
                val yesHeight = binding.btnYes.height
                if (noHeight != 0 && yesHeight != 0 && noHeight != yesHeight) {
                    val maxHeight = max(yesHeight, noHeight)
                    btnNo.layoutParams.apply {
                        height = maxHeight
                    }.also { btnNo.layoutParams = it }

                    btnYes.layoutParams.apply {
                        height = maxHeight
                    }.also { btnYes.layoutParams = it }
                }
            }

            // Evaluated right away, not inside the posted block, from the visibilities just set.
            ivDiver.isVisible = btnYes.isVisible && btnNo.isVisible
        }
    }
}
