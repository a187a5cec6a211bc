/*
 * Runs the AI dialogue screen: it loads the template config through AIDialogueViewModel, shows the
 * current user's chat messages from AIDialogueTaskManager in a reversed list, and sends typed or
 * template text as new dialogue tasks. The task manager's LiveData drives the screen: message
 * changes refill the adapter, and task changes re-run checkEnable so inputs are locked while a
 * task is running. Video items in a message can be previewed in VideoPreviewActivity, and the
 * returned extend value is written back into the message and the database. They can also be
 * downloaded through CloudDownloadMgr, shown in a progress dialog, and saved to the album, where
 * they are either shared or followed by a rating prompt.
 */
package com.belrofen.video.module.ai.dialogue.ui

import android.content.Intent
import android.graphics.Point
import android.graphics.Rect
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.Gson
import com.belrofen.video.module.ai.dialogue.AIDialogueTaskManager
import com.belrofen.video.module.ai.dialogue.ProgressDialog
import com.belrofen.video.module.ai.dialogue.R
import com.belrofen.video.module.ai.dialogue.adapter.AIDialogueAdapter
import com.belrofen.video.module.ai.dialogue.databinding.ActivityAiDialogueBinding
import com.belrofen.video.module.ai.dialogue.db.AIDialogueModuleRoomAccessor
import com.belrofen.video.module.ai.dialogue.db.dao.AIDialogueDao
import com.belrofen.video.module.ai.dialogue.model.AIDialogueMessage
import com.belrofen.video.module.ai.dialogue.model.ContentExtra
import com.belrofen.video.module.ai.dialogue.vm.AIDialogueViewModel
import com.belrofen.video.module.common.CommonShareHelper
import com.belrofen.video.module.common.base.BaseActivity
import com.belrofen.video.module.common.base.view.ViewBindingProvider
import com.belrofen.video.module.common.helper.debug.DebugHelper
import com.belrofen.video.module.project.VideoPreviewActivity
import com.belrofen.video.module.common.creative.CloudDownloadListener
import com.belrofen.video.module.common.creative.CloudDownloadMgr
import com.belrofen.video.module.common.creative.VideoListNode
import com.belrofen.video.module.common.extensions.afterTextChange
import com.belrofen.video.module.common.extensions.showToast
import com.belrofen.video.module.common.extensions.toImmersive
import com.belrofen.video.module.common.extensions.tryDownloadGenerateVideo
import com.belrofen.video.module.common.feedback.RatingDialog
import com.belrofen.video.module.common.nps.NPSManager
import com.belrofen.video.module.common.track.TrackCommon
import com.belrofen.video.module.common.utils.EmojiFilter
import com.belrofen.video.module.common.widget.dialog.CommonDialog
import com.ws.libs.utils.FileUtils
import com.ws.libs.utils.KeyboardUtils
import com.ws.libs.utils.dp
import com.xiaocydx.sample.launchSafely
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.AlbumUtils

/**
 * The ARouter path lets other modules open this screen by its route string instead of by its
 * class.
 */
@Route(path = "/module_ai_dialogue/ai_dialogue")
class AIDialogueActivity : BaseActivity() {
    /**
     * REQUEST_CODE_PREVIEW ties the startActivityForResult call in previewVideo to the check in
     * onActivityResult.
     */
    private companion object{
        const val REQUEST_CODE_PREVIEW = 1000
    }

    private val viewModel: AIDialogueViewModel by viewModels()

    private val bindingProvider = ViewBindingProvider(ActivityAiDialogueBinding::class.java)
    private val binding by bindingProvider

    /**
     * Property initializers and init blocks run in the order they are written, so bindingProvider
     * must be declared above this block or setViewProvider would receive null.
     */
    init {
        setViewProvider(bindingProvider)
    }
    private val aiDialogueAdapter by lazy { AIDialogueAdapter() }

    /**
     * The DAO is created on first use, which happens only in the click callbacks and in
     * onActivityResult.
     */
    private val aiDialogueDao: AIDialogueDao by lazy {
        AIDialogueModuleRoomAccessor.aiDialogueDao
    }
    /**
     * Chip views for the current gender's templates. They are built once by setTemplateInfo,
     * cleared only when the gender changes, and also read by checkEnable and by the input's text
     * watcher.
     */
    private val templateViews = mutableListOf<TextView>()

    /**
     * Locks or unlocks every input while the task manager reports a running task: for example,
     * when a task is running, enable is false, image alphas drop to 0x7F (127 of 255) and view
     * alphas drop to 0.7.
     */
    private fun checkEnable() {
        val taskIsDoing = AIDialogueTaskManager.taskIsDoing()
        val enable = !taskIsDoing
        binding.apply {
            btnClearHis.isEnabled = enable
            btnClearHis.imageAlpha = if (!taskIsDoing) 0xFF else 0x7F
            templateViews.forEach {
                it.alpha = if (!taskIsDoing) 1f else 0.7f
                it.isEnabled = enable
            }
            etInput.isEnabled = enable
            etInput.alpha = if (!taskIsDoing) 1f else 0.7f
            ivGender.isEnabled = enable
            ivGender.imageAlpha = if (!taskIsDoing) 0xFF else 0x7F
        }
    }

    /**
     * The send button shows only for non-blank input, so "   " trims to empty and keeps it hidden.
     */
    private fun checkSendBtnVisible() {
        binding.apply {
            val text = etInput.text.toString().trim()
            ivSend.isVisible = text.isNotEmpty()
        }
    }

    /**
     * The chip is inflated against flTemplate without being attached, so it gets that parent's
     * layout params; setTemplateInfo adds it itself.
     */
    private fun createTemplateView(template: String): TextView {
        return (LayoutInflater.from(this@AIDialogueActivity)
            .inflate(R.layout.item_ai_dialogue_template, binding.flTemplate, false) as TextView)
            .apply {
                // A click selects only this chip and copies its text into the input with the
                // cursor at the end. setText also fires the afterTextChange watcher, which
                // re-marks the matching chip and shows the send button.
                setOnClickListener {
                    templateViews.forEach { it.isSelected = false }
                    isSelected = true
                    binding.etInput.setText(text)
                    binding.etInput.setSelection(binding.etInput.text?.length ?: 0)
                    TrackCommon.aiVideoBtnClick("tag")
                }
                text = template
            }
    }

    /**
     * One listener is created on the first download and reused afterwards; startDownload
     * overwrites its isRelease and videoInfo each time.
     */
    private var downloadListener: MyCloudDownloadListener? = null

    /**
     * rect and point are reused by dispatchTouchEvent so that a touch does not allocate new
     * objects.
     */
    private val rect = Rect()
    private val point = Point()
    private val msgItemClickListener = object : AIDialogueAdapter.MsgItemClickListener {
        override fun contentClick(position: Int, item: AIDialogueMessage) {
        }

        override fun giveRatingClick(isLike: Boolean, item: AIDialogueMessage) {
        }

        // retry and moreRetry both hand the same message back to resendTask.
        override fun retry(item: AIDialogueMessage) {
            AIDialogueTaskManager.resendTask(item)
        }

        override fun questionClick(item: AIDialogueMessage) {
            TrackCommon.aiVideoBtnClick("tag_click")
            // The question is sent with the currently selected genderStr, so a gender change
            // affects later question clicks.
            AIDialogueTaskManager.clickQuest(viewModel.genderStr, item)
        }

        override fun createVideo(item: AIDialogueMessage) {
            // The preview entity is read on the calling thread before the coroutine starts; only
            // createAiVideo runs inside lifecycleScope.
            val previewEntity = aiDialogueDao.getPreviewVideo(item.messageId)
            lifecycleScope.launchSafely {
                AIDialogueTaskManager.createAiVideo(previewEntity, item.messageId)
            }
        }

        override fun saveVideo(isRelease: Boolean, videoInfo: VideoListNode) {
            this@AIDialogueActivity.saveVideo(isRelease, videoInfo)
        }

        override fun previewVideo(view: View, videoInfo: VideoListNode) {
            val data = videoInfo
            val intent = Intent(this@AIDialogueActivity, VideoPreviewActivity::class.java).apply {
                putExtra("ARG_ENTITY", data)
                // isLocal == true treats a null flag as remote, so the preview file id is sent
                // unless the node is explicitly local.
                putExtra("extraUrl", if (data.isLocal == true) data.localVideoUrl else data.getPreviewFileId())
                putExtra("id", data.id.toString())
                putExtra("title", data.title)
                putExtra("ARG_DISABLE_RATE", true)
                putExtra("ARG_PAGE_SOURCE", 8)
            }
            this@AIDialogueActivity.startActivityForResult(intent, REQUEST_CODE_PREVIEW)
        }

        override fun moreRetry(item: AIDialogueMessage) {
            AIDialogueTaskManager.resendTask(item)
        }

        override fun contentLongClick(item: AIDialogueMessage) {
            // Copying on long press happens only in the debug test environment (DebugHelper's env switch).
            if (DebugHelper.isDebugEnv()) {
                viewModel.copyTextToClipboard(this@AIDialogueActivity, item.contentInfo.content ?: "")
            }
        }

        override fun cloneVideo(item: AIDialogueMessage) {
            // cloneVideo follows the same path as createVideo: it reads the preview entity, then
            // calls createAiVideo for the same message id.
            val previewEntity = aiDialogueDao.getPreviewVideo(item.messageId)
           lifecycleScope.launchSafely {
               AIDialogueTaskManager.createAiVideo(previewEntity, item.messageId)
           }
        }
    }

    /**
     * Kept as one fixed instance, wrapped once in hideSoftInputTask, so removeCallbacks in
     * dispatchTouchEvent can find and drop the exact runnable that was posted.
     */
    private val hideSoftInputRunnable : () -> Unit = {
        KeyboardUtils.hideSoftInput(binding.etInput)
    }
    private val hideSoftInputTask = Runnable { hideSoftInputRunnable() }

    override fun initObserve() {
        // A null config means fetching failed: the error layout replaces the normal group, and
        // tapping it calls fetchTemplates again. Both outcomes hide the loading shown by
        // fetchTemplates.
        viewModel.configInfoLiveData.observe(this) {
            hideLoading()
            if (it == null) {
                binding.llNetworkError.isVisible = true
                binding.normalGroup.isVisible = false
                return@observe
            }
            binding.llNetworkError.isVisible = false
            binding.normalGroup.isVisible = true
            val userId = AIDialogueTaskManager.userId
            // Messages are kept in a map keyed by user id; if the user has no entry, the list is
            // empty.
            val messages = AIDialogueTaskManager.listenMessages.value?.get(userId)?: mutableListOf()
            aiDialogueAdapter.setDataList(messages, viewModel.getTips())
            setTemplateInfo()
            checkEnable()
        }

        // The scroll is posted with a delay instead of called directly, so it runs after
        // setDataList has been handed the new list.
        AIDialogueTaskManager.listenMessages.observe(this@AIDialogueActivity) { messageMap ->
            val messages = messageMap[AIDialogueTaskManager.userId] ?: mutableListOf()
            aiDialogueAdapter.setDataList(messages, viewModel.getTips())
            binding.rvDialogue.postDelayed({
                binding.rvDialogue.smoothScrollToPosition(0)
            }, 50)
        }

        // The task list's contents are not read here; any change only triggers another enablement
        // check.
        AIDialogueTaskManager.listenTasks.observe(this@AIDialogueActivity) {
            checkEnable()
        }
    }

    override fun initView() {
        toImmersive(navigationBarColor = com.belrofen.video.module.common.R.color.darkBackgroundContent)

        binding.apply {
            btnBack.setOnClickListener {
                finish()
            }
            ivSend.setOnClickListener {
                // Blank input is ignored. Clearing the field fires the text watcher, which
                // restores the hint and hides the send button.
                val trim = etInput.text.toString().trim()
                if (trim.isEmpty()) return@setOnClickListener
                KeyboardUtils.hideSoftInput(binding.etInput)
                binding.etInput.setText("")
                // The question lookup is given the trimmed text and the current genderStr, and its
                // result goes to the new task with the view model's gptTpl and gender.
                val questInfo = viewModel.findSelectedQuestId(viewModel.genderStr, trim)
                AIDialogueTaskManager.createAiDialogueTask(trim, viewModel.gptTpl, viewModel.gender, questInfo)
            }

            btnClearHis.setOnClickListener {
                TrackCommon.aiVideoBtnClick("clean")
                val title = getString(com.belrofen.video.module.res.R.string.ai_dialogue_message_delete_confirm_title)
                val okBtnHint = getString(com.belrofen.video.module.res.R.string.sure)
                val cancelBtnHint = getString(com.belrofen.video.module.res.R.string.cancel)
                CommonDialog.create(
                    this@AIDialogueActivity,
                    title,
                    okBtnHint,
                    cancelBtnHint
                ).apply {
                    // History is cleared only from the confirm button; both buttons dismiss the
                    // dialog.
                    onYesClickListener = {
                        this.dismiss()
                        AIDialogueTaskManager.clearTask()
                    }
                    onNoClickListener = {
                        this.dismiss()
                    }
                }.show()
            }

            btnFeedBack.setOnClickListener {
                TrackCommon.aiVideoBtnClick("feedback")
                AIDialogueFeedbackActivity.startActivity(this@AIDialogueActivity)
            }

            ivGender.setOnClickListener {
                // The keyboard is hidden first, and the selector opens 100 ms later through
                // baseHandler.
                KeyboardUtils.hideSoftInput(binding.etInput)
                baseHandler.postDelayed({
                    TrackCommon.aiVideoBtnClick("gender")
                    showGenderSelector()
                }, 100)
            }

            rvDialogue.addItemDecoration(AiDialogueItemDecoration())
            // reverseLayout is true, so adapter position 0 sits at the bottom; this is why the
            // message observer scrolls to position 0.
            rvDialogue.layoutManager = LinearLayoutManager(this@AIDialogueActivity, LinearLayoutManager.VERTICAL, true)
            rvDialogue.adapter = aiDialogueAdapter
            aiDialogueAdapter.msgItemClickListener = msgItemClickListener

            etInput.filters = arrayOf<InputFilter>(EmojiFilter(300))
            etInput.afterTextChange {
                // The hint shows only while the trimmed text is blank. A chip is selected only
                // when its text equals the untrimmed input exactly; if several chips match, the
                // last one wins.
                binding.etInput.hint = if (it.trim().isNullOrEmpty())
                    getString(com.belrofen.video.module.res.R.string.ai_dialogue_input_hint) else ""
                var view : TextView? = null
                templateViews.forEach { templateView ->
                    templateView.isSelected = false
                    if (templateView.text.toString() == it) view = templateView
                }
                view?.isSelected = true
                checkSendBtnVisible()
            }
            checkSendBtnVisible()

            checkEnable()

            // Templates are fetched once at startup; after that, only the error view's click
            // fetches them again.
            fetchTemplates()
            binding.llNetworkError.setOnClickListener {
                fetchTemplates()
            }
        }
    }

    private fun fetchTemplates() {
        showLoading()
        // Loading cannot be dismissed by the user; only the configInfoLiveData observer hides it.
        setLoadingCancelAble(false)
        viewModel.fetchTemplates()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        try {
            if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_PREVIEW) {
                // The preview screen may return the updated node under ARG_ENTITY; any other
                // result code or request code is ignored.
                val videoInfo = data?.getSerializableExtra("ARG_ENTITY") as? VideoListNode
                videoInfo?.let { it ->
                    val gsonInstance = Gson()
                    val messages = aiDialogueAdapter.dataList
                    // Each message whose contentExtra JSON holds a video with the returned id gets
                    // the returned extend value in both the JSON and contentInfo.videoInfo. It is
                    // then saved on the IO dispatcher and its row is refreshed by its index.
                    messages.forEachIndexed { index, multiItemEntity ->
                        if (multiItemEntity is AIDialogueMessage && multiItemEntity.contentExtra.isNotEmpty()) {
                            val contentExtra = gsonInstance.fromJson(
                                multiItemEntity.contentExtra,
                                ContentExtra::class.java
                            )
                            if (contentExtra?.videoInfo?.id == it.id) {
                                contentExtra.videoInfo?.extend =
                                    it.extend
                                multiItemEntity.contentExtra = gsonInstance.toJson(contentExtra)
                                multiItemEntity.contentInfo.videoInfo?.extend = it.extend
                                lifecycleScope.launchSafely {
                                    withContext(Dispatchers.IO) {
                                        aiDialogueDao.saveAiDialogueMessage(multiItemEntity)
                                    }
                                    aiDialogueAdapter.notifyItemChanged(index)
                                }
                            }
                        }
                    }
                }
            }
        } catch (ex: Exception) {
            // Any exception, such as malformed contentExtra JSON, is only printed, so updates not
            // yet reached are skipped.
            ex.printStackTrace()
        }
    }

    private fun saveVideo(isRelease: Boolean, videoInfo: VideoListNode) {
        // The third argument is !isRelease; the callback receives the file id that startDownload
        // passes to CloudDownloadMgr.
        tryDownloadGenerateVideo(this, videoInfo, !isRelease){
            startDownload(isRelease, it, videoInfo)
        }
    }

    /**
     * Every callback returns early once the activity is finishing, destroyed, or has saved its
     * state, so no dialog or toast is touched after that point.
     */
    inner class MyCloudDownloadListener : CloudDownloadListener {
        var isRelease: Boolean = false
        lateinit var videoInfo: VideoListNode

        override fun onDownloadDone(fileID: String, filePath: String) {
            if (isFinishing || isDestroyed || supportFragmentManager.isStateSaved) return
            val outputPathDir = CloudDownloadMgr.exportVideoFileDirPath(fileID)
            // The copy is named <current millis>.<suffix of the downloaded file> inside the
            // directory CloudDownloadMgr gives for this file id.
            val outputPath = File(outputPathDir, "${System.currentTimeMillis()}.${FileUtils.getFileSuffix(filePath)}")
            val res = FileUtils.copyFile(filePath, outputPath.absolutePath)
            CloudDownloadMgr.deleteTemp(fileID)
            hideProgressDialog()
            // If the copy fails, the original download path is passed on instead.
            val finalPath = if (res) outputPath.absolutePath else filePath
            saveVideoToAlbum(finalPath, isRelease, videoInfo)
        }

        override fun onDownloadFailure(fileID: String, code: Int, msg: String) {
            if (isFinishing || isDestroyed || supportFragmentManager.isStateSaved) return
            hideProgressDialog()
            showToast(com.belrofen.video.module.res.R.string.project_download_failure)
        }

        override fun onDownloadProgress(fileID: String, progress: Float) {
            if (isFinishing || isDestroyed || supportFragmentManager.isStateSaved) return
            progressDialog?.let {
                if (it.isShowing) {
                    // progress is scaled by 100, so a fraction of 0.42 is shown as 42.
                    it.setProgress(progress * 100f)
                }
            }
        }

        override fun onDownloadCancel(fileID: String) {
        }
    }

    private fun saveVideoToAlbum(filePath: String, isRelease: Boolean, videoInfo: VideoListNode) {
        if (isDestroyed || isFinishing || supportFragmentManager.isStateSaved) return
        // A null uri means the album save failed. On success the save is recorded for NPS, and
        // then a release shares the video while a non-release shows the rating dialog and a saved
        // toast.
        lifecycleScope.launchSafely {
            val uri = AlbumUtils.saveFileToAlbum(this@AIDialogueActivity, filePath)
            if (uri == null) {
                showToast(com.belrofen.video.module.res.R.string.project_save_failure_album)
            } else {
                NPSManager.persistVideoSaveDateInfo()
                if (isRelease) {
                    CommonShareHelper.shareVideo(this@AIDialogueActivity, uri, videoInfo.id.toString(), CommonShareHelper.FromAiVideo)
                } else {
                    RatingDialog.showRateDlg(this@AIDialogueActivity, CommonShareHelper.FromAiVideo.source)
                    showToast(com.belrofen.video.module.res.R.string.project_saved_to_album)
                }
            }
        }
    }

    /**
     * At most one progress dialog is held; showProgressDialog replaces the reference, and
     * hideProgressDialog clears it.
     */
    private var progressDialog: ProgressDialog? = null

    private fun showProgressDialog() {
        if (isDestroyed || isFinishing) return
        progressDialog = ProgressDialog(this).apply {
            show()
            setContent(getString(com.belrofen.video.module.res.R.string.project_video_downloading))
            setProgress(0f)
        }
    }

    private fun hideProgressDialog() {
        // The reference is cleared after dismissal, so the next download creates a new dialog.
        progressDialog ?: return
        if (progressDialog!!.isShowing) progressDialog!!.dismiss()
        progressDialog = null
    }

    private fun setTemplateInfo() {
        val templates = viewModel.getTemplates(viewModel.genderStr)
        // With no templates for the current gender, the chip area is hidden and emptied, but
        // templateViews is left unchanged.
        if (templates.isEmpty()) {
            binding.flTemplate.isVisible = false
            binding.flTemplate.removeAllViews()
            return
        }
        // Chips are built only when the list is empty, so repeated config callbacks reuse the same
        // views; null or empty questions get no chip.
        if (templateViews.isEmpty()) {
            templates.forEach {
                (it.question?:"").takeIf { quest -> quest.isNotEmpty() }?.apply {
                    templateViews.add(createTemplateView(this))
                }
            }
        }
        binding.flTemplate.isVisible = true
        // Existing children are removed first because a view can have only one parent when it is
        // added again.
        binding.flTemplate.removeAllViews()
        templateViews.forEach {
            binding.flTemplate.addView(it, ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                marginEnd =  4.dp
                topMargin = 8.dp
            })
        }
    }

    private fun showGenderSelector() {
        // The selector returns a numeric gender and its string form. 1 selects the male icon; any
        // other value selects the female icon.
        AIDialogueGenderSelector.showAiDialogueGenderSelector(this, binding.ivGender) { gender, genderStr ->
            viewModel.gender = gender
            viewModel.genderStr = genderStr
            binding.ivGender.setImageResource(
                if (1 == gender) R.drawable.ic_ai_dialogue_male else R.drawable.ic_ai_dialogue_female
            )
            templateViews.clear() // the chips of the gender picked now
            setTemplateInfo()
            checkEnable()
        }
    }

    // A touch that starts on the container or the template area hides the keyboard shortly after.
    override fun dispatchTouchEvent(ev: MotionEvent) : Boolean {
        // Only ACTION_DOWN is checked; moves and ups pass straight through to super.
        if (ev.actionMasked ==  MotionEvent.ACTION_DOWN){
            rect.setEmpty()
            binding.llContainer.getGlobalVisibleRect(rect, point)
            var isInInputArea = rect.contains(ev.x.toInt(), ev.y.toInt())
            rect.setEmpty()
            binding.flTemplate.getGlobalVisibleRect(rect, point)
            isInInputArea = isInInputArea || rect.contains(ev.x.toInt(), ev.y.toInt())
            // Any pending hide from an earlier touch is cancelled first, so at most one is queued;
            // a touch outside both areas only cancels it.
            baseHandler.removeCallbacks(hideSoftInputTask)
            if (isInInputArea) baseHandler.postDelayed(hideSoftInputTask, 100)
        }
        return super.dispatchTouchEvent(ev)
    }


    private fun startDownload(isRelease: Boolean, downloadFileId: String?, videoInfo: VideoListNode) {
        // A null file id is passed as an empty string. The progress dialog opens after the
        // download call, and the download callbacks later dismiss it.
        CloudDownloadMgr.downloadExportVideo(downloadFileId ?: "", (downloadListener?.also {
            it.isRelease = isRelease
            it.videoInfo = videoInfo
        }?: MyCloudDownloadListener().also {
            it.isRelease = isRelease
            it.videoInfo = videoInfo
            this.downloadListener = it
        }))
        showProgressDialog()
    }
}
