/*
 * Renders one AI dialogue message in a RecyclerView row by choosing among exporting, processing,
 * failure and success panels from the state of the message's task. bindUI hides every panel,
 * stores the task and fills the matching panel. handleExporting and handleSuccess fill covers and
 * titles, and handleSuccess also sets click callbacks that pass video or project data to the
 * optional listener. attachView and detachView start and stop a main-thread loop that rotates
 * three loading tips every three seconds while the stored task is processing or exporting. The tip
 * index and stored task are shared by bindUI, the loop and attachView, so bindUI must run before
 * attachView can see the current task.
 */
package com.belrofen.video.module.ai.dialogue.adapter

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.belrofen.video.module.ai.dialogue.databinding.ItemAiDialogueMessageBinding
import com.belrofen.video.module.ai.dialogue.model.AIDialogueMessage
import com.belrofen.video.module.ai.dialogue.model.AIDialogueTask
import com.belrofen.video.module.common.extensions.getStr
import com.belrofen.video.module.common.glide.CloudStorageUrl
import com.belrofen.video.module.res.R
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import transformation.ColorOverlayTransformation

class MsgViewHolder(
    private val context: Context,
    private val binding: ItemAiDialogueMessageBinding,
    private val listener: OnMsgItemClickListener?,
): RecyclerView.ViewHolder(binding.root) {

    /**
     * Runs the tip rotation on the main thread, where view changes are allowed; a pending post
     * keeps reposting itself until removeCallbacks is called.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Index into loadingTextResIds, kept in 0..2 by the wrap in loopRunnable; bindUI never resets
     * it, so a rebound holder shows whichever tip it last reached.
     */
    private var currentLoadingTextResIndex = 0

    /**
     * Task of the currently bound message, set by bindUI and read by attachView and loopRunnable.
     */
    private var aiDialogueTask: AIDialogueTask? = null


    private var loadingTextResIds: Array<Int> = arrayOf(
        R.string.ai_dialogue_message_loading_tips_1,
        R.string.ai_dialogue_message_loading_tips_2,
        R.string.ai_dialogue_message_loading_tips_3,
    )



    // Cycles through the loading tips every 3 seconds while the task is processing or exporting
    private val loopRunnable = object : Runnable {
        override fun run() {
            // Advances before showing, so the first tick after attachView moves on to the next
            // tip; from index 2 it becomes 3, which the check below wraps back to 0.
            currentLoadingTextResIndex++
            if (currentLoadingTextResIndex >= loadingTextResIds.size) {
                currentLoadingTextResIndex = 0
            }

            // Returning here skips the postDelayed below, so the loop ends at its next tick once
            // no task is bound.
            val localAiDialogueTask = aiDialogueTask ?: return
            if (localAiDialogueTask.isProcessing()) {
                binding.processingContainer.tvLoading.setText(loadingTextResIds[currentLoadingTextResIndex])
            } else if (localAiDialogueTask.isExporting()) {
                binding.exportingContainer.tvLoading.setText(loadingTextResIds[currentLoadingTextResIndex])
            }

            // Reposts itself, so a single start keeps ticking every 3000 ms until removeCallbacks
            // in attachView or detachView runs.
            mainHandler.postDelayed(this, 3000L)
        }
    }

    internal fun attachView() {
        binding.processingContainer.lvLoading.hide()
        binding.exportingContainer.lvLoading.hide()
        // Clearing any pending tick first leaves only one chain queued; otherwise each repeated
        // attach would add another chain and the tips would change faster than every 3 seconds.
        mainHandler.removeCallbacks(loopRunnable)

        // With no task stored by bindUI, both indicators stay hidden and no loop starts.
        val localAiDialogueTask = aiDialogueTask ?: return
        if (localAiDialogueTask.isProcessing()) {
            binding.processingContainer.lvLoading.show()
            binding.processingContainer.tvLoading.setText(loadingTextResIds[currentLoadingTextResIndex])
            mainHandler.postDelayed(loopRunnable, 3000L)
        } else if (localAiDialogueTask.isExporting()) {
            binding.exportingContainer.lvLoading.show()
            binding.exportingContainer.tvLoading.setText(loadingTextResIds[currentLoadingTextResIndex])
            mainHandler.postDelayed(loopRunnable, 3000L)
        }
    }

    /**
     * Stops the indicators and the tip loop when the row is detached; the index is kept, so the
     * next attach resumes at the same tip.
     */
    internal fun detachView() {
        binding.processingContainer.lvLoading.hide()
        binding.exportingContainer.lvLoading.hide()
        mainHandler.removeCallbacks(loopRunnable)
    }

    /**
     *    初始化UI
     */
    fun bindUI(message: MultiItemEntity) {

        val dialogueMessage: AIDialogueMessage = message as AIDialogueMessage

        // All four panels are hidden first because a recycled holder still shows the previous
        // message's panel; only the matching branch below turns one back on, and a task in none of
        // these states leaves all of them hidden.
        binding.exportingContainer.root.visibility = View.GONE
        binding.processingContainer.root.visibility = View.GONE
        binding.successContainer.root.visibility = View.GONE
        binding.failureContainer.root.visibility = View.GONE

        // Stored for attachView and loopRunnable; the local copy lets Kotlin smart-cast to
        // non-null, which it cannot do on a var property.
        aiDialogueTask = dialogueMessage.taskInfo
        val localAiDialogueTask = aiDialogueTask

        binding.exportingContainer.lvLoading.hide()
        binding.processingContainer.lvLoading.hide()

        if(localAiDialogueTask != null) {
            if(localAiDialogueTask.isProcessing()) {
                binding.processingContainer.root.visibility = View.VISIBLE
                // bindUI only shows the indicator and the current tip; the 3 second rotation is
                // started by attachView.
                binding.processingContainer.lvLoading.show()
                binding.processingContainer.tvLoading.setText(loadingTextResIds[currentLoadingTextResIndex])
            } else if(localAiDialogueTask.isExporting()) {
                handleExporting(dialogueMessage, localAiDialogueTask)
            } else if(localAiDialogueTask.isFailure()) {
                binding.failureContainer.root.visibility = View.VISIBLE
                // A null content shows as empty text instead of leaving the previous row's text in
                // place.
                binding.failureContainer.tvFailure.text = dialogueMessage.contentInfo.content ?: ""
            } else if(localAiDialogueTask.isSuccess() || localAiDialogueTask.isDeleteProject()) {
                // Deleted projects share the success panel; handleSuccess then hides the edit area
                // for them.
                binding.successContainer.root.visibility = View.VISIBLE
                handleSuccess(dialogueMessage, localAiDialogueTask)
            }  else if(localAiDialogueTask.isDeleteVideo()) {
                // Deleted videos reuse the success panel but swap normalGroup for deleteGroup, and
                // handleSuccess swaps them back on a later bind.
                binding.successContainer.root.visibility = View.VISIBLE
                binding.successContainer.normalGroup.visibility = View.GONE
                binding.successContainer.deleteGroup.visibility = View.VISIBLE
                binding.successContainer.tvTaskTitle.text = getStr(R.string.ai_dialogue_message_success_title, localAiDialogueTask.taskName)
            }
        }
    }

    private fun handleExporting(message: AIDialogueMessage, localAiDialogueTask: AIDialogueTask) {
        binding.exportingContainer.root.isVisible = true
        binding.exportingContainer.lvLoading.show()
        binding.exportingContainer.tvLoading.setText(loadingTextResIds[currentLoadingTextResIndex])
        binding.exportingContainer.tvTaskTitle.text = getStr(R.string.ai_dialogue_message_success_title, localAiDialogueTask.taskName)
        val cover = CloudStorageUrl(message.contentInfo.videoInfo?.thumb_file_id)
        // The cover gets corners rounded by 24 and a color overlay; dontAnimate turns off Glide's
        // transition animation.
        Glide.with(context).load(cover).transform(RoundedCorners(24), ColorOverlayTransformation(Color.parseColor("#33000000"))).dontAnimate().into(binding.exportingContainer.ivCover)
    }

    private fun handleSuccess(message: AIDialogueMessage, localAiDialogueTask: AIDialogueTask) {
        // Both groups and clEditContainer are set on every call because the delete-video branch
        // and deleted projects leave them changed on a recycled holder.
        binding.successContainer.normalGroup.visibility = View.VISIBLE
        binding.successContainer.deleteGroup.visibility = View.GONE

        if (localAiDialogueTask.isDeleteProject()) {
            binding.successContainer.clEditContainer.visibility = View.GONE
        } else {
            binding.successContainer.clEditContainer.visibility = View.VISIBLE
        }

        // Listeners are replaced on each bind so they capture this message; with no videoInfo or
        // no listener, a tap does nothing.
        binding.successContainer.btnSaveAlbum.setOnClickListener {
            message.contentInfo.videoInfo?.let {
                listener?.onSaveClick(it)
            }
        }

        binding.successContainer.btnPublish.setOnClickListener {
            message.contentInfo.videoInfo?.let {
                listener?.onShareClick(it)
            }
        }

        binding.successContainer.ivEditDes.setOnClickListener {
            // Once a message is edited, this text shows the edited label and no longer opens the
            // editor; ivEdit has no such check but is hidden below when isEdit is set.
            if(message.isEdit) return@setOnClickListener

            localAiDialogueTask.taskExtraInfo.projectNode?.let { projectNode ->
                listener?.onEditClick(projectNode,message.messageId)
            }
        }

        binding.successContainer.ivEdit.setOnClickListener {
            localAiDialogueTask.taskExtraInfo.projectNode?.let { projectNode ->
                listener?.onEditClick(projectNode,message.messageId)
            }
        }

        binding.successContainer.bclSuccess.setOnClickListener {
            message.contentInfo.videoInfo?.let {
                listener?.onSuccessItemClick(it)
            }
        }

        binding.successContainer.tvTaskTitle.text =
            getStr(R.string.ai_dialogue_message_success_title, localAiDialogueTask.taskName)

        if(message.isEdit) {
            binding.successContainer.ivEdit.visibility = View.GONE
            binding.successContainer.ivEditDes.text = getStr(R.string.ai_dialogue_message_edited)
        } else {
            binding.successContainer.ivEdit.visibility = View.VISIBLE
            binding.successContainer.ivEditDes.text = getStr(R.string.ai_dialogue_message_edit)
        }

        val cover = CloudStorageUrl(message.contentInfo.videoInfo?.thumb_file_id)
        Glide.with(context).load(cover).dontAnimate().into(binding.successContainer.ivCover)
    }
}
