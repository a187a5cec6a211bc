/*
 * Gets the owner's ResourcePagesModel, built by a factory from the category id and type; the
 * provider stores it under its class, so later calls on the same owner return that one.
 */
package com.belrofen.video.module.edit.models

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.belrofen.video.module.common.omp.ResourcePagesModel

/** The owner's pages of category [catID]'s resources of [type]. */
fun ViewModelStoreOwner.resourceListModel(catID: Int, type: Int): ResourcePagesModel =
    ViewModelProvider(this, object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = ResourcePagesModel(catID, type) as T
    })[ResourcePagesModel::class.java]
