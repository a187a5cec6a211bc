package com.belrofen.video.module.account.api

import com.google.gson.JsonObject
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The forgotten-password calls of EmailPasswordActivity: the server e-mails a verification code to
 * the account's address, then sets the new password when it is given that code.
 */
interface EmailPasswordApi {

    /** {"email"}: sends a reset code to an e-mail that has an account. */
    @POST("https://user-api.example/v3/user/email/captcha")
    suspend fun sendResetCode(@Body body: JsonObject): Any?

    /** {"email", "captcha", "password"}: sets the new password when the code matches. */
    @POST("https://user-api.example/v3/user/email/reset-password")
    suspend fun resetPassword(@Body body: JsonObject): Any?
}
