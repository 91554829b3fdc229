// Stand-in for Google Play Games v1 (com.google.android.gms.games.LeaderboardsClient); the game
// creates it and calls nothing on it.
package com.google.android.gms.games;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public class LeaderboardsClient {
    LeaderboardsClient(GoogleSignInAccount account) {
    }
}
