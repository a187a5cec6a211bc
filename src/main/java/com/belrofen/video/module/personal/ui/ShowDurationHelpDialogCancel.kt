/*
 * Cancel action for the duration help dialog that only dismisses the dialog it was given.
 */
package com.belrofen.video.module.personal.ui

import com.belrofen.video.module.common.widget.dialog.CommonDialog

class ShowDurationHelpDialogCancel(private val dlg: CommonDialog) : Function0<Unit> {
    override fun invoke() {
        dlg.dismiss()
    }
}
