package pushtoken

import android.content.Context
import com.belrofen.video.module.common.http.RetrofitClient
import com.xiaocydx.sample.launchSafely
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import logger.AppLog
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Sends the Firebase registration token to the app's push backend (global-api), which keeps it for
 * this device, and for the signed-in user when there is one (the request carries the user's
 * token). A failed upload is only logged: Firebase hands over the token again on its next refresh.
 */
object PushTokenUploader {
    private const val TAG = "PushTokenUploader"

    data class PushTokenBody(
        val token: String,
        val platform: String,
        val package_name: String
    )

    private interface PushTokenApi {
        @POST("https://global-api.example/v1/push/token")
        suspend fun uploadToken(@Body body: PushTokenBody): Any?
    }

    fun uploadToken(context: Context, token: String) {
        val packageName = context.packageName
        MainScope().launchSafely(Dispatchers.IO) {
            try {
                RetrofitClient.create(PushTokenApi::class.java)
                    .uploadToken(PushTokenBody(token, "android", packageName))
                AppLog.debug(TAG, "token uploaded")
            } catch (e: Exception) {
                AppLog.error(TAG, "token upload failed: ${e.message}")
            }
        }
    }
}
