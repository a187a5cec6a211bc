package com.ws.thirds.social.common.login

import android.content.Context
import android.graphics.Bitmap

/**
 * A social login and share platform (WeChat): LoginManager hands every call on to the providers
 * it finds.
 */
interface ILoginProvider {
    /** Trades the code of an authorised login for the platform's token. */
    fun getVXLoginToken(code: String)

    /** Starts the platform's login; false when it could not be started. */
    fun login(): Boolean

    fun refreshLoginToken(token: String)

    /** Registers the app with the platform. */
    fun regToWx(context: Context)

    fun shareUrl(scene: String, url: String, title: String, description: String, localUrl: String)

    fun shareUrl(scene: String, url: String, title: String, description: String, bitmap: Bitmap?)
}
