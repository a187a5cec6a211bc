package com.belrofen.video.module.edit.ui.simple.helper

import com.belrofen.video.module.edit.api.EditApi

/**
 * The gender of the talking photo in use: picked photos carry it (kept by drive file id), new
 * uploads read it from their record.
 */
object TalkingPhotoGenderHelper {
    /** Gender by drive file id. */
    val fileGenderMap = mutableMapOf<String, String>()

    /** The gender of the photo last picked or checked; null when unknown. */
    var gender: String? = null
        private set

    fun updateGender(gender: String?) {
        this.gender = gender
    }

    /** Reads the gender the record [taskId] holds (the file [fileId]); null when it has none yet. */
    suspend fun onlyLoopCheckGender(taskId: String, fileId: String, fileExt: String) {
        val record = EditApi.create().getMyTalkingPhotoList(1, 100, "0,4", "self").list
            ?.firstOrNull { it.taskId == taskId }
        record?.gender?.let { fileGenderMap[fileId] = it }
        updateGender(record?.gender)
    }
}
