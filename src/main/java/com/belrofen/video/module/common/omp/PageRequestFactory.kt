/*
 * Base for paged resource requests: subclasses implement request, and requestPageData runs it on
 * Dispatchers.IO. It wraps the result, or a CustomHttpException's code and message, in a
 * ResourcePageData.
 */
package com.belrofen.video.module.common.omp

import com.belrofen.video.module.common.http.CustomHttpException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

abstract class PageRequestFactory {

    suspend fun requestPageData(
        catID: Int, pageNo: Int, pageSize: Int
    ): ResourcePageData {
        return withContext(Dispatchers.IO) {
            try {
                val vo = request(catID, pageNo, pageSize)
                ResourcePageData(true, OmpError(), vo)
            } catch (e: CustomHttpException) {
                ResourcePageData(false, OmpError(e.code, e.message ?: ""))
            }
        }
    }

    abstract suspend fun request(
        catID: Int, pageNo: Int, pageSize: Int
    ): ResourceVo
}
