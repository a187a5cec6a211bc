/*
 * Plays a video preview with a seek bar and lets the user rate it, save it to the gallery, or
 * share it to a chosen platform. Intent arguments supply the URL, size, flags and the
 * VideoListNode. initView wires the controls, then the player, then the share buttons. Saving and
 * sharing both go through saveVideo. Local videos are fetched over HTTP into a temp folder; others
 * go through CloudDownloadMgr and MyCloudDownloadListener. Both paths end in saveVideoToAlbum,
 * which then either shares the saved file or shows a toast. The progress dialog, isSeek and the
 * retry counter are shared by player, seek bar and download callbacks.
 */
package com.belrofen.video.module.project

import android.content.Intent
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import androidx.core.os.postDelayed
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.Gson
import com.belrofen.video.module.common.mainActivityPath
import com.belrofen.video.module.common.CommonShareHelper
import com.belrofen.video.module.common.base.BaseActivity
import com.belrofen.video.module.common.base.view.ViewBindingProvider
import com.belrofen.video.module.common.constants.GlobalConstants
import com.belrofen.video.module.common.creative.CloudDownloadListener
import com.belrofen.video.module.common.creative.CloudDownloadMgr
import com.belrofen.video.module.common.creative.CreativeTrack
import com.belrofen.video.module.common.creative.VideoCreateExtend
import com.belrofen.video.module.common.creative.VideoListNode
import com.belrofen.video.module.common.extensions.argument
import com.belrofen.video.module.common.extensions.toImmersive
import com.belrofen.video.module.common.extensions.showToast
import com.belrofen.video.module.common.extensions.tryDownloadGenerateVideo
import com.belrofen.video.module.common.extensions.hasNetwork
import com.belrofen.video.module.common.extensions.app
import com.belrofen.video.module.common.extensions.onLightClickListener
import com.belrofen.video.module.common.feedback.RatingDialog
import com.belrofen.video.module.common.file.AppFileProvider
import com.belrofen.video.module.common.file.FolderName
import com.belrofen.video.module.common.helper.OkHttpDownloadHelper
import com.belrofen.video.module.common.nps.NPSManager
import com.belrofen.video.module.common.player.IPlayListener
import com.belrofen.video.module.common.player.PlayerException
import com.belrofen.video.module.common.track.QualityTrack
import com.belrofen.video.module.common.track.TrackCommon
import com.belrofen.video.module.common.utils.SaveVideoUtils
import com.belrofen.video.module.common.widget.dialog.DownloadProgressDialog
import com.belrofen.video.module.project.databinding.ActivityVideoPreviewBinding
import com.belrofen.video.module.project.preview.PreviewVideoFeedbackDialog
import com.belrofen.video.module.res.R
import com.cydalin.drive.defined.ErrorCode
import com.ws.libs.utils.AppUtils
import com.ws.libs.utils.FileUtils
import com.ws.thirds.social.common.share.ShareEntity
import com.ws.thirds.social.common.share.ShareManager
import com.ws.thirds.social.common.share.SharePlatform
import com.xiaocydx.sample.launchSafely
import java.io.File
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import java.util.concurrent.CancellationException
import unnamed.AlbumUtils

/**
 * ARouter opens this screen by this path, and the argument keys below must match the extras the
 * caller puts in.
 */
@Route(path = "/module_project/video_preview_activity")
class VideoPreviewActivity : BaseActivity() {
    companion object {
        /**
         * Once curRetryCnt reaches this value, a player error shows the failure toast instead of
         * scheduling another reload one second later.
         */
        private const val MAX_RETRY_CNT = 20
    }

    private val viewProvider: ViewBindingProvider<ActivityVideoPreviewBinding> =
        ViewBindingProvider(ActivityVideoPreviewBinding::class.java)

    /**
     * The provider is handed to the base class during construction, before any lifecycle callback
     * runs; binding then reads views through it.
     */
    init {
        setViewProvider(viewProvider)
    }

    private val binding by viewProvider

    /**
     * The dialog is built on first access. initViewControl touches it by setting a dismiss
     * listener, so it exists after initView.
     */
    private val dialog by lazy { DownloadProgressDialog(this) }
    private val url: String? by argument("extraUrl", "")
    private val videoTitle: String? by argument("title", "")
    private val videoID: String? by argument("id", "")
    private val videoWidth: Int? by argument("width", 0)
    private val videoHeight: Int? by argument("height", 0)
    /**
     * When true, saveVideo downloads url directly instead of using the cloud manager, and the like
     * and unlike buttons are hidden.
     */
    private val isLocal: Boolean? by argument("ARG_BOOL", false)
    private val isShowTitle: Boolean? by argument("ARG_SHOW_TITLE", false)
    /**
     * Its extend field holds JSON for VideoCreateExtend. After a rating it is rewritten and
     * returned to the caller as the activity result.
     */
    private val videoListNode: VideoListNode? by argument<VideoListNode?>("ARG_ENTITY", null)
    /**
     * Values 1, 2 and 3 make leaving this screen navigate to the main activity.
     */
    private val bizType: Int? by argument<Int?>("ARG_BIZ_TYPE", null)
    /**
     * Sent to tracking; null becomes "0", or the DEFAULT enter type in download tracking.
     */
    private val enterVideoType: String? by argument<String?>("ENTER_TYPE", null)

    /**
     * Parses extend again on each call, so every caller gets its own object. A missing node or
     * field is parsed as an empty string, and any exception thrown while parsing yields null.
     */
    private fun getVideoCreateExtend(): VideoCreateExtend? {
        return kotlin.runCatching {
            Gson().fromJson(videoListNode?.extend.orEmpty(), VideoCreateExtend::class.java)
        }.getOrNull()
    }

    /**
     * Created on the first cloud download and reused afterwards. The same instance serves every
     * download, so isRelease holds the value from the latest call.
     */
    private var cloudDownloadListener: MyCloudDownloadListener? = null
    /**
     * Set by onStop when finishing, so that onDestroy skips stopping and releasing the player
     * again.
     */
    private var hasReleasePlayer = false
    /**
     * True while the user drags the seek bar. It stops playback progress from moving the thumb and
     * enables the time labels in onProgressChanged.
     */
    private var isSeek = false
    /**
     * Start time in ms of the latest cloud download; the listener subtracts it to get elapsed
     * times for tracking.
     */
    private var videoDownloadEpoch: Long = 0L
    private var videoLoadEpoch = 0L

    /**
     * Counts reloads triggered by player errors and is compared against MAX_RETRY_CNT.
     */
    private var curRetryCnt = 0
    /**
     * The platform last picked in share. saveVideoToAlbum shares to it, or to MORE when nothing
     * was picked, as when the release button is used directly.
     */
    private var selectSharePlatform: SharePlatform? = null

    /**
     * For bizType 1 to 3 only, opens the main activity with CLEAR_TOP so an existing instance
     * comes forward. The video ID is sent as a Long, 0 when absent or not numeric (for example
     * "abc"), and the tab index comes from GlobalConstants for 2. The back button and
     * onBackPressed both call this.
     */
    private fun handleBackPressed() {
        if (bizType == 1 || bizType == 2 || bizType == 3) {
            ARouter.getInstance()
                .build(mainActivityPath)
                .withLong("ARG_ID", videoID?.toLongOrNull() ?: 0)
                .withInt("ARG_POSITION", GlobalConstants.getHomeTabIndex(2))
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .navigation()
        }
    }

    /**
     * Dismissal waits 200 ms on baseHandler. It rechecks isShowing and isDestroyed when it runs,
     * because the activity may be gone by then.
     */
    private fun hideProgressDialog() {
        baseHandler.postDelayed(
            {
                if (dialog.isShowing && !isDestroyed) {
                    dialog.dismiss()
                }
            },
            200,
        )
    }

    /**
     * The listener is set before resizeVideoPlayer and play, so callbacks from the first prepare
     * update the play icon, mask and loading view.
     */
    private fun initPlayer() {
        binding.ivPlay.setOnClickListener {
            play()
        }
        binding.player.setOnClickListener {
            // Taps during buffering are ignored so a loading player is not toggled.
            if (binding.lvLoading.isVisible) return@setOnClickListener
            if (binding.player.isPlaying) {
                pause()
            } else {
                play()
            }
        }
        binding.player.setPlayListener(
            object : IPlayListener {
                override fun onBuffering() {
                    binding.ivPlay.isVisible = false
                    binding.lvLoading.isVisible = true
                }

                override fun onPause() {
                    binding.viewMask.isVisible = true
                    binding.ivPlay.isVisible = true
                    binding.lvLoading.isVisible = false
                    binding.lvLoading.clearAnimation()
                }

                override fun onPlay() {
                    binding.viewMask.isVisible = false
                    binding.ivPlay.isVisible = false
                    binding.lvLoading.isVisible = false
                }

                // Each error schedules a full reload of the URL one second later, and counts the
                // attempt when the delayed block runs.
                override fun onPlayerError(error: PlayerException) {
                    if (curRetryCnt < MAX_RETRY_CNT) {
                        // retry loading the video after a short delay
                        baseHandler.postDelayed(1000L) {
                            curRetryCnt++
                            preparePlay()
                        }
                    } else {
                        showToast(R.string.project_video_load_failure)
                    }
                }

                override fun onPrepared() {
                    // The seek bar range is the duration in ms truncated to Int, so progress
                    // values and seekTo arguments are both milliseconds.
                    binding.seekBar.max = binding.player.duration.toInt()
                }

                override fun onProgressChange(
                    current: Long,
                    duration: Long,
                ) {
                    // Skipped while dragging so the user's thumb position is not overwritten.
                    if (!isSeek) {
                        binding.seekBar.progress = current.toInt()
                    }
                }

                override fun onStop() {
                    binding.ivPlay.isVisible = true
                    binding.lvLoading.isVisible = false
                }

                override fun onVolumeChanged(volume: Float) {
                }
            },
        )
        resizeVideoPlayer()
        play()
        videoLoadEpoch = Date().time
    }

    private fun initShare() {
        binding.ivInstagram.onLightClickListener {
            share(SharePlatform.INSTAGRAM)
        }
        binding.ivFacebook.onLightClickListener {
            share(SharePlatform.FACEBOOK)
        }
        binding.ivYoutube.onLightClickListener {
            share(SharePlatform.YOUTUBE)
        }
        binding.ivTiktok.onLightClickListener {
            share(SharePlatform.TIKTOK)
        }
        binding.ivWhatApp.onLightClickListener {
            share(SharePlatform.WHATSAPP)
        }
        binding.ivMore.onLightClickListener {
            share(SharePlatform.MORE)
        }
    }

    private fun initViewControl() {
        binding.apply {
            ivLike.isVisible = isLocal != true
            ivUnLike.isVisible = isLocal != true
            tvTitle.text = videoTitle
            // userReviews 1 selects like and 2 selects unlike; any other value or a parse failure
            // leaves both buttons unselected.
            getVideoCreateExtend()?.also {
                if (it.userReviews == 1) {
                    binding.ivLike.isSelected = true
                    binding.ivUnLike.isSelected = false
                } else if (it.userReviews == 2) {
                    binding.ivLike.isSelected = false
                    binding.ivUnLike.isSelected = true
                }
            }
            backBtn.setOnClickListener {
                // The player is stopped before navigation and finish, so audio ends as the screen
                // closes.
                binding.player.stop()
                handleBackPressed()
                finish()
            }
            ivLike.onLightClickListener {
                openFeedbackDialog(true)
            }
            ivUnLike.onLightClickListener {
                openFeedbackDialog(false)
            }
            seekBar.setOnSeekBarChangeListener(
                object : SeekBar.OnSeekBarChangeListener {
                    override fun onProgressChanged(
                        seekBar: SeekBar?,
                        progress: Int,
                        fromUser: Boolean,
                    ) {
                        // Because isSeek is true only between start and stop of a touch, the
                        // labels follow only user drags, not progress set by playback.
                        if (isSeek && seekBar != null) {
                            tvPlayedProgress.text = transfMMtoNormal(seekBar.progress.toLong())
                            tvTotalProgress.text = transfMMtoNormal(binding.player.duration)
                        }
                    }

                    override fun onStartTrackingTouch(seekBar: SeekBar?) {
                        // Starting a drag swaps in the drag drawable, shows the time panel and
                        // hides the avatar tip; onStopTrackingTouch reverses each of these.
                        isSeek = true
                        binding.seekBar.progressDrawable =
                            ContextCompat.getDrawable(
                                this@VideoPreviewActivity,
                                com.belrofen.video.module.common.R.drawable.shape_seekbar_drag,
                            )
                        binding.llProgress.isVisible = true
                        tvPlayedProgress.text = transfMMtoNormal(binding.player.currentPosition)
                        tvTotalProgress.text = transfMMtoNormal(binding.player.duration)
                        binding.llAvatarTip.isGone = true
                    }

                    override fun onStopTrackingTouch(seek: SeekBar?) {
                        // isSeek is cleared before seeking, so the next playback progress
                        // callbacks move the thumb again from the new position.
                        isSeek = false
                        binding.player.seekTo(binding.seekBar.progress.toLong())
                        binding.llProgress.isGone = true
                        tvPlayedProgress.text = transfMMtoNormal(binding.player.currentPosition)
                        tvTotalProgress.text = transfMMtoNormal(binding.player.duration)
                        binding.seekBar.progressDrawable =
                            ContextCompat.getDrawable(
                                this@VideoPreviewActivity,
                                com.belrofen.video.module.common.R.drawable.shape_seekbar_normal,
                            )
                        binding.llAvatarTip.isVisible = true
                    }
                },
            )
            vwSave.setOnClickListener {
                // Saving needs a network; SaveVideoUtils.saveVideoFlow receives saveVideo(false)
                // as the block to run.
                if (!hasNetwork()) {
                    showToast(R.string.net_error)
                    return@setOnClickListener
                }
                SaveVideoUtils.saveVideoFlow(this@VideoPreviewActivity) {
                    saveVideo(false)
                }
            }
            vwRelease.setOnClickListener {
                publish()
            }
        }

        dialog.setOnDismissListener {
        }
    }

    /**
     * A video can be rated once: if extend already holds 1 or 2 the dialog is not opened. The
     * dialog callback gives true for like, false for unlike and null for neither, which clears
     * both buttons. A choice is written back into the node's extend JSON and returned through
     * setResult, so the caller sees the new rating.
     */
    private fun openFeedbackDialog(targetLike: Boolean) {
        val videoCreateExt = getVideoCreateExtend()
        videoCreateExt?.also {
            if (it.userReviews == 1 || it.userReviews == 2) return
        }
        PreviewVideoFeedbackDialog(this, null, targetLike, videoListNode?.id ?: 0, videoListNode) {
            if (it != null) {
                if (it) {
                    binding.ivLike.isSelected = true
                    binding.ivUnLike.isSelected = false
                    trackVideoRate("good")
                } else {
                    binding.ivLike.isSelected = false
                    binding.ivUnLike.isSelected = true
                    trackVideoRate("bad")
                }
                // If extend failed to parse, videoCreateExt is null, extend stays unchanged, and
                // the node is still returned.
                videoCreateExt?.userReviews = if (it) 1 else 2
                videoCreateExt?.also { bean ->
                    videoListNode?.extend = Gson().toJson(bean)
                }
                setResult(RESULT_OK, Intent().apply { putExtra("ARG_ENTITY", videoListNode as Serializable) })
            } else {
                binding.ivLike.isSelected = false
                binding.ivUnLike.isSelected = false
            }
        }.show()
    }

    /**
     * Pauses only when the position lies strictly between 0 and the duration. For example, with
     * duration 10000 and position 0 the call does nothing.
     */
    private fun pause() {
        binding.player.apply {
            if (duration > 0 && currentPosition < duration && currentPosition > 0) {
                pause()
            }
        }
    }

    /**
     * A positive duration means the player was already prepared, so it only resumes, rewinding to
     * 0 when at or past the end. Otherwise it sets the URL and prepares first. A null url does
     * nothing.
     */
    private fun play() {
        val playUrl = url ?: return
        binding.player.apply {
            if (duration > 0) {
                if (currentPosition >= duration)seekTo(0)
                play()
            } else {
                setUrl(playUrl)
                prepare()
                play()
            }
        }
    }

    /**
     * Always resets the source and prepares again, whatever the player state; the error retry path
     * uses this.
     */
    internal fun preparePlay() {
        val playUrl = url ?: return
        binding.player.apply {
            setUrl(playUrl)
            prepare()
            play()
        }
    }

    /**
     * Requires a network, then runs the same save flow as the save button with isRelease true, so
     * the saved file is shared afterwards.
     */
    private fun publish() {
        if (!hasNetwork()) {
            showToast(R.string.net_error)
            return
        }
        SaveVideoUtils.saveVideoFlow(this) {
            saveVideo(true)
        }
    }

    /**
     * Fits the video inside the player's measured box while keeping its aspect ratio. It is posted
     * so width and height are laid out first. Example: a 720x1600 video in a 1080x1920 view gives
     * 1600*1080 > 720*1920, so width = 720*1920/1600 = 864 and height = 1920. Integer division
     * truncates.
     */
    private fun resizeVideoPlayer() {
        if (videoWidth == null || videoHeight == null || videoWidth == 0 || videoHeight == 0) {
            return
        }
        binding.player.post {
            val width = binding.player.width
            val height = binding.player.height
            if (width != 0 && height != 0) {
                val layoutParams = binding.player.layoutParams
                if (videoHeight!! * width > videoWidth!! * height) {
                    layoutParams.width = videoWidth!! * height / videoHeight!!
                    layoutParams.height = height
                } else {
                    layoutParams.width = width
                    layoutParams.height = width * videoHeight!! / videoWidth!!
                }
                binding.player.layoutParams = layoutParams
            }
        }
    }

    /**
     * Local videos are downloaded from url into the Temp folder under a millisecond-timestamp
     * name. Other videos go through tryDownloadGenerateVideo and the cloud listener.
     */
    private fun saveVideo(isRelease: Boolean) {
        if (isLocal == true) {
            pause()
            lifecycleScope.launchSafely {
                showProgressDialog()
                OkHttpDownloadHelper.download(
                    url!!,
                    AppFileProvider.get(FolderName.Temp),
                    "${System.currentTimeMillis()}.mp4",
                    { currentLength: Long, contentLength: Long ->
                        val progress = currentLength.toFloat() / contentLength
                        if (dialog.isShowing) {
                            dialog.setProgress(progress * 100)
                        }
                    },
                ) { success: Boolean, filePath: String? ->
                    if (success) {
                        filePath?.let {
                            saveVideoToAlbum(it, isRelease)
                        }
                    } else {
                        showToast(R.string.project_save_failure_album)
                    }
                    hideProgressDialog()
                }
            }.invokeOnCompletion { e ->
                if (e == null || e is CancellationException) return@invokeOnCompletion
                if (dialog.isShowing) {
                    hideProgressDialog()
                    showToast(R.string.project_download_failure)
                }
                CreativeTrack.myVideoDownload("1", e.message.orEmpty())
            }
            return
        }

        pause()
        // The block receives an ID that startDownload uses as the cloud file ID. The save button
        // passes true and publish passes false as the last flag.
        tryDownloadGenerateVideo(this, videoListNode, !isRelease) {
            startDownload(it, isRelease)
        }
    }

    private fun saveVideoToAlbum(
        filePath: String,
        isRelease: Boolean,
    ) {
        // Returns once state is saved or the activity is closing, since dialogs or fragment
        // transactions shown then could fail.
        if (isDestroyed || isFinishing || supportFragmentManager.isStateSaved) {
            return
        }
        lifecycleScope.launchSafely {
            // A null path means the album write failed.
            val savedPath = AlbumUtils.saveFileToAlbum(this@VideoPreviewActivity, filePath)
            if (savedPath == null) {
                showToast(R.string.project_save_failure_album)
                return@launchSafely
            }
            // The NPS save date is recorded only after a successful album write.
            NPSManager.persistVideoSaveDateInfo()
            // A release shares the saved file to the selected platform, tracks the release with
            // result "1", and then offers the rating dialog. A plain save offers the rating dialog
            // and a toast.
            if (isRelease) {
                pause()
                val entity =
                    ShareEntity.createVideoShare(
                        selectSharePlatform ?: SharePlatform.MORE,
                        savedPath,
                        "",
                        "",
                    )
                ShareManager.share(this@VideoPreviewActivity, entity)
                val fromSource = CommonShareHelper.FromPreview.source
                TrackCommon.myVideoRelease(
                    videoID.toString(),
                    fromSource,
                    "1",
                    enterVideoType ?: "0",
                )
                RatingDialog.showRateDlg(this@VideoPreviewActivity, fromSource)
            } else {
                RatingDialog.showRateDlg(this@VideoPreviewActivity, CommonShareHelper.FromPreview.source)
                showToast(R.string.project_saved_to_album)
            }
        }
    }

    /**
     * Platforms other than MORE need their app installed. For example, an uninstalled TikTok only
     * shows uninstall_tip, with nothing tracked or saved. Otherwise the platform is tracked under
     * a lowercase name, remembered, and publish runs.
     */
    private fun share(platform: SharePlatform) {
        val packageName = platform.packageName
        if (platform == SharePlatform.MORE || AppUtils.isAppInstalled(app, packageName)) {
            val platformName =
                when (platform) {
                    SharePlatform.INSTAGRAM -> "instagram"
                    SharePlatform.FACEBOOK -> "facebook"
                    SharePlatform.YOUTUBE -> "youtube"
                    SharePlatform.TIKTOK -> "tiktok"
                    SharePlatform.WHATSAPP -> "whatsapp"
                    else -> "more"
                }
            TrackCommon.myVideoShare(
                enterVideoType ?: "0",
                videoListNode?.getTemplateId(),
                videoListNode?.getTemplateName(),
                platformName,
                videoListNode?.getPageType(),
            )
            selectSharePlatform = platform
            publish()
        } else {
            showToast(R.string.uninstall_tip)
        }
    }

    /**
     * Skipped while the activity is closing. Each call resets the content text and progress to 0.
     */
    private fun showProgressDialog() {
        if (isDestroyed || isFinishing) return
        dialog.show()
        dialog.setContent(getString(R.string.project_video_downloading))
        dialog.setProgress(0f)
    }

    /**
     * 启动下载视频文件
     */
    private fun startDownload(
        fileId: String,
        isRelease: Boolean,
    ) {
        // The download start time is set for CreativeTrack before the request, and
        // videoDownloadEpoch is set after it, so the two timings can differ slightly.
        CreativeTrack.startMyVideoDownloadTime = System.currentTimeMillis()
        val listener = cloudDownloadListener ?: MyCloudDownloadListener()
        listener.isRelease = isRelease
        cloudDownloadListener = listener
        CloudDownloadMgr.downloadExportVideo(fileId, listener)
        showProgressDialog()
        videoDownloadEpoch = Date().time
    }

    private fun trackVideoRate(buttonType: String) {
        TrackCommon.myVideoRate(
            buttonType,
            enterVideoType ?: "0",
            videoListNode?.getTemplateId(),
            videoListNode?.getTemplateName(),
            videoListNode?.getPageType(),
        )
    }

    /**
     * Below one hour the format is mm:ss, otherwise HH:mm:ss. UTC keeps the value from shifting by
     * the local offset. For example, 75000 gives "01:15" and 3725000 gives "01:02:05".
     */
    private fun transfMMtoNormal(mmTime: Long): String {
        val sdf = if (mmTime >= 60 * 60 * 1000) SimpleDateFormat("HH:mm:ss") else SimpleDateFormat("mm:ss")
        sdf.timeZone = TimeZone.getTimeZone("UTC")
        return sdf.format(mmTime)
    }

    /**
     * The controls are set up before the player so the seek bar listener exists when playback
     * starts. The share buttons are wired last.
     */
    override fun initView() {
        super.initView()
        toImmersive()
        hasReleasePlayer = false
        initViewControl()
        initPlayer()
        initShare()
        if (isShowTitle == true) {
            binding.tvGenerateSuccess.isVisible = true
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        handleBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases here only if onStop has not already done so while finishing.
        if (!hasReleasePlayer) {
            binding.player.apply {
                stop()
                release()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Playback pauses whenever the screen leaves the foreground.
        binding.player.pause()
    }

    override fun onStop() {
        super.onStop()
        // When finishing, the player is released at onStop, ahead of onDestroy, and the flag is
        // set.
        if (isFinishing) {
            hasReleasePlayer = true
            binding.player.apply {
                stop()
                release()
            }
        }
    }

    /**
     * An inner class, so it reads the activity's dialog, epoch, videoListNode and lifecycle state
     * directly.
     */
    inner class MyCloudDownloadListener : CloudDownloadListener {
        var isRelease = false

        private fun trackVideoDownload(
            fileId: String,
            video: VideoListNode?,
            result: String,
            failReason: String? = null,
        ) {
            // Elapsed ms since startDownload set videoDownloadEpoch.
            val timeCost = Date().time - videoDownloadEpoch
            CreativeTrack.videoDownload(
                fileId,
                timeCost,
                0,
                enterVideoType ?: CreativeTrack.EnterVideoType.DEFAULT.value,
                video?.getTemplateId(),
                video?.getTemplateName(),
                video?.getPageType(),
                result,
                failReason,
            )
        }

        override fun onDownloadCancel(fileID: String) {
            // no op
        }

        override fun onDownloadDone(
            fileID: String,
            filePath: String,
        ) {
            // Every callback here drops events once the activity is closing or has saved state.
            if (isFinishing || isDestroyed || supportFragmentManager.isStateSaved) return
            // The file is copied into fileID's export folder under its name without the suffix,
            // for example abc from abc.mp4. The copy is then renamed to <millis>_abc.mp4, and
            // savePath is built from that name in the same folder.
            val fileIdPath = CloudDownloadMgr.exportVideoFileDirPath(fileID)
            val downloadSize = File(filePath).length()
            val newPath =
                File(fileIdPath, FileUtils.getFileNameWithoutSuffix(filePath)).absolutePath
            val copySuccess = FileUtils.copyFile(filePath, newPath)
            val newFileName = "${System.currentTimeMillis()}_${FileUtils.getFileName(filePath)}"
            val savePath = if (copySuccess) File(fileIdPath, newFileName).absolutePath else ""
            if (copySuccess && newFileName != null) {
                FileUtils.rename(newPath, newFileName)
            }
            // The temp download is deleted only after the copy attempt.
            CloudDownloadMgr.deleteTemp(fileID)
            if (dialog.isShowing) {
                hideProgressDialog()
            }
            saveVideoToAlbum(savePath, isRelease)
            // Result "0" marks success here and "1" marks failure in onDownloadFailure.
            trackVideoDownload(fileID, videoListNode, "0")
            val downloadTime = Date().time - videoDownloadEpoch
            QualityTrack.downloadCloud("0", downloadSize, downloadTime, true, null, fileID)
        }

        override fun onDownloadFailure(
            fileID: String,
            code: Int,
            msg: String,
        ) {
            if (isFinishing || isDestroyed || supportFragmentManager.isStateSaved) return
            if (dialog.isShowing) {
                hideProgressDialog()
                showToast(R.string.project_download_failure)
            }
            // The numeric code is turned into a reason by ErrorCode for both trackers.
            val reason = ErrorCode.getMessage(code)
            trackVideoDownload(fileID, videoListNode, "1", reason)
            val downloadTime = Date().time - videoDownloadEpoch
            // Size -1 marks a failed download in the quality track.
            QualityTrack.downloadCloud("0", -1, downloadTime, false, reason, fileID)
        }

        override fun onDownloadProgress(
            fileID: String,
            progress: Float,
        ) {
            if (isFinishing || isDestroyed || supportFragmentManager.isStateSaved) return
            if (dialog.isShowing) {
                // As in the HTTP path, progress is multiplied by 100 before it reaches the dialog.
                dialog.setProgress(progress * 100)
            }
        }
    }
}
