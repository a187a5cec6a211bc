/*
 * Closes a Closeable quietly: null is skipped, and an exception from close() is printed, never
 * rethrown.
 */
package com.ws.libs.utils

import java.io.Closeable

/**
 * ***************************************************************************************************
 * 类 名 称：CloseableUtils
 *
 * 类 描 述：关闭流工具类
 * ***************************************************************************************************
 */
object CloseableUtils {

    /**
     * 安静地关闭，忽略 null；关闭时的异常只打印，不抛出
     */
    @JvmStatic
    fun close(closeable: Closeable?) {
        if (closeable == null) {
            return
        }
        try {
            closeable.close()
        } catch (e: Exception) {
            // Only Exception is caught; an Error from close() still reaches the caller.
            e.printStackTrace()
        }
    }
}
