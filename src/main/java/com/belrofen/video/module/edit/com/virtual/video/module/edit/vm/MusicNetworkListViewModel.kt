/*
 * Fetches the music list through EditApi and publishes it on musicLiveDate, while two open
 * LiveData fields hold the picked and used ResourceNode set by callers. Each getMusic call starts
 * a new request in viewModelScope, which is cancelled when the ViewModel is cleared.
 */
package com.belrofen.video.module.edit.com.virtual.video.module.edit.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.belrofen.video.module.common.http.CustomHttpException
import com.belrofen.video.module.common.http.RetrofitClient
import com.belrofen.video.module.common.omp.ResourceNode
import com.belrofen.video.module.edit.api.EditApi
import com.xiaocydx.sample.launchSafely

import java.util.concurrent.CancellationException

class MusicNetworkListViewModel : ViewModel() {

    private val editApi = RetrofitClient.create(EditApi::class.java)

    /**
     * Only this class writes the list; outside code sees it read-only through musicLiveDate.
     */
    private val _musicLiveDate = MutableLiveData<List<ResourceNode>>()
    val musicLiveDate: LiveData<List<ResourceNode>> = _musicLiveDate

    /** The music the list's user picked (to audition) and the one the project uses. */
    val selectedResourceChanged = MutableLiveData<ResourceNode?>()
    val usedResourceChanged = MutableLiveData<ResourceNode?>()

    fun getMusic() {
        viewModelScope.launchSafely {
            // If the request throws, the block stops here, so observers keep the previous list.
            val vo = editApi.getMusicList()
            _musicLiveDate.value = vo.list
        }.invokeOnCompletion {
            // Cancellation is not treated as an error
            when (val error = it?.takeUnless { cancel ->
                cancel is CancellationException
            }) {
                is CustomHttpException -> error.code

                else -> {}
            }
        }
    }
}
