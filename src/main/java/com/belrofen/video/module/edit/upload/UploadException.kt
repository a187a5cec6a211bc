/*
 * Exception type for upload failures, carrying only an optional message.
 */
package com.belrofen.video.module.edit.upload

class UploadException(message: String? = null) : Exception(message)
