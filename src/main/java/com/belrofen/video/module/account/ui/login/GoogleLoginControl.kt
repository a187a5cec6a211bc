package com.belrofen.video.module.account.ui.login

import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import com.belrofen.video.R
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException

/**
 * Google sign-in for the account screens: Google's account picker through the sign-in client
 * (asking for an id token and the e-mail), then its result. The screens create it as a field, so
 * its result launcher is registered before the activity starts.
 */
class GoogleLoginControl(private val activity: ComponentActivity) {

    private var onSuccess: ((GoogleSignInAccount) -> Unit)? = null
    private var onError: ((ApiException) -> Unit)? = null

    private val client by lazy {
        GoogleSignIn.getClient(
            activity,
            GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(activity.getString(R.string.default_web_client_id))
                .requestEmail()
                .build()
        )
    }

    private val launcher =
        activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            try {
                val account = GoogleSignIn.getSignedInAccountFromIntent(it.data)
                    .getResult(ApiException::class.java)
                onSuccess?.invoke(account)
            } catch (e: ApiException) {
                onError?.invoke(e)
            }
        }

    fun login(onSuccess: (GoogleSignInAccount) -> Unit, onError: (ApiException) -> Unit) {
        this.onSuccess = onSuccess
        this.onError = onError
        launcher.launch(client.signInIntent)
    }

    fun signOut() {
        client.signOut()
    }
}
