/*
 * A source-only annotation marking a String parameter or type as one of the feedback entry codes
 * in its companion.
 */
package com.belrofen.video.module.common.feedback

@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.TYPE)
@Retention(AnnotationRetention.SOURCE)
annotation class FeedbackEnterEntrance() {
    companion object {
        const val MIME_PAGE = "0"
        const val RATING_DIALOG = "1"
        const val TALKING_PHOTO_MAIN = "2"
    }
}
