/*
 * Help dialog action that only dismisses the dialog passed in.
 */
package com.belrofen.video.module.personal.ui

import com.belrofen.video.module.common.widget.dialog.CommonDialog

class ShowHelpDialogDismiss(private val dlg: CommonDialog) : Function0<Unit> {
    override fun invoke() {
        dlg.dismiss()
    }
}
