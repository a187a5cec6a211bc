/*
 * Serializable data holder pairing a duration with three nullable strings, all defaulted.
 */
package com.belrofen.video.module.common.omp

import java.io.Serializable

data class AudioInfoNode (
    val singer: String? = "",
    val duration: Int? = 0,
    val audition_music: String? = "",
    val waveform_data: String? = ""
) : Serializable
