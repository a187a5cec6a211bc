package com.belrofen.video.module.common.bus

import androidx.lifecycle.MutableLiveData

/**
 * App-wide channels by key: with(key) gives every caller the same MutableLiveData for that key.
 */
class LiveDataBus private constructor() {
    private val channels = HashMap<String, MutableLiveData<Any?>>()

    @Suppress("UNCHECKED_CAST")
    @Synchronized
    fun <T> with(key: String): MutableLiveData<T> =
        channels.getOrPut(key) { MutableLiveData() } as MutableLiveData<T>

    companion object {
        private val instance = LiveDataBus()

        @JvmStatic
        fun get(): LiveDataBus = instance
    }
}
