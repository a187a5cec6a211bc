package com.belrofen.video.module.pay.ui

import com.belrofen.video.module.common.widget.dialog.CommonPayDialog

/** The result of a refueling-bag purchase in [dialog]: a paid order closes the dialog. */
class PayResultCallback(private val dialog: CommonPayDialog) : (Boolean?) -> Unit {
    override fun invoke(success: Boolean?) {
        if (success == true) dialog.dismissAllowingStateLoss()
    }
}
