/*
 * Serializable holder of one integer type code, which defaults to other.
 */
package com.belrofen.video.module.edit.ui.edit

import java.io.Serializable

data class ToastSpaceResult(
    var type: Int = other,
) : Serializable {
    companion object {
        const val space_less_than_50m = 0

        const val other = 1
    }
}
