/*
 * Confirm action for the duration help dialog: it dismisses the dialog, then calls forwardFuelPack
 * with tracking data and slide animations, using the Activity that lies behind the dialog's
 * context.
 */
package com.belrofen.video.module.personal.ui

import android.app.Activity
import android.content.ContextWrapper
import com.belrofen.video.module.common.constants.EnterType
import com.belrofen.video.module.common.entity.PayTrackData
import com.belrofen.video.module.common.forwardFuelPack
import com.belrofen.video.module.common.widget.dialog.CommonDialog
import com.belrofen.video.module.res.R

class ShowDurationHelpDialogConfirm(private val dlg: CommonDialog) : Function0<Unit> {
    override fun invoke() {
        dlg.dismiss()
        // Walks the ContextWrapper baseContext chain until an Activity appears; if none is found
        // it returns early, though the dialog is already dismissed.
        val activity = generateSequence(dlg.context) { (it as? ContextWrapper)?.baseContext }
            .filterIsInstance<Activity>().firstOrNull() ?: return
        forwardFuelPack(
            activity,
            PayTrackData(EnterType.USER_CENTER_DURATION_DESC_DIALOG, 4),
            R.anim.anim_enter_right_slide,
            R.anim.anim_enter_left_slide
        )
    }
}
