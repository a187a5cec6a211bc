package com.belrofen.video.module.edit.ui.edit.mask

import android.graphics.Path
import com.belrofen.video.module.common.project.MaskEntity

/** The mask shapes as paths 100 px across (callers scale and place them). */
object MathPathUtils {
    /** Replaces [path] with the outline of [type]; NONE leaves it empty. */
    fun getPath(path: Path, type: MaskEntity.Type) {
        path.reset()
        when (type) {
            MaskEntity.Type.CIRCLE -> path.addCircle(50f, 50f, 50f, Path.Direction.CW)
            MaskEntity.Type.RECTANGLE -> path.addRect(0f, 0f, 100f, 100f, Path.Direction.CW)
            MaskEntity.Type.NONE -> Unit
        }
    }
}
