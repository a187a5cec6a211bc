package com.belrofen.video.module.edit.ui.preview.vm

import java.io.Serializable

/** A scene's speech file, its text, where it starts in the scene (ms) and its subtitle lines. */
data class TTSLocalInfo(
    val path: String,
    val text: String,
    val beginTime: Long,
    val srtList: List<SrtEntity>,
) : Serializable
