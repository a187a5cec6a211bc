package com.belrofen.video.module.account.ui.login

import androidx.activity.ComponentActivity
import androidx.annotation.VisibleForTesting
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

/**
 * Stand-in for Google sign-in, an outside service that can't be had here (no Play services, no
 * Google account under Robolectric). It has the members the account screens call and no picker:
 * login answers at once, with the Google account "on this device" if a test has put one there
 * (setDeviceAccountForTest), otherwise with an ApiException of status SIGN_IN_REQUIRED, as Google
 * sign-in fails on a device without an account.
 */
class GoogleLoginControl(private val activity: ComponentActivity) {

    /**
     * Both callbacks run on the calling (main) thread before login returns.
     */
    fun login(onSuccess: (GoogleSignInAccount) -> Unit, onError: (ApiException) -> Unit) {
        val account = deviceAccount
        if (account == null || activity.isFinishing) {
            onError(
                ApiException(
                    Status(CommonStatusCodes.SIGN_IN_REQUIRED, "No Google account on this device")
                )
            )
            return
        }
        onSuccess(account)
    }

    /**
     * The stand-in keeps no session of its own to end. The device account stays, as it does with Google: the account
     * screens sign out whenever they are shown while logged out, and the next login picks the same
     * account again.
     */
    fun signOut() = Unit

    companion object {
        @Volatile
        private var deviceAccount: GoogleSignInAccount? = null

        /**
         * For tests only: the Google account the next logins return; null (the default) makes
         * login fail with SIGN_IN_REQUIRED.
         */
        @VisibleForTesting
        @JvmStatic
        fun setDeviceAccountForTest(account: GoogleSignInAccount?) {
            deviceAccount = account
        }
    }
}
