package com.belrofen.video.module.common.account

import java.io.Serializable

/**
 * One entry of the CBS custom config's ttsConfig list. No code reads its fields, so it holds none;
 * Gson skips the keys of the entry.
 */
class TtsConfig : Serializable
