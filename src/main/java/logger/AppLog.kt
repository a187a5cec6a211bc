package logger

import android.util.Log

/**
 * The app's logger (one class for the logging aliases the sources import): lines go to logcat
 * under the caller's tag.
 */
object AppLog {
    @JvmStatic
    fun debug(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    @JvmStatic
    fun error(tag: String, msg: String) {
        Log.e(tag, msg)
    }
}
