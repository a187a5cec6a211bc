/*
 * Shows a full-width dialog at the bottom of the screen with a close button and two pay targets.
 * Either pay target runs one shared handler, which logs a click event, calls goPayCallback and
 * then closes the dialog. A show event is logged when the view is set up, and both events carry
 * the same entrance and auth type.
 */
package com.belrofen.video.module.common.helper.auth.pay

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.ViewGroup
import com.belrofen.video.module.common.base.BaseDialog
import com.belrofen.video.module.common.base.view.ViewBindingProvider
import com.belrofen.video.module.common.databinding.DialogEditSpaceNoEnoughBinding
import com.belrofen.video.module.common.extensions.commonGradient
import com.belrofen.video.module.common.helper.pay.initPayProtocolView
import com.belrofen.video.module.common.track.TrackCommon
import com.ws.libs.utils.ClickUtils
import com.ws.libs.utils.ScreenUtils

class SpaceNoEnoughDialog(
    context: Context,
    private val isUseVipResource: Boolean = false,
    private val isRemoveLogo: Boolean = false,
    private val entrance: Int? = null,
    private val sourcePage: Int? = null,
    val goPayCallback: () -> Unit
) : BaseDialog(context) {
    // The provider is registered with the dialog and also backs the binding property.
    private val binding: DialogEditSpaceNoEnoughBinding by ViewBindingProvider(
        DialogEditSpaceNoEnoughBinding::class.java
    ).also { setViewProvider(it) }

    override fun initView() {
        super.initView()
        window?.setLayout(ScreenUtils.getScreenWidth(context), ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setGravity(Gravity.BOTTOM)
        initPayProtocolView(context, binding.tvAgree)
        binding.tvGoPay.commonGradient()
        binding.ivClose.setOnClickListener {
            dismiss()
        }
        // Both pay views share this handler so they behave the same. The fast-click check drops
        // rapid repeat taps, and the steps run in order: log the click, call the callback, then
        // close.
        val function: () -> Unit = {
            if (!ClickUtils.isFastClick()) {
                TrackCommon.authClick(entrance, 3, getAuthType())
                goPayCallback()
                dismiss()
            }
        }
        binding.tvGoPay.setOnClickListener {
            function()
        }
        binding.viewGoPay.setOnClickListener {
            function()
        }
        // Logged each time initView runs, with the same arguments as the click event.
        TrackCommon.authShow(entrance, getAuthType())
    }

    /**
     * Returns "3" when isUseVipResource is true and an empty string otherwise. The builder starts
     * empty, so no comma is added before the 3.
     */
    private fun getAuthType(): String {
        val builder = StringBuilder()
        if (isUseVipResource) {
            if (!TextUtils.isEmpty(builder)) {
                builder.append(",")
            }
            builder.append(3)
        }
        return builder.toString()
    }
}
