package com.belrofen.video.module.edit.com.virtual.video.module.edit.models

/** A track of the fake music list: [duration] in seconds. */
data class Music(val id: Int, val name: String, val singer: String, val duration: Int)
