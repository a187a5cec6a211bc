/*
 * Shows an exported cloud video, plays a preview of it, and lets the user save it to the album or
 * share it. On start it plays the locally cached file if CloudDownloadMgr has one; otherwise it
 * asks CydalinDriveApi for a transcoded preview URL off the main thread and plays that. Save and
 * Share go through SaveVideoUtils.saveVideoFlow into startDownload. That uses the cached file, or
 * registers a DownloadListener and shows a progress dialog until the file arrives and is passed to
 * saveOrShareVideo. The shared state is previewUrl, which gates playback, isSeekTracking,
 * retryCount and the delayed tasks on mainHandler, which onDestroy clears.
 */
package com.belrofen.video.module.edit.ui.export

import android.graphics.Color
import android.widget.SeekBar
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.launcher.ARouter
import com.belrofen.video.module.common.CommonShareHelper
import com.belrofen.video.module.common.creative.CloudDownloadListener
import com.belrofen.video.module.common.base.BaseActivity
import com.belrofen.video.module.common.base.view.ViewBindingProvider
import com.belrofen.video.module.common.creative.CloudDownloadMgr
import com.belrofen.video.module.common.creative.CreativeTrack
import com.belrofen.video.module.common.extensions.argument
import com.belrofen.video.module.common.extensions.showToast
import com.belrofen.video.module.common.extensions.toImmersive
import com.belrofen.video.module.common.feedback.RatingDialog
import com.belrofen.video.module.common.http.CustomHttpException
import com.belrofen.video.module.common.player.IPlayListener
import com.belrofen.video.module.common.player.PlayerException
import com.belrofen.video.module.common.track.ExportTrack
import com.belrofen.video.module.common.utils.SaveVideoUtils
import com.belrofen.video.module.common.widget.dialog.DownloadProgressDialog
import com.belrofen.video.module.edit.databinding.ActivityExportSuccessBinding
import com.belrofen.video.module.res.R
import com.cydalin.drive.CydalinDriveApi
import com.cydalin.drive.defined.ErrorCode
import com.xiaocydx.sample.launchSafely
import com.ws.libs.utils.FileUtils
import android.os.Handler
import android.os.Looper
import logger.AppLog
import unnamed.AlbumUtils
import java.io.File
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.belrofen.video.module.common.R as CommonR

class ExportSuccessActivity : BaseActivity() {
    /**
     * The provider is passed to the base class through setViewProvider while the instance is being
     * constructed, before initView runs.
     */
    private val bindingLazy = ViewBindingProvider(ActivityExportSuccessBinding::class.java).also { setViewProvider(it) }
    /**
     * The keys "file_id" and "id" are read through the argument extension, with "" and 0L as their
     * defaults.
     */
    private val fileIdLazy = argument("file_id", "")
    private val projectIdLazy = argument("id", 0L)
    private val downloadDialogLazy = lazy { DownloadProgressDialog(this) }

    private val binding: ActivityExportSuccessBinding by bindingLazy
    /**
     * This id is the cloud file for both preview and download, and every DownloadListener callback
     * is compared against it.
     */
    private val fileId: String? by fileIdLazy
    private val projectId: Long? by projectIdLazy
    private val downloadDialog by downloadDialogLazy

    /**
     * Only showPreview sets this. startPlayback and resetAndPlay do nothing while it is null or
     * empty, so the startPlayback call at the end of initPlayer only plays a cached file whose
     * preview was already set up synchronously in initView.
     */
    private var previewUrl: String? = null
    /**
     * While true, player progress updates leave the seek bar alone so they don't fight the user's
     * drag.
     */
    private var isSeekTracking = false
    private var retryCount = 0
    private var downloadListener : DownloadListener? =null
    /**
     * Holds the 200 ms dialog dismiss and the 1 s error retries; onDestroy drops them all with
     * removeCallbacksAndMessages(null).
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    override fun initView() {
        super.initView()
        toImmersive(false, CommonR.color.colorDark, CommonR.color.colorDark)
        fileId?.let { id ->
            val localPath = CloudDownloadMgr.getFileLocalPath(id)
            // An empty path means the file isn't cached, so a loader is shown and seeking stays
            // disabled until a preview URL is known.
            if (localPath.isEmpty()) {
                binding.ivPlay.isVisible = false
                binding.lvLoading.isVisible = true
                binding.seekBar.isEnabled = false
                fetchPreviewUrl(id)
            } else {
                // Passing 0 x 0 skips the aspect-ratio fitting in showPreview.
                showPreview(id, localPath, 0, 0)
            }
        }
        initViewControl()
        initPlayer()
    }

    /**
     * Runs in lifecycleScope, so it is cancelled with the activity, and both network calls run on
     * Dispatchers.Default. A punished file just ends the coroutine, which leaves the loader
     * visible and logs nothing.
     */
    private fun fetchPreviewUrl(fileId: String) {
        lifecycleScope.launchSafely {
            if (fileId.isEmpty()) throw CustomHttpException(-1, "video file id is empty")
            val isBePunish = withContext(Dispatchers.Default) { CydalinDriveApi.isBePunished(fileId) }
            if (isBePunish) return@launchSafely
            val response = withContext(Dispatchers.Default) { CydalinDriveApi.getVideoPreviewPlayInfo(fileId) }
            if (response.code != ErrorCode.ERR_OK) {
                throw CustomHttpException(-1, "code:${response.code}, msg:${ErrorCode.getMessage(response.code)}")
            }
            // Only the first live transcoding task's URL is used.
            val url = response.data?.live_transcoding_task_list?.firstOrNull()?.url.orEmpty()
            if (url.isEmpty()) {
                throw CustomHttpException(-1, "preview url is empty")
            }
            val width = response.data?.meta?.width ?: 0
            val height = response.data?.meta?.height ?: 0
            showPreview(fileId, url, width, height)
        }.invokeOnCompletion {
            // Normal completion and cancellation are not logged. Any other failure is logged with
            // its CustomHttpException code, or -1 for other exception types.
            if (it == null || it is CancellationException) return@invokeOnCompletion
            val msg = it.message.orEmpty()
            val code = (it as? CustomHttpException)?.code ?: -1
            AppLog.error("ExportSuccess", "video preview failure->code:$code, msg:$msg, fileID:$fileId")
        }
    }

    /**
     * Switches the UI from loading to ready and prepares the player without starting it.
     */
    private fun showPreview(fileId: String, url: String, videoWidth: Int, videoHeight: Int) {
        previewUrl = url
        binding.lvLoading.isVisible = false
        binding.ivPlay.isVisible = true
        binding.seekBar.isEnabled = true
        if (videoWidth != 0 && videoHeight != 0) {
            // Fit the player holder to the video's aspect ratio
            binding.playerHolder.post {
                val viewWidth = binding.playerHolder.width
                val viewHeight = binding.playerHolder.height
                if (viewWidth == 0 || viewHeight == 0) return@post
                val params = binding.playerHolder.layoutParams
                // Compares aspect ratios by cross-multiplying in integers. For a 1080x1920 holder
                // and a 1920x1080 video, 1080*1080 is less than 1920*1920, so the width stays 1080
                // and the height becomes 1080*1080/1920 = 607.
                if (viewWidth * videoHeight > viewHeight * videoWidth) {
                    params.width = viewHeight * videoWidth / videoHeight
                    params.height = viewHeight
                } else {
                    params.width = viewWidth
                    params.height = viewWidth * videoHeight / videoWidth
                }
                binding.playerHolder.layoutParams = params
            }
        }
        binding.player.setUrl(url)
        binding.player.prepare()
    }

    /**
     * Pauses only when the position is strictly inside (0, duration), so nothing happens before
     * the start or at the end.
     */
    private fun pausePlayback() {
        val player = binding.player
        val duration = player.duration
        val currentPosition = player.currentPosition
        if (duration > 0 && currentPosition < duration && currentPosition > 0) {
            player.pause()
        }
    }

    /**
     * A positive duration is taken to mean the player is prepared, and it rewinds to 0 if playback
     * had finished. Otherwise it reloads previewUrl and then plays.
     */
    private fun startPlayback() {
        val url = previewUrl
        if (url.isNullOrEmpty()) return
        val player = binding.player
        val duration = player.duration
        if (duration > 0) {
            if (player.currentPosition >= duration) {
                player.seekTo(0)
            }
            player.play()
        } else {
            player.setUrl(url)
            player.prepare()
            player.play()
        }
    }

    /**
     * Unlike startPlayback, this always reloads the URL; the error retry uses it.
     */
    private fun resetAndPlay() {
        val url = previewUrl
        if (url.isNullOrEmpty()) return
        binding.player.setUrl(url)
        binding.player.prepare()
        binding.player.play()
    }

    /**
     * If the file is already cached it is saved or shared at once. Otherwise one DownloadListener
     * is reused, its mode is updated, and it is registered under fileId while the progress dialog
     * shows.
     */
    private fun startDownload(saveAfterDownload: Boolean) {
        fileId?.let { fileId ->
            pausePlayback()
            val localPath = CloudDownloadMgr.getFileLocalPath(fileId)
            if (localPath.isNotEmpty() && File(localPath).isFile) {
                saveOrShareVideo(localPath, saveAfterDownload)
                return
            }
            // Records the download start time for CreativeTrack.
            CreativeTrack.startMyVideoDownloadTime = System.currentTimeMillis()
            downloadListener = downloadListener ?: DownloadListener()
            (downloadListener as DownloadListener).setSaveAfterDownload(saveAfterDownload)
            CloudDownloadMgr.addListener(fileId, downloadListener!!)
            showDownloadProgress()
        }
    }

    /**
     * Returns once the activity is finishing, destroyed or has saved state, since fragments and
     * dialogs can't be shown safely then. A true flag shares the album uri; a false flag shows the
     * rating dialog and a saved toast.
     */
    private fun saveOrShareVideo(localPath: String, saveAfterDownload: Boolean) {
        if (isDestroyed || isFinishing || supportFragmentManager.isStateSaved) return
        lifecycleScope.launchSafely {
        val uri = AlbumUtils.saveFileToAlbum(this@ExportSuccessActivity, localPath)
        if (uri == null) {
            showToast(R.string.project_save_failure_album)
            return@launchSafely
        }
        if (saveAfterDownload) {
            pausePlayback()
            // A null projectId becomes the string "null" here.
            CommonShareHelper.shareVideo(this@ExportSuccessActivity, uri, projectId.toString(), CommonShareHelper.From.Export)
        } else {
            RatingDialog.showRateDlg(this@ExportSuccessActivity, CommonShareHelper.From.Export.source)
            showToast(R.string.project_saved_to_album)
        }
        }
    }

    /**
     * The listener is unregistered only if one was created, and the player is stopped before it is
     * released.
     */
    override fun onDestroy() {
        super.onDestroy()
        mainHandler.removeCallbacksAndMessages(null)
        if (downloadListener != null) fileId?.let { CloudDownloadMgr.removeListener(it) }
        binding.player.stop()
        binding.player.release()
    }

    override fun onPause() {
        super.onPause()
        pausePlayback()
    }

    private fun showDownloadProgress() {
        if (isDestroyed || isFinishing) return
        // Each new download resets the dialog text and sets its progress to 0.
        downloadDialog.show()
        downloadDialog.setContent(getString(R.string.project_video_downloading))
        downloadDialog.setProgress(0f)
    }

    private fun dismissDownloadDialog() {
        // The dismiss is delayed 200 ms and is checked again when it runs, in case the dialog or
        // activity has gone.
        mainHandler.postDelayed({
            if (downloadDialog.isShowing && !isDestroyed) {
                downloadDialog.dismiss()
            }
        }, 200)
    }

    private fun initPlayer() {
        binding.ivPlay.setOnClickListener {
            if (binding.player.isPlaying) {
                pausePlayback()
            } else {
                startPlayback()
            }
        }
        binding.player.setOnClickListener {
            // Taps on the video are ignored while the loader shows.
            if (binding.lvLoading.isVisible) return@setOnClickListener
            if (binding.player.isPlaying) {
                pausePlayback()
            } else {
                startPlayback()
            }
        }
        binding.player.setPlayListener(object : IPlayListener {
            override fun onPlayerError(error: PlayerException) {
                // While retryCount is below 2, a full reload is scheduled 1 s later and the count
                // is raised when it runs; after that only a failure toast appears.
                if (retryCount < 2) {
                    mainHandler.postDelayed({
                        resetAndPlay()
                        retryCount++
                    }, 1000)
                } else {
                    showToast(R.string.project_video_load_failure)
                }
            }

            override fun onBuffering() {
                binding.ivPlay.isVisible = false
                binding.lvLoading.isVisible = true
            }

            override fun onProgressChange(position: Long, duration: Long) {
                if (isSeekTracking) return
                // Position and duration share the player's units, because onPrepared sets the seek
                // bar's max from the same player's duration.
                binding.seekBar.progress = position.toInt()
            }

            override fun onPrepared() {
                binding.ivPlay.setImageResource(R.drawable.ic24_clip_play)
                binding.ivPlay.isVisible = true
                binding.lvLoading.isVisible = false
                // The track view's max is kept equal to the seek bar's, so the two scales line up.
                binding.seekBar.max = binding.player.duration.toInt()
                binding.sbTrackView.setMax(binding.seekBar.max)
            }

            override fun onPlay() {
                binding.ivPlay.setImageResource(R.drawable.ic24_clip_stop)
            }

            override fun onPause() {
                binding.ivPlay.setImageResource(R.drawable.ic24_clip_play)
            }

            override fun onStop() {
                binding.ivPlay.setImageResource(R.drawable.ic24_clip_play)
            }

            override fun onVolumeChanged(volume: Float) {}
        })
        startPlayback()
    }

    private fun initViewControl() {
        binding.ivBack.setOnClickListener {
            binding.player.stop()
            finish()
        }
        binding.ivHome.setOnClickListener {
            ExportTrack.clickBackHome()
            ARouter.getInstance().build("/module_edit/talking_photo").navigation()
            finish()
        }
        binding.sbTrackView.progressColor = Color.parseColor("#FF6940")
        // The track view is driven by the seek bar; the listener only tracks touch state.
        binding.sbTrackView.setupWithSeekBar(binding.seekBar, object : SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {

            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                isSeekTracking = true
            }

            // Seeks once, on release, to the final dragged position.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                isSeekTracking = false
                seekBar?.let {
                    binding.player.seekTo(it.progress.toLong())
                }
            }
        })
        binding.btnSave.setOnClickListener {
            ExportTrack.clickSave()
            // saveVideoFlow decides whether the callback runs; false means save to the album and
            // rate, not share.
            SaveVideoUtils.saveVideoFlow(this) {
                startDownload(saveAfterDownload = false)
            }
        }
        binding.btnShare.setOnClickListener {
            ExportTrack.clickShare()
            // true routes the finished file into the share sheet.
            SaveVideoUtils.saveVideoFlow(this) {
                startDownload(saveAfterDownload = true)
            }
        }
        downloadDialog.setOnDismissListener {
            fileId
        }
    }

    /**
     * The flag is set before each registration so one listener can serve both Save and Share.
     */
    private inner class DownloadListener : CloudDownloadListener {
        private var saveAfterDownload = false
        fun setSaveAfterDownload(value: Boolean) {
            saveAfterDownload = value
        }

        override fun onDownloadCancel(fileID: String) {
        }

        override fun onDownloadFailure(fileID: String, code: Int, msg: String) {
            // Unregisters before checking activity state, so a failure for this file is never left
            // registered.
            if (fileID == fileId) CloudDownloadMgr.removeListener(fileID)
            if (this@ExportSuccessActivity.isFinishing || this@ExportSuccessActivity.isDestroyed
                || this@ExportSuccessActivity.supportFragmentManager.isStateSaved
            ) return
            if (fileID != fileId) return
            // The toast is shown only if the progress dialog was still up.
            if (downloadDialog.isShowing) {
                dismissDownloadDialog();
                showToast(R.string.project_download_failure)
            }
        }

        override fun onDownloadDone(fileID: String, filePath: String) {
            if (this@ExportSuccessActivity.isFinishing || this@ExportSuccessActivity.isDestroyed
                || this@ExportSuccessActivity.supportFragmentManager.isStateSaved
            ) return

            // Callbacks for other files are ignored.
            if (fileID != fileId) return

            val localManager = CloudDownloadMgr
            val cacheDir = localManager.getLocalFile(fileID)
            val totalLength = File(filePath).length()
            // The download is moved into the cache dir under a temporary name and then renamed to
            // its real name. If the move fails, localPath stays empty.
            val tempPath = File(cacheDir, FileUtils.getTempFileName(filePath)).absolutePath
            val moveResult = FileUtils.moveFile(filePath, tempPath)
            val realName = FileUtils.getFileName(filePath)
            val localPath = if (moveResult) File(cacheDir, realName).absolutePath else ""
            if (moveResult && realName  != null) FileUtils.rename(tempPath, realName )
            localManager.removeListener(fileID)
            if (downloadDialog.isShowing) {
                dismissDownloadDialog()
            }
            saveOrShareVideo(localPath, saveAfterDownload)
        }

        override fun onDownloadProgress(fileID: String, percent: Float) {
            if (this@ExportSuccessActivity.isFinishing || this@ExportSuccessActivity.isDestroyed
                || this@ExportSuccessActivity.supportFragmentManager.isStateSaved
            ) return
            if (fileID != fileId) return
            if (downloadDialog.isShowing) {
                // percent is a fraction, so 0.42 shows as 42.
                downloadDialog.setProgress(percent * 100)
            }
        }
    }

    override fun onBackPressed() {}

    companion object {

    }
}
