/*
 * Supplies ViewModelProvider with a ResourcePageModel built from catID and type, whatever
 * modelClass is requested.
 */
package com.belrofen.video.module.common.omp

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class AuthResourcePageModelExFactory (private val catID:Int,private val type:Int): ViewModelProvider.Factory{

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val model = ResourcePageModel(catID,type)
        model.pageDataRequest = PageDataRequest.AuthResourcePageRequest(type)
        // The cast is unchecked, and modelClass is never consulted.
        return model as T
    }
}
