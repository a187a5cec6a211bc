/*
 * Callback that dismisses the dialog, then calls getBbaoPlan on the activity's account service;
 * when that service is null only the dismiss happens.
 */
package com.belrofen.video.module.pay

import com.belrofen.video.module.common.widget.dialog.CommonDialog

internal class ProActivityCheckVipStatusAction(
    private val dlg: CommonDialog,
    private val activity: ProActivity,
) : Function0<Unit> {
    override fun invoke() {
        dlg.dismiss()
        activity.accountService?.getBbaoPlan()
    }
}
