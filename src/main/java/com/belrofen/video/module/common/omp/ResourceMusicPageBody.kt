/*
 * Serializable music page query whose nullable fields default to a fixed category, page one, the
 * current language and all sale modes.
 */
package com.belrofen.video.module.common.omp

import com.belrofen.video.module.common.lang.LanguageInstance
import java.io.Serializable

open class ResourceMusicPageBody(
    val category_id: String? = "53880",
    val page: Int? = 1,
    val lang: String? = LanguageInstance.ompLang(),
    val sale_mode: Int? = SaleMode.ALL.value
) :
    Serializable
