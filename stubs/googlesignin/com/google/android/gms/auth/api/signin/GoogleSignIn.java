/*
 * Stand-in for Google sign-in's entry point (com.google.android.gms:play-services-auth, not served;
 * its GoogleSignInAccount and GoogleSignInOptions are the served play-services-base). The sign-in
 * screen is Google's and isn't here: the result intent it answers carries the chosen account under
 * EXTRA_ACCOUNT. No Google account is on the device, so no result holds one unless a test's own
 * call hands one in; without it sign-in fails with SIGN_IN_REQUIRED.
 */
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {
    /** The sign-in result's account extra. */
    public static final String EXTRA_ACCOUNT = "googleSignInAccount";

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient(context);
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        GoogleSignInAccount account = data == null ? null : data.getParcelableExtra(EXTRA_ACCOUNT);
        if (account == null) {
            return Tasks.forException(new ApiException(
                    new Status(CommonStatusCodes.SIGN_IN_REQUIRED, "No Google account on this device")));
        }
        return Tasks.forResult(account);
    }
}
