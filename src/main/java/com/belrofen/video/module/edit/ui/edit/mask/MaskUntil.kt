/*
 * Holds the mask shapes offered by the panel, built on first access so the string lookups wait
 * until then. MaskFragment matches a stored shape against each entry's type value.
 */
package com.belrofen.video.module.edit.ui.edit.mask

import com.belrofen.video.module.common.extensions.getStr
import com.belrofen.video.module.common.project.MaskEntity
import com.belrofen.video.module.res.R

/** The mask shapes the mask panel offers, "none" first. */
object MaskUntil {
    /**
     * icon is a drawable resource id.
     */
    class MaskInfo(val type: MaskEntity.Type, val name: String, val icon: Int)

    val data: List<MaskInfo> by lazy {
        listOf(
            MaskInfo(MaskEntity.Type.NONE, getStr(R.string.edit_mask_none), R.drawable.ic24_edit_none),
            MaskInfo(MaskEntity.Type.CIRCLE, getStr(R.string.edit_mask_circle), R.drawable.ic24_edit_mask_circle),
            MaskInfo(MaskEntity.Type.RECTANGLE, getStr(R.string.edit_mask_rectangle), R.drawable.ic24_edit_mask_rectangle),
        )
    }
}
