/*
 * Check outcome coded by check_code, with optional labels and risk lists.
 */
package com.belrofen.video.module.edit.models

import java.io.Serializable

data class CheckText(
    val check_code: Int,
    val labels: List<String>? = null,
    val risk_tips: List<String>? = null,
    val risk_words: List<String>? = null,
) : Serializable {
    fun isCompliance(): Boolean {
        // Codes other than 2 and 3 satisfy neither check.
        return check_code == 2
    }

    fun isIllegal(): Boolean {
        return check_code == 3
    }
}
