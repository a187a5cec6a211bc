/*
 * Builds the data for a project preview and runs an image cutout task. getTTSResult resolves each
 * scene's speech in parallel, either as a downloaded user recording or as generated speech, and
 * postTTSTask publishes the result through ttsResultLiveData while showing a cancelable loading
 * dialog. cutout submits an image, stores the returned cutoutTaskId and calls startPollTask, which
 * schedules pollRunnable on the main handler. pollTask reads that id and keeps re-posting itself
 * until the server gives a status it handles as final, then posts a CutoutResult. onCleared
 * removes any poll still waiting.
 */
package com.belrofen.video.module.edit.ui.preview.vm

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belrofen.video.module.common.account.AccountService
import com.belrofen.video.module.common.accountService
import com.belrofen.video.module.common.constants.GlobalConstants
import com.belrofen.video.module.common.driver.CloudHelper
import com.belrofen.video.module.common.extensions.getStr
import com.belrofen.video.module.common.extensions.hasNetwork
import com.belrofen.video.module.common.extensions.showToast
import com.belrofen.video.module.common.file.AppFileProvider
import com.belrofen.video.module.common.file.FolderName
import com.belrofen.video.module.common.http.CustomHttpException
import com.belrofen.video.module.common.http.RetrofitClient
import com.belrofen.video.module.common.project.ProjectConfigEntity
import com.belrofen.video.module.common.project.SceneEntity
import com.belrofen.video.module.common.project.getCommonScenes
import com.belrofen.video.module.common.utils.ImageUtils
import com.belrofen.video.module.common.widget.vm.LoadingObserver
import com.belrofen.video.module.edit.api.EditApi
import com.belrofen.video.module.edit.di.ProjectTacker
import com.belrofen.video.module.edit.track.PreviewFailure
import com.belrofen.video.module.edit.track.PreviewTracker
import com.belrofen.video.module.edit.ui.preview.entity.RequestCutoutEntityTask
import com.belrofen.video.module.res.R
import com.ws.libs.app.base.BaseApplication
import com.ws.libs.utils.FileUtils
import com.ws.libs.utils.MediaUtils
import com.ws.libs.utils.getMainHandler
import com.xiaocydx.sample.launchSafely
import java.io.File
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async

class EditPreviewViewModel(
    repository: TTSRepository = TTSRepository()
) : ViewModel() {

    private val TAG = EditPreviewViewModel::class.simpleName

    private val editApi = RetrofitClient.create<EditApi>(EditApi::class.java)

    /**
     * Only set from the constructor's repository parameter, so a different TTSRepository can be
     * passed in.
     */
    private val ttsRepository = repository

    private val _ttsResultLiveData = MutableLiveData<List<SceneTTS>>()

    val ttsResultLiveData: LiveData<List<SceneTTS>> = _ttsResultLiveData
    val accountService: AccountService by accountService()

    val loadingObserver = LoadingObserver()

    /**
     * Written by cutout from the server response and read by every pollTask run, so polling before
     * a task is submitted queries with an empty id.
     */
    var cutoutTaskId: String = ""
    var cutoutType: Int = 0

    private val _cutoutPathLiveData = MutableLiveData<CutoutResult>()
    val cutoutPathLiveData: LiveData<CutoutResult> = _cutoutPathLiveData

    /**
     * Starts one async per common scene and awaits them in scene order, so the list follows
     * getCommonScenes order however the downloads finish.
     */
    suspend fun getTTSResult(
        project: ProjectConfigEntity
    ): ArrayList<SceneTTS> {
        val ttsList = arrayListOf<SceneTTS>()
        val deferredList = arrayListOf<Deferred<SceneTTS?>>()
        val noCacheTtsCount = Ref.IntRef()
        val getAsyncResult: (SceneEntity) -> Deferred<SceneTTS?> = { scene ->
            viewModelScope.async { getSTTResult(scene) }
        }
        project.getCommonScenes()
            .forEach { scene ->
                deferredList.add(getAsyncResult(scene))
            }
        // await rethrows the first failure and fails the whole call. getSTTResult never returns
        // null, so every scene adds an entry: its recorded voice, else its spoken script.
        deferredList.forEach {
            val ttsEntity: SceneTTS? = it.await()
            ttsEntity?.run { ttsList.add(this) }
        }

        // Runs only after every scene's result has been awaited, so the temporary durations are
        // read once all speech is resolved.
        project.getCommonScenes()
            .forEach { scene ->
                scene.tempTtsDuration = ttsRepository.getTempTTSDuration(scene)
            }

        PreviewTracker.setPreviewNoCacheTTSNum(noCacheTtsCount.element)

        return ttsList
    }

    /**
     * Downloads the user's voice file, measures its duration and wraps it in a single TTSLocalInfo
     * with the recording path and offset 0.
     */
    private suspend fun getSTTResult(scene: SceneEntity): SceneTTS {
        // A scene with no user voice file speaks its script (an empty result when it has none).
        val fileId = scene.userVoice?.resource?.fileId ?: ""
        val text = scene.userVoice?.srtFileString ?: ""
        if (fileId.isEmpty()) {
            return ttsRepository.getSceneTTS(scene)
        }
        val cloudInfo = CloudHelper.download(fileId)
        val cloudPath = cloudInfo.filePath

        val audioDuration = MediaUtils.getMediaDuration(cloudPath)

        // A non-empty srtFileString is written to a temp file named text_ plus nanoTime and parsed
        // into subtitle entries; an empty or null one gives empty text and no entries.
        val list = if (!scene.userVoice?.srtFileString.isNullOrEmpty()) {
            val textPath = AppFileProvider.get(FolderName.Temp) + "/text_" + System.nanoTime()
            FileUtils.writeString(File(textPath), text)

            val fixSrtBean =
                SrtParser.getSrtInfoListByContent(text)
            listOf(TTSLocalInfo(cloudPath, text, 0, fixSrtBean))
        } else {
            listOf(
                TTSLocalInfo(
                    cloudPath,
                    "",
                    0, emptyList()
                )
            )
        }
        return SceneTTS(scene, list, audioDuration)
    }

    /**
     * Assigns job only after the dialog callbacks are registered. The callbacks capture the
     * variable, so they cancel the job launched below, and a cancel before that assignment does
     * nothing.
     */
    fun postTTSTask(
        project: ProjectConfigEntity,
        projectDuration: Int
    ) {
        var job: Job? = null
        // A dialog that is already showing is reused, and only its close action is pointed at this
        // job.
        if (!loadingObserver.isShowing) {
            val message = getStr(R.string.building_preview_video)
            loadingObserver.showLoading(message, cancelable = true) {
                job?.cancel()
            }
        } else {
            loadingObserver.setOnCloseClick { job?.cancel() }
        }
        loadingObserver.setOnBackPress { job?.cancel() }
        // On success the value is posted on the main thread and the dialog is not hidden here.
        job = viewModelScope.launchSafely {
            val ttsResult = getTTSResult(project)
            _ttsResultLiveData.value = ttsResult
        }
        // Always clears the back-press handler. Only a failure or cancellation hides the dialog
        // and records a failed preview with a generateTime of 0.
        job.invokeOnCompletion { throwable ->
            loadingObserver.setOnBackPress(null)
            throwable?.run {
                loadingObserver.hideLoading()
                val msg = this.message ?: ""
                var failure = PreviewFailure.TTS_FAIL
                // VISIT_REACH_MOST shows the too-often toast. Cancellation shows no toast and is
                // tracked as USER_CANCEL. Other errors are classed by the current network state.
                if (this is CustomHttpException && this.code == GlobalConstants.VISIT_REACH_MOST) {
                    failure = PreviewFailure.TTS_FAIL
                    showToast(R.string.preview_too_often)
                } else if (this !is CancellationException) {
                    failure = if (hasNetwork()) {
                        PreviewFailure.TTS_FAIL
                    } else {
                        PreviewFailure.NETWORK_ERROR
                    }
                    showToast(R.string.preview_video_fail)
                } else {
                    failure = PreviewFailure.USER_CANCEL
                }
                ProjectTacker.trackPreviewDone(
                    project = project,
                    isSuccess = false,
                    failureType = failure,
                    errorMessage = msg,
                    editTime = projectDuration,
                    generateTime = 0
                )
            }
        }
    }

    // ----------------抠图任务--------------------
    private val pollRunnable = Runnable { pollTask() }

    /**
     * Each run makes one status query. The when block decides whether to schedule another run or
     * to post a final CutoutResult.
     */
    private fun pollTask() {
        viewModelScope.launchSafely {
            val uid = accountService.instance().userInfo.uid.toString()
            val resultResponse = editApi.queryCutoutTaskResult(cutoutTaskId, uid)
            Log.i(TAG, "pollTask: $resultResponse")
            when (resultResponse.status) {
                // Status 1 or 2 re-posts the same runnable after wait_time seconds. For example, a
                // wait_time of 3 gives a delay of 3000 ms.
                1, 2 -> {
                    getMainHandler().postDelayed(pollRunnable, resultResponse.wait_time * 1000)
                }

                // Status 3 uses only the first item of the result list.
                3 -> {
                    if (resultResponse.list.isNotEmpty()) {
                        val cutoutItem = resultResponse.list[0]
                        // The callback moves the saved file into the app cache dir under a
                        // currentTimeMillis .jpg name. A null or empty path is posted unchanged.
                        ImageUtils.saveImgToLocal(cutoutItem.image_result) {
                            if (it != null && it.isNotEmpty()) {
                                val name = "${System.currentTimeMillis()}.jpg"
                                val cachePath =
                                    BaseApplication.getInstance().cacheDir.toString() + File.separator + name
                                val isMove = File(it).renameTo(File(cachePath))
                                if (isMove) {
                                    _cutoutPathLiveData.value = CutoutResult(cachePath)
                                } else {
                                    //就算移动失败了也不能让客户拿不到图了
                                    _cutoutPathLiveData.value = CutoutResult(it)
                                }
                            } else {
                                _cutoutPathLiveData.value = CutoutResult(it)
                            }
                        }
                    } else {
                        // An empty result list is reported as a null path with an error message,
                        // the same way the other statuses report failure.
                        _cutoutPathLiveData.value = CutoutResult(null, "返回结果集合为空")
                    }
                }

                // Statuses 5 and 6 and any other unhandled value end polling with a null path and
                // their own message.
                5 -> {
                    _cutoutPathLiveData.value = CutoutResult(null, "抠图接口返回close")
                }

                6 -> {
                    _cutoutPathLiveData.value = CutoutResult(null, "抠图接口超时")
                }

                else -> {
                    _cutoutPathLiveData.value = CutoutResult(null, "抠图接口返回失败")
                }
            }
        }.invokeOnCompletion { throwable ->
            if (throwable == null || throwable is CancellationException) return@invokeOnCompletion
            _cutoutPathLiveData.value = CutoutResult(null, throwable.message)
        }
    }

    /**
     * cutout 图片抠图
     */
    fun cutout(images: String, type: Int) {
        // Stores the type for callers. It is not read anywhere in this class.
        cutoutType = type
        viewModelScope.launchSafely {
            val uid = accountService.instance().userInfo.uid.toString()
            val task = RequestCutoutEntityTask(listOf(images))
            // Polling starts only after the task id from this response is stored, so pollTask
            // queries the new task.
            val response = editApi.cutout(uid, task)
            cutoutTaskId = response.task_id
            startPollTask()
        }.invokeOnCompletion { throwable ->
            if (throwable != null && throwable !is CancellationException) {
                _cutoutPathLiveData.value = CutoutResult(null, throwable.message)
            }
        }
    }

    /**
     * Removes only the pending main-handler post. Coroutines already running in viewModelScope are
     * cancelled by the ViewModel itself.
     */
    public override fun onCleared() {
        super.onCleared()
        getMainHandler().removeCallbacks(pollRunnable)
    }

    /**
     * Removes any queued poll first, so repeated calls keep a single pending post. The first query
     * runs after GlobalConstants.POLL_DELAY.
     */
    fun startPollTask() {
        getMainHandler().removeCallbacks(pollRunnable)
        getMainHandler().postDelayed(pollRunnable, GlobalConstants.POLL_DELAY)
    }

}
