// Stand-in for Google Play Games v1 (com.google.android.gms.games.GamesClient): keeps the view the
// service's pop-ups (achievement unlocked...) would be shown over; none is drawn here.
package com.google.android.gms.games;

import android.view.View;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public class GamesClient {
    static View popupView;

    GamesClient(GoogleSignInAccount account) {
    }

    public void setViewForPopups(View view) {
        popupView = view;
    }
}
