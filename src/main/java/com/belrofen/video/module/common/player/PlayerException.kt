package com.belrofen.video.module.common.player

/**
 * A playback failure of a [PlayerBox]: the player's error code and message.
 */
class PlayerException(val code: Int, message: String?, cause: Throwable? = null) :
    Exception(message, cause)
