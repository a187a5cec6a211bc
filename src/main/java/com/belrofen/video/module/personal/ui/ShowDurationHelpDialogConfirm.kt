package com.belrofen.video.module.personal.ui

import com.belrofen.video.module.common.constants.EnterType
import com.belrofen.video.module.common.entity.PayTrackData
import com.belrofen.video.module.common.forwardFuelPack
import com.belrofen.video.module.common.widget.dialog.CommonDialog

class ShowDurationHelpDialogConfirm(private val dlg: CommonDialog) : Function0<Unit> {
    override fun invoke() {
        // The dialog closes before forwarding; the fuel-pack visit is tracked as entered from the
        // duration-help dialog.
        dlg.dismiss()
        forwardFuelPack(
            payTrackData = PayTrackData(EnterType.USER_CENTER_DURATION_DESC_DIALOG, 4),
            pageType = 0
        )
    }
}
