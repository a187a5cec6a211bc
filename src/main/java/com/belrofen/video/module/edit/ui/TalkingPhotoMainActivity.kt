/*
 * Shows a looping demo video and lets the user pick one photo, which is checked for a face by
 * polling a face-detection service, uploaded to cloud storage and then opened in the talking-photo
 * editor as a new project. Control runs from the entry click or the ARG_OPEN_ALBUM extra through
 * beforeSelectPhoto and selectPhoto into onSelectMedia, which launches uploadJob; that job calls
 * uploadPhoto and then gotoEditPhoto. uploadJob is shared between the loading dialog's close
 * button, which cancels it, and its completion handler, which hides loading, clears it and reports
 * errors. The player follows the pause, resume, stop and destroy callbacks.
 */
package com.belrofen.video.module.edit.ui

import android.content.Intent
import com.belrofen.video.module.account.api.AccountManager
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.luck.picture.lib.entity.LocalMedia
import com.belrofen.video.module.common.base.BaseActivity
import com.belrofen.video.module.common.base.view.ViewBindingProvider
import com.belrofen.video.module.common.checkAndRun
import com.belrofen.video.module.common.driver.CloudException
import com.belrofen.video.module.common.driver.CloudHelper
import com.belrofen.video.module.common.api.FaceDetectApi
import com.belrofen.video.module.common.BuildConfig
import com.belrofen.video.module.common.entity.FaceDetectionReq
import com.belrofen.video.module.common.extensions.applyStatusBarStyle
import com.belrofen.video.module.common.extensions.getRawUri
import com.belrofen.video.module.common.extensions.initImmersionBar
import com.belrofen.video.module.common.extensions.hasNetwork
import com.belrofen.video.module.common.extensions.showToast
import com.belrofen.video.module.common.forwardTalkingPhotoEdit
import com.belrofen.video.module.common.forwardToPurchase
import com.belrofen.video.module.common.mmkv.MMKVManager
import com.belrofen.video.module.common.services.OnPictureSelectListener
import com.belrofen.video.module.common.services.pictureSelectService
import com.belrofen.video.module.common.widget.dialog.CommonDialog
import com.belrofen.video.module.common.track.TrackCommon
import com.belrofen.video.module.edit.databinding.ActivityTalkingPhotoMainBinding
import com.belrofen.video.module.edit.ui.simple.TalkingPhotoProject
import com.belrofen.video.module.res.R
import com.belrofen.video.module.edit.ui.talking_photo.main.TalkingPhotoHelperDialog
import com.belrofen.video.module.edit.ui.simple.TalkingPhotoTipsDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.ws.libs.utils.Base64Utils
import com.ws.libs.utils.BitmapUtils
import com.ws.libs.utils.FileUtils
import com.ws.libs.utils.getMainHandler
import logger.AppLog
import java.io.File
import java.util.ArrayList
import java.util.concurrent.CancellationException

@Route(path = "/module_edit/talking_photo")
class TalkingPhotoMainActivity : BaseActivity() {
    private val bindingProvider = ViewBindingProvider(ActivityTalkingPhotoMainBinding::class.java)
    private val binding: ActivityTalkingPhotoMainBinding by bindingProvider

    private val service = FaceDetectApi.create()

    /**
     * Holds the running detection-and-upload coroutine and is null when idle. The completion
     * handler resets it, and the loading dialog's close button cancels it.
     */
    private var uploadJob: Job? = null

    /**
     * Runs during construction, so the base class holds the binding provider before any lifecycle
     * callback such as initView.
     */
    init {
        setViewProvider(bindingProvider)
    }

    override fun initView() {
        initImmersionBar(this, statusBarView = null, navigationBarColor = com.belrofen.video.module.common.R.color.black)
        applyStatusBarStyle(this)

        binding.ivBack.setOnClickListener { finish() }

        binding.ivHelper.setOnClickListener {
            TalkingPhotoHelperDialog(this).show()
        }

        binding.talkingPhotoEntry.setOnClickListener {
            // Once the tips have been shown, selection starts at once; otherwise the dialog's
            // callback starts it. The click is tracked in both cases.
            if (MMKVManager.talkingPhotoTipsIsShowed()) {
                beforeSelectPhoto()
            } else {
                TalkingPhotoTipsDialog(this) {
                    beforeSelectPhoto()
                }.show()
            }
            TrackCommon.trackTalkingPhotoEntryClick()
        }

        // Languages missing from languageDrawables fall back to English; for example, "fr" gets
        // ic_talking_photo_en.
        val drawableId = languageDrawables.getOrDefault(getLanguageCode(), R.drawable.ic_talking_photo_en)
        binding.ivTalkingPhoto.setImageResource(drawableId)

        setupPlayer()

        // Posted with a 500 ms delay, so the album opens after initView has returned rather than
        // inside it.
        if (intent?.getBooleanExtra("ARG_OPEN_ALBUM", false) == true) {
            getMainHandler().postDelayed({
                beforeSelectPhoto()
            }, 500)
        }
    }

    private suspend fun gotoEditPhoto(materialId: String, filePath: String, cloudFileName: String) {
        val project = TalkingPhotoProject.createProject(materialId, filePath, cloudFileName)
        forwardTalkingPhotoEdit(filePath, project)
    }

    /**
     * Only one picture can be chosen, and only its cut path is used. If pictureSelectService
     * returns null, nothing happens.
     */
    private fun selectPhoto() {
        pictureSelectService()?.let {
            it.selectPicture(
                this, selectMax = 1,
                onResult = object : OnPictureSelectListener {
                    override fun onSelected(cutPath: String, selectedData: ArrayList<LocalMedia>?, isCompress: Boolean) {
                        onSelectMedia(cutPath)
                    }
                })
        }
    }

    private fun setupPlayer() {
        binding.player.setScaleType(2)
        binding.player.setRepeatMode()
        binding.player.setUri(getRawUri(this, com.belrofen.video.module.edit.R.raw.talking_photo_video))
        binding.player.start()
    }

    /**
     * Non-overseas builds always yield "zh". Overseas builds take the first configured locale's
     * language and use the single legacy locale when the list is empty.
     */
    private fun getLanguageCode(): String {
        return if (BuildConfig.isOverSeas) {
            val configuration = resources.configuration
            (if (configuration.locales.isEmpty) {
                configuration.locale
            } else {
                configuration.locales.get(0)
            }).language
        } else {
            "zh"
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.player.release()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Same extra as in initView, but here selection starts without a delay.
        if (intent?.getBooleanExtra("ARG_OPEN_ALBUM", false) == true) {
            beforeSelectPhoto()
        }
    }

    override fun onPause() {
        super.onPause()
        binding.player.pause()
    }

    override fun onResume() {
        super.onResume()
        binding.player.resume()
    }

    override fun onStop() {
        super.onStop()
        // The player is stopped and released here only when the activity is finishing; a plain
        // stop leaves it for onResume to resume.
        if (isFinishing) {
            binding.player.stop()
            binding.player.release()
        }
    }

    private fun onSelectMedia(path: String) {
        // An empty path is ignored. An image under 200 px on either side is rejected, for example
        // 180×400. If the dimensions can't be read (options is null), processing continues.
        if (path.isEmpty()) return
        val options = BitmapUtils.getBitmapOption(path)
        if (options != null && (options.outWidth < 200 || options.outHeight < 200)) {
            showToast(R.string.ps_select_no_support)
            return
        }
        val uploadStartTime = System.currentTimeMillis()
        uploadJob = lifecycleScope.launch {
            // The close button cancels uploadJob, and the completion handler then sees a
            // CancellationException and skips tracking and error messages.
            showLoading(getString(R.string.uploading), isShowClose = true, onCloseClick = { uploadJob?.cancel() })
            val filePath = TalkingPhotoProject.prepareUploadFile(path)
            val image = withContext(Dispatchers.IO) { Base64Utils.encodeImage2Base64(filePath).orEmpty() }
            val task = service.faceDetectionTask(FaceDetectionReq(image))
            // A missing task id becomes an empty string, which is still polled.
            val taskId = task.taskId.orEmpty()
            val startPollingTime = System.currentTimeMillis()
            // The first result is fetched at once. While it reports detecting, the code waits 1 s
            // and fetches again, until 15 s have passed since polling began. A timeout marks the
            // result as failed, so it takes the failure-dialog branch.
            val timeoutDuration = 15000L
            var result = service.faceDetectionResult(taskId)
            while (result.isDetecting) {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - startPollingTime >= timeoutDuration) {
                    AppLog.debug("TalkingPhotoMainActivity", "轮询的时间大于规定的最大值")
                    result.setFailure()
                    break
                }
                delay(1000)
                result = service.faceDetectionResult(taskId)
            }
            // Face-detection failure is tracked as 1 and shows the retry dialog. Success is
            // tracked as 0 and uploads the prepared file.
            if (result.isFailure) {
                TrackCommon.trackFaceDetection(1)
                showFaceDetectionFailureDialog()
            } else {
                TrackCommon.trackFaceDetection(0)
                uploadPhoto(path, filePath)
            }
        }
        // Runs on success, exception or cancellation. It hides loading and clears uploadJob before
        // anything else.
        uploadJob?.invokeOnCompletion {
            hideLoading()
            uploadJob = null
            if (it is CancellationException) return@invokeOnCompletion

            // Type falls back to "jpg". Size is taken from the originally selected file, not the
            // prepared one. Duration counts from selection, so it includes encoding and detection.
            val type = FileUtils.getFileSuffix(path) ?: "jpg"
            val size = File(path).length()
            val duration = System.currentTimeMillis() - uploadStartTime
            val isSuccess = it == null
            val desc = it?.message ?: ""
            TrackCommon.trackPhotoUpload(type, size, duration, isSuccess, desc)

            // Any exception thrown by the encoding, detection or upload lands here. Face-detection failure
            // does not throw; it is handled by its own dialog inside the job.
            when {
                it == null -> return@invokeOnCompletion
                // The cloud space error is checked first. After that, the network state decides
                // between the generic upload-failure toast and the network-error toast.
                it is CloudException && CloudException.isSpaceNotEnouch(it) -> showSpaceNotEnoughDialog()
                hasNetwork() -> showToast(R.string.upload_fail)
                else -> showToast(R.string.net_error)
            }
        }
    }

    private fun showFaceDetectionFailureDialog() {
        val dialog = CommonDialog.create(
            this,
            title = getString(R.string.upload_fail),
            yesText = getString(R.string.re_upload),
            noText = getString(R.string.cancel),
            topText = getString(R.string.no_contain_face_tips))
        // Retrying goes back through beforeSelectPhoto, so the same check runs before the picker
        // reopens.
        dialog.onYesClickListener = { dialog.dismiss(); beforeSelectPhoto() }
        dialog.onNoClickListener = { dialog.dismiss() }
        dialog.show()
    }

    private fun showSpaceNotEnoughDialog() {
        val dialog = CommonDialog.create(
            this,
            title = getString(R.string.upload_fail),
            yesText = getString(R.string.project_space_add),
            noText = getString(R.string.common_i_know),
            topText = getString(R.string.talking_photo_upload_space_no_enough))
        dialog.onYesClickListener = {
            dialog.dismiss()
            val userLevel = AccountManager.getUserLevel()
            forwardToPurchase(this@TalkingPhotoMainActivity, productType = userLevel, source = 66)
        }
        dialog.onNoClickListener = { dialog.dismiss() }
        dialog.show()
    }

    private suspend fun uploadPhoto(photoPath: String, uploadFilePath: String) {
        // Keep the original file extension for the cloud file name
        val index = photoPath.lastIndexOf(".")
        // The extension is kept only when the last dot comes after the first character of the file
        // name. For example, "/a/b/photo.png" gives png, while "/a/b/.hidden" (dot right after the
        // slash) and "/a.dir/photo" (dot before the slash) both get jpg.
        val cloudFileName = if (index > photoPath.lastIndexOf("/") + 1) {
            "talking_photo_${System.nanoTime()}.${photoPath.substring(index + 1)}"
        } else {
            "talking_photo_${System.nanoTime()}.jpg"
        }
        // The upload runs on the IO dispatcher, and its result is the material id stored in the
        // project. Any exception it throws ends the job and reaches the completion handler.
        val materialID = withContext(Dispatchers.IO) {
            CloudHelper.execute(uploadFilePath, CloudHelper.Type.Upload, cloudFileName)
        }
        // The editor receives the prepared upload file rather than the originally selected path.
        gotoEditPhoto(materialID, uploadFilePath, cloudFileName)
    }

    private fun beforeSelectPhoto() {
        // Every path to the picker passes through checkAndRun with the argument "12".
        checkAndRun(this, "12") { selectPhoto() }
    }

    companion object {
        /**
         * Keys are language codes as returned by Locale.language. Lookups are by key only, so the
         * insertion order kept by linkedMapOf plays no part.
         */
        val languageDrawables = linkedMapOf(
            "en" to R.drawable.ic_talking_photo_en,
            "zh" to R.drawable.ic_talking_photo_zh,
            "de" to R.drawable.ic_talking_photo_de,
            "pt" to R.drawable.ic_talking_photo_pt,
            "ja" to R.drawable.ic_talking_photo_ja,
        )
    }
}
