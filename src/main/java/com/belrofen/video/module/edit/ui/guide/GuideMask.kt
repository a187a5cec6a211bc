package com.belrofen.video.module.edit.ui.guide

import android.view.View
import com.belrofen.video.module.common.base.BaseActivity

/** A guide step's overlay, shown over the editor's container. */
interface GuideMask {
    fun next()

    fun onShowMask(activity: BaseActivity, guideStep: GuideStep)
}

/** One step of the new-user edit guide: the editor view it points at. */
class GuideStep(val target: View)
