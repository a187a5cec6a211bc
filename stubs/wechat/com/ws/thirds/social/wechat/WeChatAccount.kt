/*
 * Stand-in for the social library's WeChat module (com.ws.thirds.social.wechat, a wrapper of
 * Tencent's WeChat OpenSDK, neither of them served): no WeChat app is signed in on this device,
 * so sign-in and share fail the way the SDK does without WeChat, unless a test signs one in with
 * WeChatAccount.setSignedInForTest.
 */
package com.ws.thirds.social.wechat

import com.ws.thirds.social.common.login.VXTokenData

/** The WeChat account signed in on the device, if any. */
object WeChatAccount {
    @Volatile
    var signedIn: VXTokenData? = null
        private set

    @JvmStatic
    fun setSignedInForTest(account: VXTokenData?) {
        signedIn = account
    }
}
