package com.belrofen.video.module.home.entity

import java.io.Serializable

/** One voice the video-translate settings list (its fields are read nowhere in the app). */
class VideoTranslateVoiceEntity : Serializable
