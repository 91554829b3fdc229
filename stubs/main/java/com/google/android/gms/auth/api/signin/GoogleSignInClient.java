// Stand-in for Google Sign-In (com.google.android.gms.auth.api.signin.GoogleSignInClient). The
// sign-in screen is not run here: the intent it would be started with names the device's one
// local account. Handing that intent back as the result data (what a user who picks the account
// does) signs in; no data (the user cancelled) fails. Silent sign-in succeeds only for an account
// that signed in before with the requested scopes.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignInClient {
    static final String LOCAL_ACCOUNT = "local_player";

    private final Context context;
    private final GoogleSignInOptions options;

    GoogleSignInClient(Context context, GoogleSignInOptions options) {
        this.context = context.getApplicationContext();
        this.options = options;
    }

    public Task<GoogleSignInAccount> silentSignIn() {
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(context);
        if (GoogleSignIn.hasPermissions(account, options.getScopeArray())) {
            // The task is already complete when returned, whereas Google's silent sign-in may
            // finish later.
            return Tasks.forResult(account);
        }
        return Tasks.forException(new Exception("Sign in required"));
    }

    public Intent getSignInIntent() {
        GoogleSignIn.pendingContext = context;
        Scope[] scopes = options.getScopeArray();
        String[] uris = new String[scopes.length];
        for (int i = 0; i < scopes.length; i++) {
            uris[i] = scopes[i].getScopeUri();
        }
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN")
                .putExtra(GoogleSignInAccount.EXTRA_ACCOUNT, LOCAL_ACCOUNT)
                .putExtra(GoogleSignInAccount.EXTRA_SCOPES, uris);
    }
}
