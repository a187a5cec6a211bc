/*
 * Declares the Retrofit service for account, login, plan, device and configuration requests. Every
 * method is bound to an absolute URL, so the Retrofit base URL does not decide where a request
 * goes. Most methods are suspend functions that return nullable result types. autoLoginCall,
 * refreshTokenCall and userSyncCall instead return Call objects, which the caller has to execute
 * or enqueue itself. Many parameters default to LanguageInstance values, fixed strings or freshly
 * built body objects, so callers supply only what differs.
 */
package com.belrofen.video.module.account.api

import com.google.gson.JsonObject
import com.belrofen.video.module.common.account.AuthData
import com.belrofen.video.module.common.account.AutoLoginBody
import com.belrofen.video.module.common.account.BBaoPlanData
import com.belrofen.video.module.common.account.BindAuthBody
import com.belrofen.video.module.common.account.BindAuthData
import com.belrofen.video.module.common.account.BindBody
import com.belrofen.video.module.common.account.BindMobileBody
import com.belrofen.video.module.common.account.CBSData
import com.belrofen.video.module.common.account.CheckRegisterEntity
import com.belrofen.video.module.common.account.ConfigList
import com.belrofen.video.module.common.account.FeatureCodeData
import com.belrofen.video.module.common.account.LoginInfoData
import com.belrofen.video.module.common.account.LoginUrlData
import com.belrofen.video.module.common.account.ModifyMobileBody
import com.belrofen.video.module.common.account.OnClickedMobileBody
import com.belrofen.video.module.common.account.OnceLoginCodeData
import com.belrofen.video.module.common.account.OrderData
import com.belrofen.video.module.common.account.ProductInfoData
import com.belrofen.video.module.common.account.QueryDeviceData
import com.belrofen.video.module.common.account.RefreshTokenBody
import com.belrofen.video.module.common.account.RemoveAuthBody
import com.belrofen.video.module.common.account.SendCaptchaMobileBody
import com.belrofen.video.module.common.account.ThirdLoginBody
import com.belrofen.video.module.common.account.ThirdRegisterBody
import com.belrofen.video.module.common.account.UserExistsData
import com.belrofen.video.module.common.account.UserFreeTrialData
import com.belrofen.video.module.common.account.ValidateMobileBody
import com.belrofen.video.module.common.lang.LanguageInstance
import com.belrofen.video.module.common.omp.PasswordLoginBody
import com.belrofen.video.module.common.omp.PasswordRegisterBody
import com.belrofen.video.module.common.omp.TempTokenBody
import com.belrofen.video.module.common.omp.TempTokenVo
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface AccountApi {
    /**
     * Builds the request from three LanguageInstance values. productId() as a string fills
     * {appID}. Passing any of them replaces only that value.
     */
    @GET("https://product-api.example/v1/product/{appID}")
    suspend fun getCBSInfo(
        @Path("appID") appID: String = LanguageInstance.productId().toString(),
        @Query("app_id") cbsAppId: String = LanguageInstance.cbsAppId(),
        @Query("sign") sign: String = LanguageInstance.cbsSign()
    ): CBSData?

    @GET("https://pc-api.example/v1/product/product-info")
    suspend fun getProductInfo(
        @Query("product_id") id: String
    ): List<ProductInfoData>?

    @GET("https://user-api.example/v3/user/login-url")
    suspend fun getLoginStatusUrl(
        @Query("domain_type") type: String = LanguageInstance.domainType(),
        @Query("redirect") redirect: String
    ): LoginUrlData?

    @GET("https://user-api.example/v3/user/login-url")
    suspend fun getOrderUrl(
        @Query("domain_type") type: String = LanguageInstance.domainType(),
        @Query("redirect") redirect: String = "web/history"
    ): LoginUrlData?

    @GET("https://user-api.example/v3/user/login-url")
    suspend fun getDeleteUserUrl(
        @Query("domain_type") type: String = LanguageInstance.domainType(),
        @Query("redirect") redirect: String = "web/account-verify?open_type=embed"
    ): LoginUrlData?

    // 获取订单列表数据
    @GET("https://user-api.example/v3/user/order-list")
    suspend fun getOrderList(
        @Query("source") source: String = "78"
    ): OrderData?

    @GET("https://user-api.example/v3/user/email/verify")
    suspend fun checkEmail(
        @Query("email") email: String
    ): Any?

    @PATCH("https://user-api.example/v3/user/account/info")
    suspend fun modifyInfo(
        @Body body: JsonObject
    ): Any?

    @POST("https://user-api.example/v3/user/client/token")
    suspend fun getTempToken(
        @Body body: TempTokenBody = TempTokenBody()
    ): TempTokenVo?

    @GET("https://user-api.example/v3/user/check-user-exists")
    suspend fun checkUserExists(
        @QueryMap queries: Map<String, String>
    ): UserExistsData?

    /**
     * 账户登出
     */
    @DELETE("https://user-api.example/v3/user/token")
    suspend fun logout(): Any?

    /**
     * 用户注销
     */
    @POST("https://user-api.example/v3/user/del-user")
    suspend fun deleteUser(@Body body: JsonObject = JsonObject()): Any?

    /**
     * 获取Auth信息
     */
    @GET("https://user-api.example/v3/plan/auth")
    suspend fun getAuth(): ArrayList<AuthData>?

    @POST("https://user-api.example/v3/plan/auth")
    suspend fun bindAuth(
        @Body body: BindAuthBody = BindAuthBody()
    ): BindAuthData?

    /**
     * 获取Auth信息
     */
    @GET("https://user-api.example/v3/plan/feature-code/auth")
    suspend fun featureCode(
        @Query("with_expired") expired: Int = 0,
        @Query("feature_code") featureCode: String? = null
    ): List<FeatureCodeData>?


    // 获取免登录一次性code
    @GET("https://user-api.example/v3/user/once-login-code")
    suspend fun onceLoginCode(): OnceLoginCodeData?

    /**
     * 自动登录
     */
    @POST("https://user-api.example/v3/user/account/auto-login")
    suspend fun autoLogin(
        @Body body: AutoLoginBody = AutoLoginBody()
    ): LoginInfoData?

    /**
     * 自动登录
     */
    @POST("https://user-api.example/v3/user/account/auto-login")
    fun autoLoginCall(
        @Body body: AutoLoginBody = AutoLoginBody()
    ): Call<LoginInfoData>

    /**
     * Sends a GET with no parameters and parses the reply as LoginInfoData. autoLogin,
     * refreshToken, passwordLogin, passwordRegister, the three third-party calls and
     * oneClickedLogin return the same type. getTempToken, refreshToken, refreshTokenCall and
     * passwordLogin all post to the same client/token path. Only their body types tell them apart
     * (TempTokenBody, RefreshTokenBody, PasswordLoginBody), and getTempToken alone reads the reply
     * as TempTokenVo. In the same way, getAuth and bindAuth share the plan/auth path, split by GET
     * versus POST.
     */
    @GET("https://user-api.example/v3/user/account")
    suspend fun getUserInfo(): LoginInfoData?

    /**
     * 刷新token
     */
    @POST("https://user-api.example/v3/user/client/token")
    suspend fun refreshToken(
        @Body body: RefreshTokenBody = RefreshTokenBody()
    ): LoginInfoData?

    /**
     * 刷新token
     */
    @POST("https://user-api.example/v3/user/client/token")
    fun refreshTokenCall(
        @Body body: RefreshTokenBody = RefreshTokenBody()
    ): Call<LoginInfoData>

    /**
     * 密码登录
     */
    @POST("https://user-api.example/v3/user/client/token")
    suspend fun passwordLogin(
        @Body body: PasswordLoginBody
    ): LoginInfoData?

    /**
     * 密码注册
     */
    @POST("https://user-api.example/v3/user/account")
    suspend fun passwordRegister(
        @Body body: PasswordRegisterBody
    ): LoginInfoData?

    /**
     * 第三方登录
     */
    @POST("https://user-api.example/v3/user/account/third-login")
    suspend fun thirdLogin(
        @Body body: ThirdLoginBody
    ): LoginInfoData?

    /**
     * 第三方注册
     */
    @POST("https://user-api.example/v3/user/account/third/register-login")
    suspend fun thirdLoginAndRegister(
        @Body body: ThirdRegisterBody
    ): LoginInfoData?

    /**
     * 第三方登录绑定
     */
    @POST("https://user-api.example/v3/user/account/bind")
    suspend fun thirdBindLogin(
        @Body body: BindBody
    ): LoginInfoData?

    /**
     * 设备相关
     */
    @GET("https://user-api.example/v3/plan/device")
    suspend fun queryDevice(): QueryDeviceData?

    /**
     * 移除设备
     */
    // Retrofit's @DELETE rejects a @Body, so the DELETE with a body is declared via @HTTP
    @HTTP(method = "DELETE", path = "https://user-api.example/v3/plan/device/remove", hasBody = true)
    suspend fun removeDevice(
        @Body body: RemoveAuthBody
    ): Int?

    @POST("https://user-api.example/v3/user/account/one-click-login")
    suspend fun oneClickedLogin(
        @Body body: OnClickedMobileBody
    ): LoginInfoData?

    @POST("https://user-api.example/v3/user/mobile-captcha/validate")
    suspend fun validateMobile(
        @Body body: ValidateMobileBody
    ): Any?

    @POST("https://user-api.example/v3/user/mobile/captcha")
    suspend fun sendCaptchaMobile(
        @Body body: SendCaptchaMobileBody
    ): Any?

    @POST("https://user-api.example/v3/user/bind-mobile")
    suspend fun bindMobile(
        @Body body: BindMobileBody
    ): Any?

    @POST("https://user-api.example/v3/user/edit-bind-mobile")
    suspend fun modifyMobile(
        @Body body: ModifyMobileBody
    ): Any?

    @POST("https://user-api.example/v3/user/account_captcha/bind")
    suspend fun loginBindThird(
        @Body body: JsonObject
    ): Any?

    @POST("https://user-api.example/v3/user/del-user")
    suspend fun passwordBindThird(
        @Body body: JsonObject
    ): Any?

    @PUT("https://global-api.example/v1/bbao/user-plan/redeem")
    suspend fun redeem(
        @Query("redeem_type") redeemType: String? = null
    ): Any?

    @GET("https://global-api.example/v1/bbao/plan")
    suspend fun bbaoPlan(
    ): BBaoPlanData?

    @GET("https://global-api.example/v1/bbao/user-sync")
    suspend fun userSync(
    ): Any?

    @GET("https://global-api.example/v1/bbao/user-sync")
    fun userSyncCall(
    ): Call<Any>

    @GET("https://global-api.example/v1/bbao/config-list")
    suspend fun getConfigList(
        @Query("keys") keys: String?,
        @Query("module_name") moduleName: String? = null,
    ): ConfigList?

    @GET("https://global-api.example/v1/bbao/user/trial/check")
    suspend fun checkUserFreeTrial(): UserFreeTrialData?

    @GET("https://global-api.example/v1/bbao/user/register/check")
    suspend fun checkRegister(): CheckRegisterEntity?

    @PUT("https://global-api.example/v1/bbao/user/trial/report")
    suspend fun reportUserFreeTrial(): Unit?
}
