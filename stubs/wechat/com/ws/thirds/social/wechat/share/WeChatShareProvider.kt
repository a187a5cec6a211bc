/*
 * Stand-in for the social library's WeChat share (see WeChatAccount): it hands the share to WeChat
 * when one is signed in (true) and fails without it (false).
 */
package com.ws.thirds.social.wechat.share

import android.content.Context
import com.ws.thirds.social.common.share.IShareProvider
import com.ws.thirds.social.common.share.ShareEntity
import com.ws.thirds.social.wechat.WeChatAccount

class WeChatShareProvider : IShareProvider {
    override fun open(context: Context, shareEntity: ShareEntity): Boolean = WeChatAccount.signedIn != null

    override fun share(context: Context, shareEntity: ShareEntity): Boolean = WeChatAccount.signedIn != null
}
