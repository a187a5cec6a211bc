package com.belrofen.video.module.edit.audio

/**
 * One recorded take of [AudioRecorder]: its span in ms and in samples, and the wave levels
 * (0..1, one per wave chunk) captured while it was recorded.
 */
class TimeRange(
    val beginTime: Int,
    var endTime: Int,
    val beginPosition: Int,
    var endPosition: Int,
) {
    val samples = mutableListOf<Float>()

    /** The take's length in samples. */
    fun length() = endPosition - beginPosition
}
