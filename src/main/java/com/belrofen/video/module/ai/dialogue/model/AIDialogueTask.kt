/*
 * Conversation entity, one task per conversation, with predicates that read the numeric taskStatus
 * codes.
 */
package com.belrofen.video.module.ai.dialogue.model

import java.io.Serializable

/**
 * 会话列表 一个会话为一个任务
 */
data class AIDialogueTask constructor(
    //任务ID 和会话ID通用
    val taskId: String,
    val taskName: String,
    val userId: Long,
    var taskStatus: Int,//任务状态 0生成中 1导出中 2成功 3失败 4视频已删除 5项目已删除
    var taskDes: String = "",
    var taskExtra: String = "",
) : Serializable {

    /**
     * This sits outside the constructor, so copy() gives the new object a fresh TaskExtra.
     */
    val taskExtraInfo: TaskExtra = TaskExtra()

    fun isSuccess(): Boolean {
        return this.taskStatus == 2
    }

    fun isFailure(): Boolean {
        return this.taskStatus == 3
    }

    fun isExporting(): Boolean {
        return this.taskStatus == 1
    }

    fun isProcessing(): Boolean {
        return this.taskStatus == 0
    }

    /**
     * True for status 0 (generating) or 1 (exporting).
     */
    fun isLoading() = isProcessing() || isExporting()

    fun isDeleteVideo() = this.taskStatus == 4

    fun isDeleteProject() = this.taskStatus == 5
}
