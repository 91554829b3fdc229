// Stand-in for Google Play Games v1 (com.google.android.gms.games.GamesClient): the service's pop-ups
// (achievement unlocked...) are not drawn here, so the view they would be shown over is not needed.
package com.google.android.gms.games;

import android.view.View;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public class GamesClient {
    GamesClient(GoogleSignInAccount account) {
    }

    public void setViewForPopups(View view) {
    }
}
