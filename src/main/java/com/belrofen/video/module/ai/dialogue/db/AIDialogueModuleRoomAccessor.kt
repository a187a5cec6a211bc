/*
 * Hands out the module's DAO through a callback that the host sets; reading aiDialogueDao before
 * the callback is assigned throws IllegalArgumentException.
 */
package com.belrofen.video.module.ai.dialogue.db

import com.belrofen.video.module.ai.dialogue.db.dao.AIDialogueDao

object AIDialogueModuleRoomAccessor {

    var onGetDaoCallback: OnGetDaoCallback? = null

    interface OnGetDaoCallback{
        fun onGetAiDialogueDao(): AIDialogueDao
    }

    internal val aiDialogueDao: AIDialogueDao get() {
        onGetDaoCallback?.let {
            return it.onGetAiDialogueDao()
        }
        throw IllegalArgumentException("onGetDaoCallback must not be null!!")
    }

}
