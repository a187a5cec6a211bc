package com.belrofen.video.module.common.nps

import com.belrofen.video.module.common.account.NPSSaveData
import com.belrofen.video.module.common.mmkv.MMKVManager

/**
 * Keeps the dates the satisfaction (NPS) survey is timed by.
 */
object NPSManager {
    /** Notes that the main screen opened now. */
    fun init() {
        val data = MMKVManager.getNPSSaveData() ?: NPSSaveData()
        data.openData = System.currentTimeMillis()
        MMKVManager.setNPSSaveData(data)
    }

    /** Notes that the user saved a video now: the activity date and how many times it happened. */
    fun persistVideoSaveDateInfo() {
        val data = MMKVManager.getNPSSaveData() ?: NPSSaveData()
        data.activityData = System.currentTimeMillis()
        data.activityDataTimes += 1
        MMKVManager.setNPSSaveData(data)
    }
}
