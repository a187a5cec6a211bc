package com.belrofen.video.module.export

/**
 * Making a video stopped for [code]; the message says where.
 */
class ExportException(val code: ExportErrorCode, message: String) : Exception(message)
