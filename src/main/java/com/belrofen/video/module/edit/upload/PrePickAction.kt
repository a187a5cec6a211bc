package com.belrofen.video.module.edit.upload

import androidx.appcompat.app.AppCompatActivity

/**
 * 统一前置动作接口。
 */
interface PrePickAction {
    /**
     * 执行前置动作
     * @param activity 当前Activity
     * @param extra 可传额外的标识信息
     * @param proceed 执行完成回调
     */
    suspend fun run(
        activity: AppCompatActivity,
        onState: ((UploadState) -> Unit)?,
        extra: Any?,
        proceed: suspend (PrePickAction, Any?) -> Unit
    )
}
