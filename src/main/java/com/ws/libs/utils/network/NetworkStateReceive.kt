/*
 * Turns `CONNECTIVITY_ACTION` broadcasts into `NetState` values on `NetworkStateManager`'s
 * `mNetworkStateCallback`. A new value is assigned only when none exists yet or when availability
 * flips, so repeated broadcasts with the same state set nothing. Other actions are ignored, and
 * any exception is printed and swallowed.
 */
package com.ws.libs.utils.network

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import com.ws.libs.utils.NetworkUtils

class NetworkStateReceive : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // The analytics hook runs for every broadcast, before the action is checked.
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
        try {
            val action = intent.action
            if (action == ConnectivityManager.CONNECTIVITY_ACTION) {
                if (!NetworkUtils.isNetworkAvailable(context)) {
                    val value = NetworkStateManager.getInstance().mNetworkStateCallback.value
                    // No value yet → post false. Stored true → post false. Stored false → leave
                    // it.
                    if (value == null) {
                        NetworkStateManager.getInstance().mNetworkStateCallback.value = (NetState(false))
                    } else if (value.isSuccess) {
                        NetworkStateManager.getInstance().mNetworkStateCallback.value = (NetState(false))
                    }
                } else {
                    val value = NetworkStateManager.getInstance().mNetworkStateCallback.value
                    // No value yet → post true. Stored false → post true. Stored true → leave it.
                    if (value == null) {
                        NetworkStateManager.getInstance().mNetworkStateCallback.value = (NetState(true))
                    } else if (!value.isSuccess) {
                        NetworkStateManager.getInstance().mNetworkStateCallback.value = (NetState(true))
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
