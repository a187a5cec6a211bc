package com.belrofen.video.module.common.omp

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

internal class ResourcePageModelExFactory(
    private val _catID: Int,
    private val _Type: Int,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // pageDataRequest is set here so the model is usable as soon as it is returned.
        return ResourcePageModel(_catID, _Type).apply {
            this.pageDataRequest = PageDataRequest.NormalResourcePageRequest()
        } as T
    }
}
