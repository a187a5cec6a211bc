/*
 * Holds the paged project list for a screen and runs fetch, remove and rename against the project
 * API and the cloud drive. fetchMore works out the next page from how many items dataFetch holds,
 * and onProjectPageFetchDone merges the new items by id and posts the page through fetchedMore.
 * remove and rename check the id and position and call the remote services in coroutines. They
 * then find the project again by id before changing dataFetch. Outcomes are written to the shared
 * status objects or to fresh ones and posted through LiveData, while failures other than
 * cancellation are caught in completion handlers that record a code and a message.
 */
package com.belrofen.video.module.common.creative

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belrofen.video.module.common.getAccount
import com.belrofen.video.module.common.http.CustomHttpException
import com.belrofen.video.module.common.services.aiDialogueService
import com.cydalin.drive.CydalinDriveApi
import com.cydalin.drive.defined.ErrorCode
import com.xiaocydx.sample.launchSafely
import java.util.concurrent.CancellationException
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ProjectListModel : ViewModel() {
    companion object {
        /**
         * Page size sent with every list request; it also turns the count of held items into the
         * next page number and decides when a page counts as full.
         */
        private const val pageSize = 20
    }

    /**
     * The one fetch in flight; fetchMore and fetchReset cancel it so an older page cannot land
     * after a newer request or after a reset.
     */
    private var fetchJob: Job? = null

    private val _fetchedMore = MutableLiveData<List<ProjectNode>>()
    /**
     * Starts null and gets a fresh Any on each reset, so observers always see a change and can
     * clear their view.
     */
    private val _clean = MutableLiveData<Any>(null)
    private val _renameStatus = MutableLiveData<ProjectModifyStatus>()
    /**
     * Carries only a counter bumped by postValue; observers read the actual outcome from
     * statusRemove.
     */
    private val _removeStatus = MutableLiveData<Long>()

    val cleanData: LiveData<Any> get() = _clean
    val fetchedMore: LiveData<List<ProjectNode>> get() = _fetchedMore
    val removeStatus: LiveData<Long> get() = _removeStatus
    val renameStatus: LiveData<ProjectModifyStatus> get() = _renameStatus

    val statusFetch: ProjectPageFetchStatus = ProjectPageFetchStatus()
    val statusRemove: ProjectModifyStatus = ProjectModifyStatus()

    /**
     * Items held so far, in server order, with no two sharing an id. Its size drives the next page
     * number, so adding or removing items here shifts paging.
     */
    val dataFetch: CopyOnWriteArrayList<ProjectNode> = CopyOnWriteArrayList()
    /**
     * Each call cancels the previous fetch before starting the next one.
     */
    val fetchMore: () -> Unit = {
        fetchJob?.cancel()
        fetchJob = viewModelScope.launchSafely {
            // For example, 45 held items give 45 / 20 + 1 = 3, 40 also give page 3, and 39 give
            // page 2 again.
            val pageNo = dataFetch.size / pageSize + 1
            val projectNodePage = Creative.api.projectList(pageNo, pageSize)
            val list = projectNodePage.list
            // A page without a list is still passed on, where it counts as empty, so the status
            // and the observers are updated.
            if (list == null) {
                onProjectPageFetchDone(projectNodePage, pageNo)
                return@launchSafely
            }

            list.forEach {
                Creative.Log.d(
                    "project page[${pageNo}]->id:${it.id},title:${it.title}," +
                            "desc_file_id:${it.desc_file_id},path_file_id:${it.path_file_id}," +
                            "thumb_file_id:${it.thumb_file_id},fail_reason:${it.resource_file_id}" +
                            "thumb_file_id:${it.duration},fail_reason:${it.file_size}"
                )
            }
            onProjectPageFetchDone(projectNodePage, pageNo)
        }.also {
            // Runs however the job ends. Cancellation is dropped because it comes from a newer
            // fetch or a reset. Any other cause is logged and stored with status 1 and code -1
            // unless it is a CustomHttpException, and an empty list is posted so the screen stops
            // waiting.
            it.invokeOnCompletion { cause ->
                val causeNonCancellation = when (cause) {
                    is CancellationException -> null
                    else -> cause
                }
                causeNonCancellation?.apply {
                    val msg = message ?: ""
                    val code = (this as? CustomHttpException)?.code ?: -1
                    Creative.Log.d("project fetch failure->code:$code, msg:$msg, page:${statusFetch.pageNo}")
                    updateFetchExceptionStatus(1, code, msg)
                    _fetchedMore.postValue(emptyList())
                }
            }
        }
    }

    /**
     * Writes _clean with setValue, so it must be called on the main thread. A total of -1 and page
     * 0 mark that nothing is known yet.
     */
    fun fetchReset() {
        dataFetch.clear()
        _clean.value = Any()
        statusFetch.total = -1
        statusFetch.pageNo = 0
        fetchJob?.cancel()
    }

    /**
     * The position only picks the project from dataFetch. The index actually removed is found
     * again by id after the remote calls, since the list may change while they run.
     */
    fun remove(id: Long, position: Int) {
        viewModelScope.launchSafely {
            val project = when {
                id <= 0 -> {
                    throw CustomHttpException(-1, "project remove invalid id:${id}")
                }

                position < 0 || position >= dataFetch.size -> {
                    throw CustomHttpException(-1, "project remove position out of range:${position}")
                }

                else -> {
                    dataFetch[position]
                }
            }

            //清理云端相关数据
            val cloudIDs = arrayListOf(
                project.path_file_id ?: "",
                project.resource_file_id ?: "",
                project.thumb_file_id ?: "",
                project.desc_file_id ?: ""
            )
            // Cloud file deletions run in parallel and a failed one is only logged, so the removal
            // goes on. A missing id is sent as an empty string.
            removeProjectCloudFile(cloudIDs)

            //清理服务端数据
            removeProject(project.path_file_id ?: "", id)

            val dialogueService = aiDialogueService()
            dialogueService?.deleteProject(id)

            //更新数据
            val pos = getPositionByProjectID(id)
            // If a reset or another removal took the project away meanwhile, this throws and is
            // reported as a failure, even though the remote data is already gone.
            if (pos < 0) {
                throw CustomHttpException(-1, "project id not find in list! id:${id}")
            }
            dataFetch.removeAt(pos)
            // The server holds one project fewer, so the list asks for no page it already has.
            if (statusFetch.total > 0) statusFetch.total--
            updateRemoveStatus(2, id, pos)
        }.also {
            it.invokeOnCompletion { cause ->
                val causeNonCancellation = when (cause) {
                    is CancellationException -> null
                    else -> cause
                }

                causeNonCancellation?.apply {
                    val msg = message ?: ""
                    val code = (this as? CustomHttpException)?.code ?: -1
                    Creative.Log.d("project remove failure->code:$code, msg:$msg, id:${id}")
                    updateRemoveExceptionStatus(1, id, position, code, msg)
                }
            }
        }
    }

    /**
     * Uses the same checks and flow as remove, but each outcome goes out as a new
     * ProjectModifyStatus instead of the shared one.
     */
    fun rename(id: Long, position: Int, title: String) {
        viewModelScope.launchSafely {
            val project = when {
                id <= 0 -> {
                    throw CustomHttpException(-1, "project rename invalid id:${id}")
                }

                position < 0 || position >= dataFetch.size -> {
                    throw CustomHttpException(-1, "project rename position out of range:${position}")
                }

                title.isEmpty() -> {
                    throw CustomHttpException(-1, "project rename invalid title:${title}")
                }

                else -> {
                    dataFetch[position]
                }
            }

            // Sends the project's current fields with only the title changed. Missing file ids go
            // as empty strings, and a missing duration or size goes as 0.
            val body = ProjectModifyBody(
                title,
                project.desc_file_id ?: "",
                project.path_file_id ?: "",
                project.thumb_file_id ?: "",
                project.duration ?: 0,
                project.file_size ?: 0,
            )

            withContext(Dispatchers.IO) {
                Creative.api.projectModify(id, body)
            }

            //更新数据
            val pos = getPositionByProjectID(id)
            if (pos < 0) {
                throw CustomHttpException(-1, "project id not find in list! id:${id}")
            }
            // Only the held item is changed in place. fetchedMore is not posted, so observers must
            // act on renameStatus.
            dataFetch[pos].title = title

            val s = ProjectModifyStatus()
            s.status = 2
            s.id = id
            s.position = pos

            _renameStatus.postValue(s)
        }.also {
            it.invokeOnCompletion { cause ->
                val causeNonCancellation = when (cause) {
                    is CancellationException -> null
                    else -> cause
                }

                causeNonCancellation?.apply {
                    val msg = message ?: ""
                    val code = (this as? CustomHttpException)?.code ?: -1
                    Creative.Log.d("project rename failure->code:$code, msg:$msg, id:${id}")

                    val s = ProjectModifyStatus()
                    s.status = 1
                    s.id = id
                    s.position = position
                    s.err.code = code
                    s.err.msg = msg

                    _renameStatus.postValue(s)
                }
            }
        }
    }

    /**
     * Observers receive the whole page through fetchedMore, including items already held, while
     * dataFetch gains only ids it did not have.
     */
    internal fun onProjectPageFetchDone(
        projectNodePage: ProjectNodePage,
        pageNo: Int
    ) {
        val list = projectNodePage.list ?: arrayListOf()
        // An empty first page means there are no projects at all, recorded as success with page 1
        // and total 0.
        if (list.isEmpty() && pageNo == 1) {
            updateFetchStatus(2, 1, 0)
            _fetchedMore.postValue(list)
            return
        }

        statusFetch.status = 2
        if (list.isNotEmpty() && list.size >= pageSize) {
            // The page number is recorded only on a full page. The next fetch asks for the page
            // after the items held, so after a delete it asks again for the page that slid back;
            // items already held are not added twice.
            statusFetch.pageNo = pageNo
        }
        // A page without pagination leaves total at -1, which remove then does not decrement.
        statusFetch.total = projectNodePage.pagination?.total ?: -1
        // Each new item is checked against every held one, so the cost grows with page size times
        // list size.
        list.filter { n -> dataFetch.none { it.id == n.id } }.forEach {
            dataFetch.add(it)
        }
        _fetchedMore.postValue(list)
    }

    private fun updateFetchStatus(status: Int, pageNo: Int, total: Int) {
        statusFetch.status = status
        statusFetch.pageNo = pageNo
        statusFetch.total = total
    }

    internal fun updateFetchExceptionStatus(status: Int, code: Int, msg: String) {
        statusFetch.status = status
        statusFetch.err.code = code
        statusFetch.err.msg = msg
    }

    /**
     * Changes the shared statusRemove and bumps the counter with setValue, so it must run on the
     * main thread.
     */
    internal fun updateRemoveStatus(status: Int, id: Long, position: Int) {
        statusRemove.status = status
        statusRemove.id = id
        statusRemove.position = position
        postValue(_removeStatus)
    }

    internal fun updateRemoveExceptionStatus(
        status: Int,
        id: Long,
        position: Int,
        code: Int,
        msg: String
    ) {
        statusRemove.status = status
        statusRemove.id = id
        statusRemove.position = position
        statusRemove.err.code = code
        statusRemove.err.msg = msg
        postValue(_removeStatus)
    }

    /**
     * Linear scan that returns the index of the first item with this id, or -1 when none has it.
     */
    internal fun getPositionByProjectID(id: Long): Int {
        var position = 0
        dataFetch.forEach {
            if (it.id == id) {
                return position
            }
            position++
        }
        return -1
    }

    /**
     * The first call sets 0 and later calls set 1, 2, 3 and so on. Each new value wakes observers
     * even when the outcome repeats.
     */
    private fun postValue(value: MutableLiveData<Long>) {
        //通过改变值来触发任务执行完成的LiveData回调
        val v = value.value
        if (v == null) {
            value.value = 0
        } else {
            value.value = v + 1
        }
    }

    private suspend fun removeProjectCloudFile(fileIDs: List<String>) {
        if(fileIDs.isEmpty()){
            return
        }
        withContext(Dispatchers.Default){
            // coroutineScope waits for every launched deletion, so remove goes on only after all
            // have finished.
            coroutineScope {
                fileIDs.forEach {
                    launch {
                        val code = CydalinDriveApi.deleteFile(it)
                        if (code != ErrorCode.ERR_OK) {
                            Creative.Log.d("delete cloud file:${it} failure!code:${code}")
                        }
                    }
                }
            }
        }
    }

    /**
     * Loads the account's cloud info before deleting the path file. withContext returns only after
     * both the drive deletion and the projectRemove call below have finished.
     */
    private suspend fun removeProject(pathFileID: String, id: Long) = withContext(Dispatchers.IO){
        coroutineScope {
            val account = getAccount()
            account.suspendGetCloudInfo()
            launch {
                val code = CydalinDriveApi.deleteFile(pathFileID)
                if (code != ErrorCode.ERR_OK) {
                    Creative.Log.d("delete project path file:${pathFileID} failure!code:${code}")
                }
            }
        }

        // Starts only after the inner coroutineScope has finished the drive deletion, and an
        // exception here fails the whole removal.
        launch {
            Creative.api.projectRemove(id)
        }
    }
}
