package com.belrofen.video.module.edit.ui.guide

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The editor's guide state: the view the first step's hollow is cut around. */
class GuideViewModel : ViewModel() {
    val showHollow = MutableLiveData<View>()
}
