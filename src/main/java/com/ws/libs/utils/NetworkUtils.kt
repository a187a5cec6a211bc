package com.ws.libs.utils

import android.content.Context
import android.net.ConnectivityManager

/**
 * ***************************************************************************************************
 * 类 名 称：NetworkUtils
 *
 * 类 描 述：网络工具类
 * ***************************************************************************************************
 */
object NetworkUtils {

    /**
     * 网络是否可用
     *
     * True when the system reports an active network that is connected (this matches the
     * CONNECTIVITY_ACTION broadcasts NetworkStateReceive listens to). A null context gives false.
     */
    @JvmStatic
    fun isNetworkAvailable(context: Context?): Boolean {
        if (context == null) {
            return false
        }
        return try {
            val cm = (context.applicationContext ?: context).getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
                ?: return false
            @Suppress("DEPRECATION")
            cm.activeNetworkInfo?.isConnected == true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
}
