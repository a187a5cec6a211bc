package com.belrofen.video.module.common.bus

import androidx.lifecycle.MutableLiveData

/**
 * App-wide event channels: one MutableLiveData per key, shared by every sender and observer.
 */
class LiveDataBus private constructor() {
    private val channels = mutableMapOf<String, MutableLiveData<Any?>>()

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
