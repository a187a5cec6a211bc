/*
 * Chains onto the handler that was installed before it. On an uncaught throwable it logs the full
 * stack trace, appends a plain-text crash report to crash.log in the application cache directory,
 * records a crash tracking event and then passes the same thread and throwable to the wrapped
 * handler. A TimeoutException is only logged: it returns at once, so it writes no file, records no
 * event and never reaches the wrapped handler.
 */
package com.belrofen.video.app

import android.os.Build
import android.util.Log
import com.belrofen.video.module.common.track.TrackCommon
import com.belrofen.video.module.edit.ui.preview.helper.PreviewTimeFormatter
import com.ws.libs.app.base.BaseApplication
import com.ws.libs.utils.AppUtils
import com.ws.libs.utils.FileUtils
import java.io.File
import java.io.IOException
import java.util.Locale
import java.util.concurrent.TimeoutException

class AppUncaughtExceptionHandler(
    private val defaultUncaughtExceptionHandler: Thread.UncaughtExceptionHandler
) : Thread.UncaughtExceptionHandler {

    /**
     * The whole report is built in memory before the file is touched, and it is appended, so
     * reports from earlier crashes stay in the same file, each starting with a blank line. A
     * report holds the thread name, the formatted time, brand, model and SDK level, the app
     * version, the default locale, the throwable, its cause (written as "null" when there is none)
     * and each stack frame after a tab. Suppressed throwables add only their frames under one
     * heading, without their messages.
     */
    private fun writeCrashLogToFile(thread: Thread, e: Throwable) {
        val path = BaseApplication.instance.cacheDir.path
        val crashFile = File(path, "crash.log")
        val builder = StringBuilder()
        builder.append("\n")
        builder.append("thread:").append(thread.name)
        builder.append("\n")
        builder.append("time:").append(PreviewTimeFormatter.formatTime(System.currentTimeMillis()))
        builder.append("\n")
        builder.append("device:").append(Build.BRAND).append(" ")
            .append(Build.MODEL).append(" ")
            .append(Build.VERSION.SDK_INT)
        builder.append("\n")
        builder.append("version:").append(AppUtils.getAppVersion(BaseApplication.instance))
        builder.append("\n")
        builder.append("lang:").append(Locale.getDefault())
        builder.append("\n")
        // 添加异常堆栈信息
        builder.append(e.toString()).append("\n")
        builder.append(e.cause).append("\n")
        for (element in e.stackTrace) {
            builder.append("\tat ").append(element).append("\n")
        }
        builder.append("\n")
        builder.append("Suppressed Exception:").append("\n")
        for (throwable in e.suppressed) {
            for (element in throwable.stackTrace) {
                builder.append("\tat ").append(element).append("\n")
            }
        }
        if (!crashFile.exists()) {
            try {
                // If createNewFile returns false, nothing is written. If it throws an IOException,
                // the exception is only printed and the append below still runs.
                if (!crashFile.createNewFile()) {
                    return
                }
            } catch (e1: IOException) {
                e1.printStackTrace()
            }
        }

        FileUtils.writeString(crashFile, true, builder.toString())
    }

    override fun uncaughtException(t: Thread, e: Throwable) {
        Log.e("CoreApplication", "uncaughtException: crash == ${Log.getStackTraceString(e)}")
        if (e is TimeoutException) {
            return
        }
        writeCrashLogToFile(t, e)
        TrackCommon.appCrash()
        // 处理完之后，移交给系统处理
        defaultUncaughtExceptionHandler.uncaughtException(t, e)
    }
}
