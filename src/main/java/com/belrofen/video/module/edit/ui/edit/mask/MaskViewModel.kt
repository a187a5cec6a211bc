/*
 * Holds mask-editing state shared by the activity's fragments: the chosen shape paired with
 * whether the user picked it, a background color starting at 0, and whether the background panel
 * shows.
 */
package com.belrofen.video.module.edit.ui.edit.mask

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.belrofen.video.module.edit.ui.edit.mask.MaskUntil.MaskInfo

class MaskViewModel : ViewModel() {
    private val _shapeLiveData = MutableLiveData<Pair<MaskInfo, Boolean>?>(null)
    val shapeLiveData = _shapeLiveData

    private val _backgroundLiveData = MutableLiveData<Int>(0)
    val backgroundLiveData = _backgroundLiveData

    private val _showBackground = MutableLiveData<Boolean>(false)
    val showBackgroundLiveData = _showBackground

    fun setMaskBackGround(color: Int) {
        // postValue may be called from any thread, but if several values are posted before the
        // main thread dispatches them, observers see only the last.
        _backgroundLiveData.postValue(color)
    }

    fun setMaskBackGroundVisible(isShowBackGroundFragment: Boolean) {
        _showBackground.postValue(isShowBackGroundFragment)
    }

    fun setMaskShape(maskInfo: MaskInfo, isManualSet: Boolean) {
        // Unlike the other setters, this assigns value directly, so it must be called on the main
        // thread and notifies observers at once.
        _shapeLiveData.value = Pair(maskInfo, isManualSet)
    }
}
