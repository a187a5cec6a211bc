package com.ws.thirds.social.common.share

import android.content.Context

/**
 * A platform's share module (loaded by class name in ShareManager.init); true when the call was handled.
 */
interface IShareProvider {
    fun open(context: Context, shareEntity: ShareEntity): Boolean

    fun share(context: Context, shareEntity: ShareEntity): Boolean
}
