package com.belrofen.video.module.common.omp

import java.io.Serializable

/**
 * One TTS config entry of a batch element; no built caller reads a field yet.
 */
class TTSConfigInfo : Serializable
