/*
 * Lets the user type a script, choose a dub voice, hear a server-generated audition of it, and
 * build a voice-video project from it. The voice comes from a resource node in the launch intent
 * and later changes in the bottom dialog. Changes to the view model's selected resource drive
 * setDub, which refreshes the thumbnail, title, VIP badge and estimated duration. Auditions go
 * through VoiceHelper and ProjectViewModel.getAudition into one shared MediaPlayer. Creation runs
 * in order: the text compliance check, the orientation choice, then resolving the background,
 * avatar and voice. Any missing pack is downloaded before the edit page opens.
 */
package com.belrofen.video.module.edit.ui.dub.square

import android.annotation.SuppressLint
import android.media.MediaPlayer
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.MotionEvent
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.doOnLayout
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.sensorsdata.analytics.android.sdk.util.TimeUtils
import com.belrofen.video.module.common.ARouterForwardEx
import com.belrofen.video.module.common.account.setOnLoginClickListener
import com.belrofen.video.module.common.base.BaseActivity
import com.belrofen.video.module.common.base.view.ViewBindingProvider
import com.belrofen.video.module.common.constants.GlobalConstants
import com.belrofen.video.module.common.constants.ProjectConstants
import com.belrofen.video.module.common.extensions.NonComplianceException
import com.belrofen.video.module.common.extensions.getStr
import com.belrofen.video.module.common.extensions.isVip
import com.belrofen.video.module.common.extensions.offsetStatusBarMargin
import com.belrofen.video.module.common.extensions.showToast
import com.belrofen.video.module.common.extensions.toImmersive
import com.belrofen.video.module.common.helper.SimpleTextWatcher
import com.belrofen.video.module.common.http.CustomHttpException
import com.belrofen.video.module.common.mmkv.MMKVManager
import com.belrofen.video.module.common.omp.CategoryTreeModel
import com.belrofen.video.module.common.omp.DubViewModel
import com.belrofen.video.module.common.omp.Omp
import com.belrofen.video.module.common.omp.OmpResource
import com.belrofen.video.module.common.omp.ResourceNode
import com.belrofen.video.module.common.omp.ResourceType
import com.belrofen.video.module.common.omp.SaleMode
import com.belrofen.video.module.common.services.videoProjectService
import com.belrofen.video.module.common.track.TrackCommon
import com.belrofen.video.module.common.track.VoiceVideoTrack
import com.belrofen.video.module.common.ui.LengthObserveFilter
import com.belrofen.video.module.common.utils.NonComplianceDetectHelper
import com.belrofen.video.module.common.widget.dialog.CommonDialog
import com.belrofen.video.module.common.widget.dialog.VideoDirectionHelper
import com.belrofen.video.module.edit.databinding.ActivityDubCustomizeBinding
import com.belrofen.video.module.edit.ex.getOmpResourcePath
import com.belrofen.video.module.edit.ex.getPlatformId
import com.belrofen.video.module.edit.ui.edit.ProjectViewModel
import com.belrofen.video.module.edit.ui.edit.VoiceHelper
import com.belrofen.video.module.edit.ui.preview.vm.TTSRepository
import com.belrofen.video.module.edit.ui.text.RadiusBackColorSpan
import com.belrofen.video.module.edit.ui.text.EmojiInputFilter
import com.belrofen.video.module.common.opt.DrawableIconBinder
import com.belrofen.video.module.res.R
import com.ws.libs.utils.ClickUtils
import com.ws.libs.utils.KeyboardUtils
import com.ws.libs.utils.NetworkUtils
import com.xiaocydx.sample.launchSafely
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

/**
 * Routed screen. The resource node it shows is read from the ARG_NODE extra, and ARG_ORIGIN_ID is
 * passed on only to tracking calls.
 */
@Route(path = "/module_edit/dub_customize")
class DubCustomizeActivity : BaseActivity() {

    /**
     * Registering the provider with setViewProvider lets BaseActivity inflate and attach the
     * binding's layout.
     */
    private val binding by ViewBindingProvider(ActivityDubCustomizeBinding::class.java).also {
        setViewProvider(it)
    }

    private val projService by videoProjectService()

    private val projectViewModel by viewModels<ProjectViewModel>()

    /**
     * One player serves every audition, so starting a new one first stops or resets whatever is
     * playing. It is released in onDestroy.
     */
    private val mediaPlayer = MediaPlayer()

    val catTreeModel by viewModels<CategoryTreeModel>()

    val viewModel by viewModels<DubViewModel>()

    /**
     * Created on the first showBottomDialog call and reused afterwards, so the dialog keeps its
     * state between openings.
     */
    private var dubBottomDlg: DubBottomDialog? = null

    /**
     * Set when the orientation is chosen. Each voicePageCreateTrack call reports the elapsed time
     * since then.
     */
    private var startTime = 0L

    /**
     * Throttle flag for the max-length toast, so it shows at most once every three seconds.
     */
    private var isShowLimit = false

    /**
     * The ids stay at -1 until createVoiceVideo resolves them. An avatar id of 0 or less means the
     * voice has no matching avatar, and that avatar is then skipped.
     */
    private var avatarID = -1
    private var voiceID = -1
    private var backgroundID = -1
    /**
     * Remembers the last chosen orientation so the retry dialog can repeat the same request.
     */
    private var isVertical = true

    private val voiceHelper by lazy {
        VoiceHelper(this, lifecycleScope, projectViewModel)
    }

    /**
     * Shown only when resource download fails with an HTTP error. Retry calls createVoiceVideo
     * again with the stored orientation and voice id.
     */
    private val retryDialog by lazy {
        CommonDialog.create(
            this,
            getString(R.string.load_resource_fail),
            getString(R.string.retry),
            getString(R.string.cancel),
        ).apply {
            onYesClickListener = {
                dismiss()
                createVoiceVideo(isVertical, voiceID)
            }
            onNoClickListener = {
                dismiss()
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initView() {
        super.initView()
        toImmersive()

        // The cast throws if the launching intent has no serializable ARG_NODE extra, so callers
        // must always supply it.
        val node = intent.getSerializableExtra("ARG_NODE") as ResourceNode
        viewModel.selectResNode(node)

        binding.btnBack.offsetStatusBarMargin()
        binding.btnBack.setOnClickListener {
            if (ClickUtils.isFastClick(it.id)) return@setOnClickListener
            finish()
        }
        binding.tvChange.setOnClickListener {
            if (ClickUtils.isFastClick(it.id)) return@setOnClickListener
            stopPlay()
            showBottomDialog()
            VoiceVideoTrack.changeTrack()
        }
        binding.viewListen.setOnClickListener {
            listen()
        }
        binding.icListen.setOnClickListener {
            listen()
        }
        binding.tvListen.setOnClickListener {
            listen()
        }

        binding.llCreateVideo.setOnLoginClickListener { checkText() }

        // After layout, the dub title's width is capped at the guide view's measured width. The
        // cap is skipped when that width is still 0.
        binding.guideView.doOnLayout {
            if (binding.guideView.measuredWidth > 0) {
                binding.tvDub.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    matchConstraintMaxWidth = binding.guideView.measuredWidth
                }
            }
        }

        initEdit()
        initMedia()

        // Fills the UI right away from the intent's node; the observer registered in initObserve
        // handles later selections.
        setDub()

        catTreeModel.fetch.invoke()
    }

    /**
     * Runs the entered text through the compliance check before anything is created. On success it
     * hides loading and calls create on the main thread.
     */
    private fun checkText() {
        showLoading()
        lifecycleScope.launchSafely {
            NonComplianceDetectHelper().detectText(binding.etInput.text.toString())
            hideLoading()
            withContext(Dispatchers.Main) {
                create()
            }
        }.invokeOnCompletion { cause ->
            if (cause == null || cause is CancellationException) {
                return@invokeOnCompletion
            }
            cause.printStackTrace()
            hideLoading()
            when (cause) {
                is NonComplianceException -> {
                    showToast(R.string.generate_fail_sensitive)
                }

                is CustomHttpException -> {
                    // These three server codes get the same sensitive-content toast as a local
                    // NonComplianceException. Other HTTP codes and other exception types give no
                    // toast.
                    if (cause.code == 600078 ||
                        cause.code == 600079 ||
                        cause.code == 600080
                    ) {
                        showToast(R.string.generate_fail_sensitive)
                    }
                }
            }
        }
    }

    /**
     * The fast-click guard blocks a second creation from a double tap. Work continues only in the
     * orientation callback, which stamps startTime, reads the selected voice (-1 if none) and
     * starts createVoiceVideo.
     */
    private fun create() {
        if (ClickUtils.isFastClick()) return
        TrackCommon.avatarVideoCreate("tts")
        //先确定是否选择视频方向
        VideoDirectionHelper().checkShowVideoDirectionSelector("HomeTemplateDialog", true,
            supportFragmentManager) { isVertical ->
            startTime = System.currentTimeMillis()
            val selectRes = viewModel.selectedRes.value
            val voiceId = selectRes?.id ?: -1
            createVoiceVideo(isVertical, voiceId)
            val originId = intent.getIntExtra("ARG_ORIGIN_ID", -1)
            VoiceVideoTrack.useTrack(originId, voiceId, isVertical, "resource page")
        }
        KeyboardUtils.hideSoftInput(this)
    }

    /**
     * Resolves every resource the project needs, downloads any that are missing, then calls
     * forwardEdit.
     */
    private fun createVoiceVideo(isVertical: Boolean, voiceId: Int) {
        this.isVertical = isVertical
        this.voiceID = voiceId
        TrackCommon.setEnterEditPagerStartTime(System.currentTimeMillis())
        // The background id comes from MMKV for the current orientation. A negative value aborts
        // with a toast and a failed-create track, before any download.
        backgroundID = getBackgroundID()
        if (backgroundID < 0) {
            VoiceVideoTrack.voicePageCreateTrack(
                "resource page",
                System.currentTimeMillis() - startTime, "1", "-1", getStr(R.string.home_avatar_get_bg_fail)
            )
            showToast(R.string.home_avatar_get_bg_fail)
            return
        }
        // Resolved after the background check, because the avatar depends only on the voice and is
        // not needed if creation already failed.
        avatarID = getAvatarID()
        // If the avatar (when there is one), the background pack and the voice resource are all
        // present locally, the edit page opens at once with no loading shown.
        if (isAllResourceValid()) {
            forwardEdit()
            return
        }
        //说明没有下载资源，主动下载
        lifecycleScope.launchSafely {
            showLoading()
            // Downloads run one after another. Any throw skips forwardEdit and lands in the
            // completion handler below.
            if (avatarID > 0) fetchPack(avatarID, AVATAR_TYPE)
            fetchPack(backgroundID, BACKGROUND_TYPE)
            fetchResource(voiceID)
            hideLoading()
            forwardEdit()
        }.invokeOnCompletion {
            if (it == null || it is CancellationException) return@invokeOnCompletion
            hideLoading()
            // An HTTP failure is tracked with its server code and offers a retry. Any other
            // failure is tracked with code -1 and only shows a toast.
            if (it is CustomHttpException) {
                VoiceVideoTrack.voicePageCreateTrack(
                    "resource page",
                    System.currentTimeMillis() - startTime, "1", it.code.toString(), it.message
                )
                retryDialog.show()
            } else {
                VoiceVideoTrack.voicePageCreateTrack(
                    "resource page",
                    System.currentTimeMillis() - startTime, "1", "-1", it.message
                )
                showToast(R.string.project_video_load_failure)
            }
        }
    }

    private suspend fun fetchPack(id: Int, type: Int) = getOmpResourcePath(id, type)

    /**
     * Does nothing if the resource is already cached. Otherwise it requests it by id and caches
     * every pack info returned; a null response caches nothing.
     */
    private suspend fun fetchResource(id: Int) {
        if (OmpResource.get(id) != null) return
        Omp.api.suspendBatchElement(id.toString())?.forEach { info ->
            OmpResource.putFromPackInfo(info)
        }
    }

    /**
     * Builds the project from the chosen orientation, the resolved ids and the current input text.
     */
    private fun forwardEdit() {
        val projectConfigEntity = projService.getVoiceVideoProject(
            isVertical,
            avatarID,
            backgroundID,
            voiceID,
            binding.etInput.text.toString()
        )
        // A negative width marks a project that could not be built. The user then stays on this
        // screen with a toast, and a failed create is tracked.
        if (projectConfigEntity.width < 0) {
            VoiceVideoTrack.voicePageCreateTrack(
                "resource page",
                System.currentTimeMillis() - startTime, "1", "-1", getStr(R.string.dub_create_project_fail)
            )
            showToast(R.string.dub_create_project_fail)
            return
        }
        VoiceVideoTrack.voicePageCreateTrack("resource page", System.currentTimeMillis() - startTime, "0")
        ARouterForwardEx.forwardEditActivity(projectConfigEntity,"tts")
    }

    private fun getAudioDuration(filePath: String): Long {
        val player = MediaPlayer()
        var duration = 0L
        try {
            player.setDataSource(filePath)
            player.prepare()
            duration = player.duration.toLong()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            runCatching {
                player.release()
            }
        }
        return duration
    }

    private fun getAvatarID(): Int = OmpResource.getVoiceMatchAvatarID(voiceID)

    /**
     * Vertical and horizontal projects use different stored backgrounds. The id depends on
     * isVertical, so that field must be set first.
     */
    private fun getBackgroundID(): Int {
        return if (isVertical) MMKVManager.getWhiteVerBkID()
        else MMKVManager.getWhiteHorBkID()
    }

    /**
     * Builds a length filter that warns when input hits maxLength. isShowLimit stays true for 3000
     * ms after a toast, so a burst of blocked input gives one toast.
     */
    private fun getLengthFilter(maxLength: Int) = LengthObserveFilter(maxLength).apply {
        setOnMaxLength {
            if (!isShowLimit) {
                isShowLimit = true
                showToast(getStr(R.string.input_most_char_length, maxLength))
                baseHandler.postDelayed({
                    isShowLimit = false
                }, 3000L)
            }
        }
    }

    /**
     * An avatar id of 0 or less counts as valid, since that voice has no avatar. The background
     * and voice must always be present.
     */
    private fun isAllResourceValid(): Boolean {
        return (avatarID <= 0 || OmpResource.isPackValid(avatarID))
                && OmpResource.isPackValid(backgroundID)
                && OmpResource.get(voiceID) != null
    }

    /**
     * Highlights the paste keyword inside the hint with a rounded background and a translucent
     * text color. The keyword is found case-insensitively.
     */
    private fun bindHint() {
        val hint = getString(R.string.edit_guide_input_tips)
        val key = getString(R.string.paste)
        val hintText = SpannableString(hint).apply {
            try {
                // If the keyword is missing, indexOf gives -1 and setSpan throws. The catch then
                // leaves the hint as plain, unstyled text.
                val start = hint.lowercase().indexOf(key.lowercase())
                val end = start + key.length
                setSpan(
                    RadiusBackColorSpan(
                        0xFF252323.toInt(),
                        12f,
                    ),
                    start, end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                )
                setSpan(
                    ForegroundColorSpan(0x8FFFFFFF.toInt()),
                    start, end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // The hint clears while the field has focus and comes back when it loses focus, so it
        // never sits under the cursor.
        binding.etInput.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                binding.etInput.hint = ""
            } else {
                binding.etInput.hint = hintText
            }
        }
        binding.etInput.hint = hintText
        // Emoji are filtered first, then input is capped at ProjectConstants.maxSceneCharSize
        // characters, which the length filter's toast reports.
        binding.etInput.filters = arrayOf(
            EmojiInputFilter(),
            getLengthFilter(ProjectConstants.maxSceneCharSize)
        )
    }

    /**
     * Listen control. The three listen views call this, and it stops current playback or starts a
     * new audition for the selected voice.
     */
    private fun listen() {
        if (ClickUtils.isFastClick()) return
        if (mediaPlayer.isPlaying) {
            stopPlay()
        } else {
            tryListen(null)
        }
    }

    /**
     * Called back by VoiceHelper with another voice id. It caches that voice if needed and makes
     * it the selection, which fires the observer and setDub.
     */
    private fun onContinue(ttsId: Int) {
        lifecycleScope.launchSafely {
            fetchResource(ttsId)
            val resource = OmpResource.get(ttsId)
            resource?.let {
                val node = ResourceNode(
                    id = it.id,
                    title = it.title,
                    thumbnail_url = it.thumbUrl,
                    sale_mode = it.saleMode.value,
                )

                viewModel.selectResNode(node)
                updateSelectThumb(node.thumbnail_url)
            }
            // Runs even when the resource could not be loaded. tryListen then falls back to the
            // selected resource.
            tryListen(resource)
        }
    }

    /**
     * play=true shows the stop label and icon while audio plays. false restores the try-listen
     * state.
     */
    private fun performPlayMedia(play: Boolean) {
        val resId = if (play) R.string.ps_stop_audio else R.string.dub_try_listen
        val drawableId = if (play) R.drawable.ic24_common_stop else R.drawable.ic24_common_play
        binding.tvListen.text = getString(resId)
        DrawableIconBinder.bindIcon(binding.icListen, drawableId)
    }

    /**
     * An empty URL just stops the player. Otherwise reset returns the player to idle so a new
     * source can be set, and playback starts in the prepared listener from initMedia.
     */
    private fun playAuditionUrl(url: String) {
        if (url.isEmpty()) {
            mediaPlayer.stop()
            return
        }
        if (mediaPlayer.isPlaying) {
            mediaPlayer.stop()
        }
        mediaPlayer.reset()
        mediaPlayer.setDataSource(url)
        mediaPlayer.prepareAsync()
    }

    /**
     * Does nothing once the activity is finishing or destroyed. Each opening passes the current
     * intent extras and hides the keyboard and cursor so the dialog is not covered.
     */
    private fun showBottomDialog() {
        if (isFinishing || isDestroyed) return
        if (dubBottomDlg == null) {
            dubBottomDlg = DubBottomDialog.newInstance()
            dubBottomDlg?.arguments = intent.extras
            dubBottomDlg?.show(supportFragmentManager, "DubBottomDialog")
        } else {
            dubBottomDlg?.arguments = intent.extras
            dubBottomDlg?.showDialog()
            dubBottomDlg?.updateCategorySelect()
        }
        binding.etInput.clearFocus()
        KeyboardUtils.hideSoftInput(this)
        binding.etInput.isCursorVisible = false
    }

    /**
     * stop can throw in some player states. A failure shows a play-error toast and leaves the
     * listen controls unchanged.
     */
    private fun stopPlay() {
        val result = runCatching { mediaPlayer.stop() }
        if (result.isSuccess) {
            performPlayMedia(false)
        }
        if (result.exceptionOrNull() != null) {
            showToast(R.string.play_error)
        }
    }

    /**
     * Generates and plays an audition of the current text. speaker overrides the selected voice,
     * as onContinue does after a voice switch.
     */
    private fun tryListen(speaker: OmpResource?) {
        mediaPlayer.stop()
        val text = binding.etInput.text.toString()
        if (text.isEmpty()) {
            showToast(R.string.dub_tip_input)
            return
        }
        KeyboardUtils.hideSoftInput(this@DubCustomizeActivity)
        if (!NetworkUtils.isNetworkAvailable(this)) {
            showToast(R.string.net_error)
            return
        }

        // Returns with no message when nothing is selected or the voice resource is not cached.
        val id = viewModel.selectedRes.value?.id ?: return

        val resource = speaker ?: OmpResource.get(id) ?: return
        val duration = getTTSDuration(binding.etInput.text.toString(), resource.id)

        // maxExportDuration is in seconds and the estimate in milliseconds, so the limit is scaled
        // by 1000. The toast gives it in whole minutes: 180 seconds shows as 3.
        val maxDur = ProjectConstants.maxExportDuration * 1000
        if (duration > maxDur) {
            val msg = getString(R.string.tts_over_dur, ProjectConstants.maxExportDuration / 60)
            showToast(msg)
            return
        }
        // VoiceHelper decides whether this voice can be used. It may call onContinue with a
        // different voice or open the bottom dialog instead, and the last callback gets the
        // result.
        voiceHelper.checkVoice(
            this,
            text,
            resource,
            ::onContinue,
            ::showBottomDialog,
            {
                if (!it) return@checkVoice
                val currentTime = System.currentTimeMillis()
                val estimatedDuration = getTTSDuration(binding.etInput.text.toString(), resource.id)
                val originId = intent.getIntExtra("ARG_ORIGIN_ID", -1)
                // The request key carries the text and every voice parameter the server needs. It
                // comes from the resolved resource, not the selected node.
                val key = TTSRepository.Key(
                    content = binding.etInput.text.toString(),
                    speakerID = resource.algorithmID,
                    speakerLang = resource.voiceLangCode,
                    voiceStyle = OmpResource.getVoiceStyle(resource.id),
                    showName = getPlatformId(resource),
                    voiceId11labs = OmpResource.get11labs(resource.id),
                    voiceId = OmpResource.getVoiceId(resource.id),
                )
                val job = lifecycleScope.launchSafely {
                    val url = projectViewModel.getAudition(key)
                    playAuditionUrl(url)
                }
                // Runs for success, failure and cancel alike, so loading is always hidden. Only
                // real failures go on to the toasts and tracking.
                job.invokeOnCompletion {
                    hideLoading()
                    if (it == null || it is CancellationException) return@invokeOnCompletion
                    val code = if (it is CustomHttpException) it.code else -1
                    when (it) {
                        is NonComplianceException -> {
                            showToast(R.string.generate_fail_sensitive)
                        }

                        is CustomHttpException -> {
                            if (it.code == 600078
                                || it.code == 600079
                                || it.code == 600080
                            ) {
                                showToast(R.string.generate_fail_sensitive)
                            } else if (code == GlobalConstants.VISIT_REACH_MOST) {
                                showToast(R.string.visit_reach_most)
                            } else showToast(R.string.dub_tip_retry)
                        }

                        else -> {
                            if (code == GlobalConstants.VISIT_REACH_MOST) {
                                showToast(R.string.visit_reach_most)
                            } else showToast(R.string.dub_tip_retry)
                        }
                    }
                    // The tracking message adds a fixed label for two known server codes and for
                    // the daily-limit code. Any other code becomes "code:message".
                    val message = when (code) {
                        600011 -> "参数错误 $code ${it.message ?: ""}"
                        600012 -> "服务器内部错误 $code ${it.message ?: ""}"
                        GlobalConstants.VISIT_REACH_MOST -> "用户达到当日最大访问限制 $code ${it.message ?: ""}"
                        else -> "$code:${it.message ?: ""}"
                    }
                    val time = System.currentTimeMillis() - currentTime
                    VoiceVideoTrack.inputAuditionTrack(originId, resource.id, key.content, time, false, message, estimatedDuration, 0L)
                    VoiceVideoTrack.ttsAuditionTrack("1", time, message)
                }
                // The 200 ms delay keeps fast replies from flashing the loading view. Its close
                // button cancels the request job.
                showLoading(getString(R.string.dub_generate), isShowClose = true, onCloseClick = {
                    if (job.isActive) {
                        job.cancel()
                        hideLoading()
                    }
                }, delayMs = 200L)
            },
        )
    }

    /**
     * Loads the voice thumbnail as a circle, skipping the disk cache. Load errors are caught and
     * only logged.
     */
    private fun updateSelectThumb(url: String?) {
        try {
            Glide.with(this).load(url)
                .optionalTransform(MultiTransformation(CircleCrop()))
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(binding.ivThumb)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Stops any audition when the screen leaves the foreground and resets the listen controls to
     * match.
     */
    override fun onPause() {
        super.onPause()
        if (mediaPlayer.isPlaying) {
            mediaPlayer.stop()
            performPlayMedia(false)
        }
    }

    override fun onResume() {
        super.onResume()
        // If the dialog reports that the user asked to hide it, it is hidden on return.
        if (dubBottomDlg?.isClickedHide() == true) {
            dubBottomDlg?.hideDialog()
        }
        // Only the first resume focuses the input, puts the cursor at the end and opens the
        // keyboard. Later resumes leave focus as it is.
        if (isFirstOpen) {
            binding.etInput.isCursorVisible = true
            binding.etInput.isFocusableInTouchMode = true
            binding.etInput.setSelection(binding.etInput.text?.length ?: 0) // 将光标移至文字末尾
            binding.etInput.requestFocus()
            KeyboardUtils.showSoftInput(binding.etInput)
            isFirstOpen = false
        }
    }

    override fun onDestroy() {
        // The player is released before super.onDestroy, so the player's listeners stop firing
        // once the screen is gone.
        mediaPlayer.release()
        super.onDestroy()
    }

    /**
     * Cleared by the first onResume.
     */
    private var isFirstOpen = true

    private fun initEdit() {
        // A tap on the input restores the cursor and keyboard, which showBottomDialog hides.
        binding.etInput.onTap = {
            binding.etInput.isCursorVisible = true
            binding.etInput.isFocusableInTouchMode = true

            // 确保光标移动到输入框文本的末尾
            binding.etInput.setSelection(binding.etInput.text?.length ?: 0)
            KeyboardUtils.showSoftInput(binding.etInput)
            binding.etInput.requestFocus()
        }
        // Each edit recomputes the estimated duration for the selected voice. With no voice
        // selected the label is not updated.
        binding.etInput.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                viewModel.selectedRes.value?.id?.let {
                    val duration = getTTSDuration(s.toString(), it)
                    binding.tvExpectedDuration.text = TimeUtils.formatTime(duration, "mm:ss")
                }
            }
        })
        bindHint()
    }

    /**
     * Playback starts only when asynchronous preparation ends. Completion resets the listen
     * controls.
     */
    private fun initMedia() {
        mediaPlayer.setOnPreparedListener {
            performPlayMedia(true)
            it.start()
        }
        mediaPlayer.setOnCompletionListener {
            performPlayMedia(false)
        }
    }

    override fun initObserve() {
        super.initObserve()
        // Each new selection, from the intent or the bottom dialog, redraws the voice panel.
        viewModel.selectedRes.observe(this) {
            setDub()
        }
    }

    /**
     * Shows the selected voice's title, thumbnail and VIP badge, plus an estimated mm:ss length
     * for the current text. A node with no id leaves the duration label empty.
     */
    fun setDub() {
        val res = viewModel.selectedRes.value ?: return
        val duration = res.id?.let { getTTSDuration(binding.etInput.text.toString(), it) }
        binding.tvExpectedDuration.text = duration?.let { TimeUtils.formatTime(it, "mm:ss") }
        updateSelectThumb(res.thumbnail_url)
        // A node with no sale mode is shown as free.
        binding.ivVip.isVip(res.sale_mode ?: SaleMode.FREE.value)
        binding.tvDub.text = res.title
    }

    companion object {

        private val AVATAR_TYPE = ResourceType.AVATAR.value

        private val BACKGROUND_TYPE = ResourceType.BACKGROUND.value

        /**
         * Estimates speech length in milliseconds from the character count and the voice's
         * ms-per-character rate. A rate of 0 or less falls back to 100, and the !! makes a null
         * rate throw a NullPointerException.
         */
        fun getTTSDuration(text: String?, resourceId: Int): Long {
            if (text.isNullOrEmpty()) return 0L
            val rate = OmpResource.getVoiceRate(resourceId)!!
            val msPerChar = if (rate > 0.0f) rate else 100.0f
            val estimate = (msPerChar * text.length).toLong()
            // Whole seconds are returned as they are, and anything else is rounded up by adding a
            // second. With 100 ms per character, 10 characters give exactly 1000, but 15 give
            // 1500, which returns 15*100+1000 = 2500.
            return if (estimate % 1000 == 0L) {
                estimate
            } else {
                // This branch multiplies by the rate cut to a whole number. At 120.5 ms and 3
                // characters it returns 3*120+1000 = 1360.
                text.length.toLong() * msPerChar.toLong() + 1000
            }
        }
    }
}
