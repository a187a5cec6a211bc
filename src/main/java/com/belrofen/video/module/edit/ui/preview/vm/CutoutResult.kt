/*
 * Pairs a nullable result path with a failure reason that defaults to null.
 */
package com.belrofen.video.module.edit.ui.preview.vm

import java.io.Serializable

data class CutoutResult(val resultPath: String?, val failReason: String? = null) : Serializable
