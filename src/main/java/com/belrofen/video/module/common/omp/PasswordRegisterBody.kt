/*
 * Serializable email registration body; when not passed, lang and region_type come from
 * LanguageInstance and country is "CN".
 */
package com.belrofen.video.module.common.omp

import com.belrofen.video.module.common.lang.LanguageInstance
import java.io.Serializable

data class PasswordRegisterBody(
    val account_type: Int? = 2,
    val email: String? = "",
    val password: String? = "",
    val country: String? = "CN",
    val lang: String? = LanguageInstance.ompLang(),
    val region_type: Int? = LanguageInstance.regionType(),
    val register_type: Int? = 2,
) : Serializable
