/*
 * Serializable data class carrying the cloud file id to download.
 */
package com.belrofen.video.module.common.glide

import java.io.Serializable

data class CloudStorageUrl(val fieldId: String? = null, val temp: String = "temp") : Serializable
