// Stand-in for Google Sign-In (com.google.android.gms.auth.api.signin.GoogleSignInApi): reads the
// sign-in screen's result. Success records the account as the device's signed-in one.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

public class GoogleSignInApi {
    public GoogleSignInResult getSignInResultFromIntent(Intent data) {
        GoogleSignInAccount account = GoogleSignInAccount.fromIntent(data);
        if (account != null && GoogleSignIn.pendingContext != null) {
            GoogleSignIn.store(GoogleSignIn.pendingContext, account);
        }
        GoogleSignIn.pendingContext = null;
        return new GoogleSignInResult(account);
    }
}
