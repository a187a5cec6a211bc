package com.belrofen.video.module.common.entity

import java.io.Serializable

/** The files a finished photo generation produced: drive file ids, in order. */
data class GenerateResults(
    val pds_ids: List<String>? = null,
) : Serializable
