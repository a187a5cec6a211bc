package com.ws.thirds.social.common.login

import android.content.Context
import android.graphics.Bitmap
import com.alibaba.android.arouter.facade.template.IProvider

/**
 * A platform's sign-in module (loaded by class name in LoginManager.init), reachable through the
 * router as LoginManager is. Results come back through LoginManager's vxLoginData and error.
 */
interface ILoginProvider : IProvider {
    /** Exchanges the code the platform's sign-in screen returned for the user's token. */
    fun getVXLoginToken(code: String)

    /** Starts sign-in; false when the platform can't be reached. */
    fun login(): Boolean

    fun refreshLoginToken(token: String)

    /** Registers the app with the platform before its first call. */
    fun regToWx(context: Context)

    /** scene: LoginManager's SHARE_SESSION (a chat) or SHARE_TIMELINE (the timeline). */
    fun shareUrl(scene: String, url: String, title: String, description: String, localUrl: String)

    fun shareUrl(scene: String, url: String, title: String, description: String, bitmap: Bitmap?)

    /** The providers need nothing from the router when it hands them out. */
    override fun init(context: Context) {
    }
}
