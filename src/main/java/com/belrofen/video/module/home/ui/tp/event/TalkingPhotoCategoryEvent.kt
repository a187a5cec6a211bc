/*
 * Holds one shared, process-wide LiveData Boolean that observers can watch for expanded state.
 */
package com.belrofen.video.module.home.ui.tp.event

import androidx.lifecycle.MutableLiveData

object TalkingPhotoCategoryEvent {
    var expandedLiveData = MutableLiveData<Boolean>()
}
