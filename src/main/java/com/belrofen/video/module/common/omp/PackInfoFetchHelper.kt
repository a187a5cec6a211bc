/*
 * Fetches batch element info for a fixed list of ids asynchronously through Omp.api and reports
 * the result to a PackInfoFetchListener. Before the listener is told of success, each returned
 * element is also passed to OmpResource.putFromPackInfo.
 */
package com.belrofen.video.module.common.omp

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PackInfoFetchHelper(private val ids: List<Int>) {

    fun fetchPackInfo(listener: PackInfoFetchListener) {
        // The ids go out as one comma-joined string, so [3, 7] becomes "3,7". enqueue returns at
        // once, and the outcome arrives through the callback.
        Omp.api.batchElement(ids.joinToString(",")).enqueue(object : Callback<List<BatchElementInfo>> {
            override fun onFailure(call: Call<List<BatchElementInfo>>, t: Throwable) {
                t.printStackTrace()
                Omp.Log.d("fetch packInfo failure:${t.message ?: ""} ids=$ids")
                // -1 marks a failure with no HTTP response, unlike the status codes passed for
                // unsuccessful responses.
                listener.onPackInfoFetchFailure(ids, -1, t.message ?: "")
            }

            override fun onResponse(
                call: Call<List<BatchElementInfo>>,
                response: Response<List<BatchElementInfo>>
            ) {
                if (response.isSuccessful) {
                    val data = response.body() ?: return
                    val resultList = ArrayList<BatchElementInfo>()
                    data.forEach { it ->
                        resultList.add(it)
                        // Elements are stored in response order before onPackInfoFetchDone fires.
                        OmpResource.putFromPackInfo(it)
                    }
                    Omp.Log.d("fetch packInfo[$ids] done")
                    listener.onPackInfoFetchDone(ids, resultList)
                } else {
                    Omp.Log.d("fetch packInfo[$ids] failure:${response.code()} - ${response.message()}")
                    listener.onPackInfoFetchFailure(ids, response.code(), response.message())
                }
            }
        })
    }
}
