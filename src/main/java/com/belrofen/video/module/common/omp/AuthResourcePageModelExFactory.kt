package com.belrofen.video.module.common.omp

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class AuthResourcePageModelExFactory (private val _catID:Int,private val _Type:Int): ViewModelProvider.Factory{

    /**
     * Ignores modelClass and always builds a ResourcePageModel; the unchecked cast assumes callers
     * request that type.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val model = ResourcePageModel(_catID,_Type)
        model.pageDataRequest = PageDataRequest.AuthResourcePageRequest(_Type)
        return model as T
    }
}
