package com.belrofen.video.module.common.omp

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.xiaocydx.sample.launchSafely

/**
 * The resource category tree of a screen (see CategoryTreeManager for the shared copy).
 */
class CategoryTreeModel : ViewModel() {
    private val _tree = MutableLiveData<List<CategoryNode>>()
    val tree: LiveData<List<CategoryNode>> = _tree

    /** Loads the category tree from the server. */
    val fetch: () -> Unit = {
        viewModelScope.launchSafely { _tree.value = Omp.api.categoryTree()?.name.orEmpty() }
    }
}
