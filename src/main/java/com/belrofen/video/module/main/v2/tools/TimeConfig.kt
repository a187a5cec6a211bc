package com.belrofen.video.module.main.v2.tools

import java.io.Serializable

/** A point in time of the tool tags' CBS settings, in epoch seconds. */
data class TimeConfig(
    val time: Long = 0,
) : Serializable
