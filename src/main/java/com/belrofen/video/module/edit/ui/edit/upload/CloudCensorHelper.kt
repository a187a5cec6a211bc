/*
 * Tracks which cloud file ids the drive service reports as punished, and submits files for censor
 * review. getViolationIds walks a project's cloud file ids, checks the in-memory cache, then asks
 * the service through isBePunished, which updates the shared list under the mutex. When the
 * dummy-dependency flag is set, every call returns at once without contacting the service.
 */
package com.belrofen.video.module.edit.ui.edit.upload

import android.util.Log
import com.belrofen.video.module.common.project.ProjectConfigEntity
import com.belrofen.video.module.edit.ex.getCloudFileIds
import com.ws.libs.utils.DummyBuildConfig
import com.cydalin.drive.CydalinDriveApi
import com.cydalin.drive.bean.FileCensor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import java.util.LinkedList

object CloudCensorHelper {

    private const val TAG = "CloudCensorHelper"
    private const val maxSize = 1024
    /**
     * Ordered oldest first, holding at most maxSize ids; it is guarded by mutex inside
     * isBePunished.
     */
    private val violationIds = LinkedList<String>()
    private val mutex = Mutex()

    // Keeps the cache bounded by dropping the oldest entry
    private fun addViolationId(id: String) {
        // Duplicates are ignored, so a repeat report does not push out older ids; the 1025th
        // distinct id evicts the head.
        if (violationIds.contains(id)) return
        violationIds.add(id)
        if (violationIds.size > maxSize && violationIds.isNotEmpty()) {
            violationIds.removeAt(0)
        }
    }

    /**
     * Runs the remote check on IO, then caches the id when punished or removes it when cleared,
     * and returns the remote answer.
     */
    private suspend fun isBePunished(id: String): Boolean {
        if (DummyBuildConfig.USE_DUMMY_DNU_DEPENDENCIES) {
            return false
        }
        return withContext(Dispatchers.IO) {
            val punished = CydalinDriveApi.isBePunished(id)
            mutex.withLock {
                if (punished) {
                    addViolationId(id)
                } else {
                    violationIds.remove(id)
                }
            }
            punished
        }
    }

    /**
     * Sends a single-file FileCensor of the given type; the result is only logged.
     */
    suspend fun commitCensor(fileId: String, type: String) {
        if (DummyBuildConfig.USE_DUMMY_DNU_DEPENDENCIES) {
            return
        }
        withContext(Dispatchers.IO) {
            val result = CydalinDriveApi.commitFileCensor(
                FileCensor(type, listOf(fileId))
            )
            Log.d(TAG, "commitCensor: $result")
        }
    }

    suspend fun getViolationIds(project: ProjectConfigEntity): List<String> {
        if (DummyBuildConfig.USE_DUMMY_DNU_DEPENDENCIES) {
            return emptyList()
        }
        val ids = project.getCloudFileIds()
        val violationIds = ArrayList<String>()
        ids.forEach { id ->
            val cached = isViolationCache(id)
            if (cached) {
                violationIds.add(id)
            }
            // isBePunished runs first for every id, so cached ids are re-queried and refreshed,
            // while the cached test stops a second add.
            if (isBePunished(id) && !cached) {
                violationIds.add(id)
            }
        }
        return violationIds
    }

    fun isViolationCache(fileId: String): Boolean {
        return this.violationIds.contains(fileId)
    }

}
