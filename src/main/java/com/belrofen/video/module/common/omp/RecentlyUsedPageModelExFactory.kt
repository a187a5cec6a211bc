/*
 * Builds a ResourcePageModel from the category id and type, whatever class is requested, and gives
 * it a recently used page request with the same type and id list.
 */
package com.belrofen.video.module.common.omp

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class RecentlyUsedPageModelExFactory(
    private val catID: Int,
    private val type: Int,
    private val recentlyUsedResourceIds: MutableList<String>
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val model = ResourcePageModel(catID, type)
        model.pageDataRequest = PageDataRequest.RecentlyUsedResourcePageRequest(
            type, recentlyUsedResourceIds
        )
        return model as T
    }
}
