/*
 * Models save progress as a closed set of singleton states, each carrying display text looked up
 * through getStr from string resources, while IDLE and the two IdleNext states carry empty text.
 * isStateError groups the failure states so callers can branch on error without listing each
 * object.
 */
package com.belrofen.video.module.edit.ui.edit.data

import com.belrofen.video.module.common.extensions.getStr
import com.belrofen.video.module.res.R
import java.io.Serializable

sealed class SaveState(val text: String) : Serializable {
    //IDLE
    object IDLE : SaveState("")

    //保存成功可消失
    object SaveSuccessIdleNext : SaveState("")

    //保存
    object Saving : SaveState(getStr(R.string.edit_saving))

    //保存成功
    object SaveSuccess : SaveState(getStr(R.string.edit_save_success))

    //保存失败可消失
    object SaveFailIdleNext : SaveState("")

    //保存失败
    object SaveFail : SaveState(getStr(R.string.edit_save_fail))

    //网络错误
    object StateNetError : SaveState(getStr(R.string.network_error))

    /**
     * True for SaveFail, SaveFailIdleNext and StateNetError; Saving, SaveSuccess and the idle
     * states give false.
     */
    fun isStateError(): Boolean {
        return (this is SaveFail || this is SaveFailIdleNext) || this is StateNetError
    }
}
