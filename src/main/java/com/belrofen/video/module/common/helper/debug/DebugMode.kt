package com.belrofen.video.module.common.helper.debug

/** Who uses the app, chosen in the developer settings: a user, or a designer checking templates. */
enum class DebugMode {
    MODE_USER,
    MODE_DESIGNER
}
