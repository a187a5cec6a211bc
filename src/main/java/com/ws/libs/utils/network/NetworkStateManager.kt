package com.ws.libs.utils.network

import androidx.lifecycle.MutableLiveData

/**
 * Holds the app-wide network state. NetworkStateReceive posts a [NetState] whenever connectivity
 * changes, and screens observe [mNetworkStateCallback] to react.
 */
class NetworkStateManager private constructor() {

    /**
     * Latest network state. Empty until the first connectivity broadcast arrives; set on the main
     * thread.
     */
    @JvmField
    val mNetworkStateCallback = MutableLiveData<NetState>()

    companion object {

        private val sInstance: NetworkStateManager by lazy { NetworkStateManager() }

        @JvmStatic
        fun getInstance(): NetworkStateManager = sInstance
    }
}
