// Stand-in for Google Sign-In (com.google.android.gms.auth.api.signin.GoogleSignIn): the signed-in
// account is kept in the app's shared preferences, as the service keeps it on a device.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.android.gms.common.api.Scope;

import java.util.Arrays;
import java.util.HashSet;

public final class GoogleSignIn {
    private static final String PREFS = "com.google.android.gms.signin";
    static volatile Context pendingContext;

    private GoogleSignIn() {
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        SharedPreferences prefs = prefs(context);
        String id = prefs.getString("account", null);
        if (id == null) {
            return null;
        }
        // Only the id and granted scopes are kept; Google's account also carries e-mail, name and
        // tokens.
        return new GoogleSignInAccount(id, new HashSet<>(Arrays.asList(TextUtils.split(prefs.getString("scopes", ""), " "))));
    }

    public static boolean hasPermissions(GoogleSignInAccount account, Scope... scopes) {
        if (account == null) {
            return false;
        }
        for (Scope scope : scopes) {
            if (!account.scopes.contains(scope.getScopeUri())) {
                return false;
            }
        }
        return true;
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(activity, options);
    }

    static void store(Context context, GoogleSignInAccount account) {
        prefs(context).edit().putString("account", account.getId())
                .putString("scopes", TextUtils.join(" ", account.scopes)).commit();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
