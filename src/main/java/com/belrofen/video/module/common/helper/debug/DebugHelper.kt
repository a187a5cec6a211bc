package com.belrofen.video.module.common.helper.debug

import com.tencent.mmkv.MMKV
import com.ws.libs.app.AppManager

/**
 * The developer settings (DebugActivity), kept in MMKV: environment, mode and the push path that
 * replaces the url scheme of incoming pushes. Nothing set means the official environment, user
 * mode and no push path.
 */
object DebugHelper {
    private const val KEY_ENV = "debugEnv"
    private const val KEY_MODE = "debugMode"
    private const val KEY_PUSH_PATH = "debugPushPath"

    private val mmkv: MMKV by lazy { MMKV.mmkvWithID("Debug") }

    fun getDebugEnv(): DebugEnv =
        DebugEnv.values().firstOrNull { it.name == mmkv.decodeString(KEY_ENV) } ?: DebugEnv.ENV_OFFICIAL

    fun getDebugMode(): DebugMode =
        DebugMode.values().firstOrNull { it.name == mmkv.decodeString(KEY_MODE) } ?: DebugMode.MODE_USER

    fun isDebugEnv(): Boolean = getDebugEnv() == DebugEnv.ENV_DEBUG

    /** A release build on the official servers: neither the debug environment nor designer mode. */
    fun isReleaseOfficial(): Boolean = !isDebugEnv() && !isDesignerMode()

    /** A build on the debug (QA) servers: analytics events are logged too. */
    fun isQABuild(): Boolean = isDebugEnv()

    fun isDesignerMode(): Boolean = getDebugMode() == DebugMode.MODE_DESIGNER

    /** The environment takes effect on the next start, so the app closes its screens. */
    fun updateEnv(env: DebugEnv) {
        mmkv.encode(KEY_ENV, env.name)
        exitApp()
    }

    /** As [updateEnv]: the mode takes effect on the next start. */
    fun updateMode(mode: DebugMode) {
        mmkv.encode(KEY_MODE, mode.name)
        exitApp()
    }

    fun exitApp() {
        AppManager.exitApp()
    }

    fun getPushPath(): String = mmkv.decodeString(KEY_PUSH_PATH) ?: ""

    /** An empty path turns the override off. */
    fun updatePushPath(path: String) {
        mmkv.encode(KEY_PUSH_PATH, path)
    }

    /** True unless a push path is set, which then replaces the scheme of every push. */
    fun skipPushSchemeOverride(): Boolean = getPushPath().isEmpty()

    fun getPushSchemeOverride(): String = getPushPath()
}
