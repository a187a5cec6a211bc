/*
 * Stand-in for the social library's WeChat sign-in (see WeChatAccount): without a signed-in
 * WeChat, login() reports "WeChat is not installed" on LoginManager.error and returns false; with
 * one, WeChat's authorisation answers with a code, which is exchanged for the account's token on
 * LoginManager.vxLoginData.
 */
package com.ws.thirds.social.wechat.login

import android.content.Context
import android.graphics.Bitmap
import android.util.Log
import com.ws.thirds.social.common.login.ILoginProvider
import com.ws.thirds.social.common.login.LoginManager
import com.ws.thirds.social.wechat.WeChatAccount
import java.util.UUID

/**
 * Unlike the real sign-in, nothing opens WeChat here: login() issues a random code itself and
 * exchanges it at once, so the token is already posted on LoginManager.vxLoginData when it returns
 * true.
 */
class WeChatLoginProvider : ILoginProvider {
    private var issuedCode: String? = null

    override fun login(): Boolean {
        if (WeChatAccount.signedIn == null) {
            LoginManager._error.postValue(NOT_INSTALLED)
            return false
        }
        val code = UUID.randomUUID().toString()
        issuedCode = code
        getVXLoginToken(code)
        return true
    }

    override fun getVXLoginToken(code: String) {
        val account = WeChatAccount.signedIn
        if (account == null || code != issuedCode) {
            LoginManager._error.postValue("WeChat authorisation failed")
            return
        }
        issuedCode = null
        LoginManager._vxLoginData.postValue(account)
    }

    override fun refreshLoginToken(token: String) {
        val account = WeChatAccount.signedIn
        if (account == null || account.refresh_token != token) {
            LoginManager._error.postValue("WeChat authorisation expired")
            return
        }
        LoginManager._vxLoginData.postValue(account)
    }

    override fun regToWx(context: Context) {
    }

    override fun shareUrl(scene: String, url: String, title: String, description: String, localUrl: String) {
        share(scene, url)
    }

    override fun shareUrl(scene: String, url: String, title: String, description: String, bitmap: Bitmap?) {
        share(scene, url)
    }

    private fun share(scene: String, url: String) {
        if (WeChatAccount.signedIn == null) {
            Log.w(TAG, "$NOT_INSTALLED: $url not shared to $scene")
        }
    }

    private companion object {
        const val TAG = "WeChatLoginProvider"
        const val NOT_INSTALLED = "WeChat is not installed"
    }
}
