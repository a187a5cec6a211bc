package com.ws.libs.utils

import android.os.Handler
import android.os.Looper

/**
 *
 *@描述: 主线程工具
 *
 */

private val sMainHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

/**
 * 主线程 Handler，全局共用一个实例
 */
fun getMainHandler(): Handler = sMainHandler

/**
 * 在主线程执行
 *
 * On the main thread the block runs at once, before this returns; from any other thread it is
 * posted to the main looper and runs later.
 */
fun runOnMainThread(block: () -> Unit) {
    if (Looper.myLooper() == Looper.getMainLooper()) {
        block()
    } else {
        sMainHandler.post(block)
    }
}
