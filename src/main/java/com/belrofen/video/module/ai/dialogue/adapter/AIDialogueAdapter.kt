/*
 * Turns the stored messages and an optional tips text into one flat list and binds each entry by
 * its item type. The list is replaced whole on every update. Reply rows get a holder whose video
 * actions are passed on to the screen's MsgItemClickListener, and they are told when they enter or
 * leave the window. Failure taps on a reply are routed to retry with that row's message.
 */
package com.belrofen.video.module.ai.dialogue.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belrofen.video.module.ai.dialogue.R
import com.belrofen.video.module.ai.dialogue.databinding.ItemAiDialogueMessageBinding
import com.belrofen.video.module.ai.dialogue.databinding.ItemAiDialogueMessageTipsBinding
import com.belrofen.video.module.ai.dialogue.databinding.ItemAiDialogueSendMessageBinding
import com.belrofen.video.module.ai.dialogue.model.AIDialogueMessage
import com.belrofen.video.module.ai.dialogue.model.AiDialogueTips
import com.belrofen.video.module.common.creative.ProjectNode
import com.belrofen.video.module.common.creative.VideoListNode
import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * The dialogue, newest first (the list is laid out reversed): the user's questions (type 2, the
 * task's name), the replies with their task's state (type 1) and, oldest, the tips (type 0).
 */
class AIDialogueAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The screen's handlers. Of these, this adapter calls retry, createVideo, saveVideo and
     * previewVideo.
     */
    interface MsgItemClickListener {
        fun contentClick(position: Int, item: AIDialogueMessage)
        fun giveRatingClick(isLike: Boolean, item: AIDialogueMessage)
        fun retry(item: AIDialogueMessage)
        fun questionClick(item: AIDialogueMessage)
        fun createVideo(item: AIDialogueMessage)
        fun saveVideo(isRelease: Boolean, videoInfo: VideoListNode)
        fun previewVideo(view: View, videoInfo: VideoListNode)
        fun moreRetry(item: AIDialogueMessage)
        fun contentLongClick(item: AIDialogueMessage)
        fun cloneVideo(item: AIDialogueMessage)
    }

    /**
     * While this is null, every tap is dropped, because each call goes through a safe call.
     */
    var msgItemClickListener: MsgItemClickListener? = null

    /**
     * Holds AIDialogueMessage rows plus at most one AiDialogueTips entry. Its indexes are the
     * adapter positions, so callers must call setDataList rather than edit it, or the view will
     * not be notified.
     */
    val dataList = mutableListOf<MultiItemEntity>()

    @SuppressLint("NotifyDataSetChanged")
    fun setDataList(messages: List<AIDialogueMessage>, tips: String?) {
        dataList.clear()
        dataList.addAll(messages)
        if (!tips.isNullOrEmpty()) dataList.add(AiDialogueTips(tips))
        notifyDataSetChanged()
    }

    override fun getItemCount() = dataList.size

    /**
     * Each entry reports its own type, and onCreateViewHolder decides the layout from that type.
     */
    override fun getItemViewType(position: Int) = dataList[position].itemType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Any type other than 0 or 2 gets the reply layout.
        return when (viewType) {
            0 -> MsgTipsViewHolder(parent.context, ItemAiDialogueMessageTipsBinding.inflate(inflater, parent, false))
            2 -> SendViewHolder(ItemAiDialogueSendMessageBinding.inflate(inflater, parent, false))
            else -> {
                val binding = ItemAiDialogueMessageBinding.inflate(inflater, parent, false)
                // The holder's callbacks are bridged to the screen's listener. Save and share both
                // call saveVideo, with isRelease set to false and true.
                MsgViewHolder(parent.context, binding, object : OnMsgItemClickListener {
                    override fun onSaveClick(videoInfo: VideoListNode) {
                        msgItemClickListener?.saveVideo(false, videoInfo)
                    }

                    override fun onShareClick(videoInfo: VideoListNode) {
                        msgItemClickListener?.saveVideo(true, videoInfo)
                    }

                    override fun onEditClick(projectNode: ProjectNode, messageId: String) {
                        // The message is found by its id in the current list, not by position, so
                        // this still works after a refresh. If the message is gone, nothing
                        // happens. The project node is not passed on; the screen receives only the
                        // message.
                        val item = dataList.firstOrNull { it is AIDialogueMessage && it.messageId == messageId } ?: return
                        msgItemClickListener?.createVideo(item as AIDialogueMessage)
                    }

                    override fun onSuccessItemClick(videoInfo: VideoListNode) {
                        // The holder's root view is given as the view the preview starts from.
                        msgItemClickListener?.previewVideo(binding.root, videoInfo)
                    }
                })
            }
        }
    }

    /**
     * Every entry at a given type is assumed to match its holder. Send and reply rows are cast to
     * AIDialogueMessage.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = dataList[position]
        when (holder) {
            is MsgTipsViewHolder -> holder.bindUI(item)
            is SendViewHolder -> holder.binding.tvMessage.text = (item as AIDialogueMessage).taskInfo?.taskName ?: ""
            is MsgViewHolder -> {
                holder.bindUI(item)
                // The click listener is set again on every bind, so it refers to the message now
                // at this position. If the layout has no failure container, no listener is set.
                holder.itemView.findViewById<View>(R.id.cl_failure_container)?.setOnClickListener {
                    msgItemClickListener?.retry(item as AIDialogueMessage)
                }
            }
        }
    }

    /**
     * Only reply holders react to being attached or detached.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        (holder as? MsgViewHolder)?.attachView()
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        (holder as? MsgViewHolder)?.detachView()
    }

    /**
     * The binding is public so that onBindViewHolder can set the question text directly.
     */
    private class SendViewHolder(val binding: ItemAiDialogueSendMessageBinding) : RecyclerView.ViewHolder(binding.root)
}
