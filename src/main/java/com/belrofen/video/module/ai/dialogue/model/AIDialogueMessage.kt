/*
 * Chat message bound to a user and a task, and used as a list item whose view type is messageType:
 * 1 for user messages, 2 for AI replies.
 */
package com.belrofen.video.module.ai.dialogue.model

import android.os.SystemClock

import com.chad.library.adapter.base.entity.MultiItemEntity

import java.io.Serializable

/**
 * 消息实体,双向绑定任务
 */
data class AIDialogueMessage constructor(
    val messageId: String,//消息ID
    var userId: Long,//用户ID
    var taskId: String,//任务ID
    var contentExtra: String = "",//服务接口需要收到回传对象，存储成json串，发送时转换成obj
    var isEdit: Boolean = false,//当前回复对象是否是已经编辑后的回复
    val createTime: Long = SystemClock.uptimeMillis()
) : Serializable, MultiItemEntity {

    /**
     * Declared in the class body, so taskInfo, messageType and contentInfo are not part of equals,
     * hashCode or copy.
     */
    var taskInfo: AIDialogueTask? = null

    /**
     * This getter reads messageType on each call, so changing messageType changes the adapter view
     * type.
     */
    override val itemType: Int get() {
        return messageType
    }

    /**
     * 1: 用户消息 2:所有AI机器人返回的消息
     */
    var messageType = 1

    // 可缓存场景信息
    val contentInfo: ContentExtra = ContentExtra()
}
