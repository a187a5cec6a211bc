/*
 * Declares the Retrofit endpoints of the dispatch service, reached through the single api instance
 * in the companion. Several paths appear twice: once returning a Call and once as a suspend
 * function with a nullable result for coroutines. The search path takes either a search body or a
 * page body. tempToken has an absolute URL, which Retrofit uses in place of the client's base URL.
 * Log writes debug output under one module tag.
 */
package com.belrofen.video.module.common.omp

import com.belrofen.video.module.common.http.RetrofitClient

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

import android.util.Log as Logger

interface Omp {

    companion object {
        /**
         * Created through RetrofitClient when the companion is first accessed.
         */
        val api: Omp = RetrofitClient.create(Omp::class.java)
    }

    /**
     * Writes debug messages under a fixed module tag.
     */
    object Log {
        private const val TAG = "module_omp"

        fun d(s: String) {
            Logger.d(TAG, s)
        }
    }

    /**
     * Returns a Call, so the caller chooses enqueue or execute.
     */
    @GET("v1/dispatch/config/info")
    fun configInfo(): Call<ConfigVo?>

    @GET("v1/dispatch/resource/{id}")
    suspend fun getSingleResource(@Path("id") id: String): List<ResourceNode>?

    @GET("v1/dispatch/auth/resources_list")
    suspend fun authResource(
        @Query("page") page: Int,
        @Query("per_page") perPage: Int,
        @Query("type") type: Int = 0,
    ): ResourceVo?

    @POST("v1/dispatch/auth/resources")
    fun resourceAuth(@Body body: ResourceAuthBody): Call<List<ResourceAuthNode>>

    /**
     * Same endpoint as resourceAuth, in the form for use inside coroutines.
     */
    @POST("v1/dispatch/auth/resources")
    suspend fun suspendResourceAuth(@Body body: ResourceAuthBody): List<ResourceAuthNode>?

    @POST("v1/dispatch/resources")
    suspend fun suspendDispatchResource(@Body body: ResourceAuthBody): List<ResourceNode>?

    @GET("v1/dispatch/download/resource/batch_element")
    fun batchElement(@Query("ids") ids: String): Call<List<BatchElementInfo>>

    /**
     * Ids are passed as one string query parameter, as in batchElement.
     */
    @GET("v1/dispatch/download/resource/batch_element")
    suspend fun suspendBatchElement(@Query("ids") ids: String): List<BatchElementInfo>?

    @GET("v1/dispatch/resource/category/tree")
    suspend fun categoryTree(
        @Query(value = "lang") lang: String = "en",
        @Query(value = "is_tree") tree: String = "1",
    ): CategoryTreeVo?

    @POST("v1/dispatch/resource/status")
    suspend fun checkResourceState(@Body body: ResourceAuthBody): List<ResourceStatusInfo>?

    @POST("v1/dispatch/search/resources")
    suspend fun resourceSearch(@Body body: ResourceSearchBody): ResourceVo?

    @POST("v1/dispatch/search/resources")
    suspend fun resourcePage(@Body body: ResourcePageBody): ResourceVo?

    @POST("https://api.vendor.example/v3/user/client/token")
    suspend fun tempToken(@Body body: TempTokenBody = TempTokenBody()): TempTokenVo?

    @POST("v1/dispatch/upgrade/packs")
    fun upgradePacks(@Body body: UpgradePackBody): Call<UpgradePacksVo>
}
