/*
 * Serializable page query that defaults to page one of 50 entries, the current language and all
 * sale modes; only id is nullable.
 */
package com.belrofen.video.module.common.omp

import com.belrofen.video.module.common.lang.LanguageInstance
import java.io.Serializable

open class ResourcePageBody(
    val category_id: String = "",
    val page: Int = 1,
    val per_page: Int = 50,
    val lang: String = LanguageInstance.ompLang(),
    val related_type: Int = 2,
    val sale_mode: Int = SaleMode.ALL.value,
    val order_by: Int = 5,
    val id: String? = null,
) :
    Serializable
