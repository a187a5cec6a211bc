package com.belrofen.video.module.common.http

import java.io.IOException

/**
 * A request the server answered with an error code (or one that couldn't reach it, or a local check that
 * failed: code -1).
 */
class CustomHttpException(val code: Int, val msg: String?) : IOException(msg)
