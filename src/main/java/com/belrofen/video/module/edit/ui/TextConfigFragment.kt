package com.belrofen.video.module.edit.ui

import android.graphics.Color
import com.belrofen.video.module.common.base.BaseFragment

/** The text settings page; only its fill palette is used (by the mask background). */
class TextConfigFragment : BaseFragment() {
    companion object {
        /** Fill colours: transparent, then white, black and a spread of hues. */
        val colorsFill: List<Int> = listOf(
            Color.TRANSPARENT, Color.WHITE, Color.BLACK, 0xFFFF4D4F.toInt(), 0xFFFFA940.toInt(), 0xFFFADB14.toInt(),
            0xFF52C41A.toInt(), 0xFF13C2C2.toInt(), 0xFF1677FF.toInt(), 0xFF722ED1.toInt(), 0xFFEB2F96.toInt(), 0xFF8C8C8C.toInt(),
        )
    }
}
