package com.belrofen.video.module.common.helper.debug

/** The backend environment chosen in the developer settings. */
enum class DebugEnv {
    ENV_DEBUG,
    ENV_OFFICIAL
}
