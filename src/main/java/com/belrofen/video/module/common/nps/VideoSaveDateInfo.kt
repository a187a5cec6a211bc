package com.belrofen.video.module.common.nps

import java.io.Serializable

/**
 * When the user saved videos to the album, kept for the NPS survey
 * (NPSManager.persistVideoSaveDateInfo runs after each successful save). Stored by MMKVManager as
 * Gson JSON under "videoSaveDateInfo".
 */
data class VideoSaveDateInfo(
    // save times, epoch milliseconds
    var dateList: MutableList<Long> = mutableListOf()
) : Serializable
