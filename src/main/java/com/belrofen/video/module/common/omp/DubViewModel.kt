package com.belrofen.video.module.common.omp

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The voice chosen on the dub screen. */
class DubViewModel : ViewModel() {
    private val _selectedRes = MutableLiveData<ResourceNode>()
    val selectedRes: LiveData<ResourceNode> = _selectedRes

    /** Makes [node] the chosen voice and records it as a known resource. */
    fun selectResNode(node: ResourceNode) {
        OmpResource.putFromResourceNode(node)
        _selectedRes.value = node
    }
}
