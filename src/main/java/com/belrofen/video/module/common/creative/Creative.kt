package com.belrofen.video.module.common.creative

import com.belrofen.video.module.common.http.RetrofitClient

/**
 * The projects tab's shared pieces: its server API and its log.
 */
object Creative {
    val api: CreativeApi by lazy { RetrofitClient.create(CreativeApi::class.java) }

    object Log {
        private const val TAG = "Creative"

        fun d(msg: String) {
            android.util.Log.d(TAG, msg)
        }
    }
}
