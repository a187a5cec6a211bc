/*
 * Declares a source-retained type annotation whose companion holds five string codes, "0" through
 * "4".
 */
package com.belrofen.video.module.edit.track

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.TYPE)
annotation class PreviewFailure {
    companion object {
        val TTS_FAIL = "0"
        val RESOURCE_FAIL = "1"
        val NETWORK_ERROR = "2"
        val PREVIEW_FAIL = "3"
        val USER_CANCEL = "4"
    }
}
