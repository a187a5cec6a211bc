package com.belrofen.video.module.common.track

/**
 * Quality events of the login flow: where the user came to the login screen from.
 */
object QualityTrack {
    var loginEnterType: String = ""
        private set

    fun setLoginEnterType(type: String) {
        loginEnterType = type
    }
}
