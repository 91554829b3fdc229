// Stand-in for Google Play Games v1 (com.google.android.gms.games.PlayersClient): the local
// account's player.
package com.google.android.gms.games;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class PlayersClient {
    private final GoogleSignInAccount account;

    PlayersClient(GoogleSignInAccount account) {
        this.account = account;
    }

    /**
     * The player id here is the account's id, while the service issues player ids of its own.
     */
    public Task<Player> getCurrentPlayer() {
        return Tasks.forResult(new Player(account.getId()));
    }
}
