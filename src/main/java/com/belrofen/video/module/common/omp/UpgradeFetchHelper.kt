/*
 * Sends the held version list to the upgradePacks endpoint and keeps the returned nodes for
 * callers. fetchUpgrade enqueues one asynchronous request. On a successful response with a body,
 * it replaces upgradeData with the returned resources before notifying the listener, so
 * upgradeData should be read only after onUpgradeFetchDone.
 */
package com.belrofen.video.module.common.omp

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class UpgradeFetchHelper(private val versions: MutableList<VersionInfo>) {

    private val upgradeData: ArrayList<UpgradePacksNode> = ArrayList()

    fun fetchUpgrade(listener: UpgradeFetchListener) {
        val upgradePackBody = UpgradePackBody(versions)
        Omp.api.upgradePacks(upgradePackBody).enqueue(object : Callback<UpgradePacksVo> {

            override fun onFailure(call: Call<UpgradePacksVo>, t: Throwable) {
                t.printStackTrace()
                Omp.Log.d("fetchUpgrade failure:${t.message ?: ""}")
                // Network or conversion errors report code -1, which keeps them apart from HTTP
                // status codes.
                listener.onUpgradeFetchFailure(versions, -1, t.message ?: "")
            }

            override fun onResponse(call: Call<UpgradePacksVo>, response: Response<UpgradePacksVo>) {
                if (response.isSuccessful) {
                    // A successful response with no body returns silently, so the listener gets
                    // neither callback.
                    val body = response.body() ?: return
                    upgradeData.clear()
                    body.resources?.let {
                        upgradeData.addAll(it)
                    }
                    Omp.Log.d("fetchUpgrade[$versions] Done}")
                    listener.onUpgradeFetchDone(versions)
                } else {
                    Omp.Log.d("fetchUpgrade[$versions] failure:${response.code()} - ${response.message()}")
                    listener.onUpgradeFetchFailure(versions, response.code(), response.message())
                }
            }
        })
    }

    fun upgradeData() = upgradeData
}
