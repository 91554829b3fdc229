// Stand-in for Google Sign-In (com.google.android.gms.auth.api.signin.GoogleSignInAccount): an
// account id and the scopes it granted.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class GoogleSignInAccount {
    static final String EXTRA_ACCOUNT = "googleSignInAccount";
    static final String EXTRA_SCOPES = "scopes";

    private final String id;
    final Set<String> scopes;

    GoogleSignInAccount(String id, Set<String> scopes) {
        this.id = id;
        this.scopes = scopes;
    }

    public String getId() {
        return id;
    }

    static GoogleSignInAccount fromIntent(Intent data) {
        if (data == null || data.getStringExtra(EXTRA_ACCOUNT) == null) {
            return null;
        }
        String[] scopes = data.getStringArrayExtra(EXTRA_SCOPES);
        return new GoogleSignInAccount(data.getStringExtra(EXTRA_ACCOUNT),
                new HashSet<>(scopes == null ? Arrays.<String>asList() : Arrays.asList(scopes)));
    }
}
