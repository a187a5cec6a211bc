/*
 * Reports the result of one resource pack download to quality tracking, timing it from startTime
 * to the done or failure callback. The type integer is mapped to a string code once, at
 * construction, and progress callbacks are ignored. Both outcomes send the report from a
 * GlobalScope coroutine started by launchSafely.
 */
package com.belrofen.video.module.common.omp

import com.belrofen.video.module.common.track.QualityTrack
import com.xiaocydx.sample.launchSafely
import java.io.File
import kotlinx.coroutines.GlobalScope

class TrackListener(val type: Int, val startTime: Long = System.currentTimeMillis()) : OmpPackFetchListener {


    // Resource type code reported to quality tracking
    private val ompTrackType = when (type) {
        ResourceType.TEMPLATE.value -> "0"
        ResourceType.BACKGROUND.value -> "1"
        ResourceType.AVATAR.value -> "2"
        ResourceType.VOICE.value -> "3"
        // Text animation and font share code 4, and music and sound share code 6, so tracking
        // cannot tell those types apart.
        ResourceType.TEXT_ANIMATION.value, ResourceType.FONT.value -> "4"
        ResourceType.TEXT_STYLE.value -> "8"
        ResourceType.MUSIC.value, ResourceType.SOUND.value -> "6"
        ResourceType.STICKER.value -> "5"
        else -> "-1"
    }

    override fun onPackFetchProgress(id: Int, progress: Float) {
    }

    override fun onPackFetchDone(id: Int) {
        val costTime = System.currentTimeMillis() - startTime
        GlobalScope.launchSafely {
            val dataFilePath = OmpResource.getDataFilePaths(id).firstOrNull()
            // Only the first data file's length is reported, and no path gives 0.
            val size = dataFilePath?.run { File(dataFilePath).length() } ?: 0L
            QualityTrack.downloadOmp(ompTrackType, size, costTime, true, null)
        }
    }

    override fun onPackFetchFailure(id: Int, code: Int, msg: String) {
        val costTime = System.currentTimeMillis() - startTime
        GlobalScope.launchSafely {
            QualityTrack.downloadOmp(ompTrackType, 0, costTime, false, msg)
        }
    }
}
