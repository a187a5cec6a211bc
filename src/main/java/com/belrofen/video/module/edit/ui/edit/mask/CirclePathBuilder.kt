package com.belrofen.video.module.edit.ui.edit.mask

import android.graphics.Path
import com.belrofen.video.module.edit.weight.MaskView

/** The circle mask outline: a circle of the mask's width (MaskView scales and places it). */
class CirclePathBuilder : MaskView.PathBuilder {
    private val path = Path()

    override fun get(view: MaskView): Path {
        path.reset()
        val r = view.maskWidth / 2f
        path.addCircle(r, r, r, Path.Direction.CW)
        return path
    }
}
