/*
 * Creates ResourcePageModel for ViewModelProvider with the given category and type, and sets the
 * normal page request source before returning it.
 */
package com.belrofen.video.module.common.omp

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

internal class ResourcePageModelExFactory(
    private val catID: Int,
    private val type: Int,
) : ViewModelProvider.Factory {
    /**
     * Whatever modelClass is requested, a ResourcePageModel is returned through the unchecked
     * cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return ResourcePageModel(catID, type).apply {
            this.pageDataRequest = PageDataRequest.NormalResourcePageRequest()
        } as T
    }
}
