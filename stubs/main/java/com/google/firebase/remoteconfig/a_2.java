// Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig.FirebaseRemoteConfig), under
// the obfuscated names the game calls: f() getInstance, e(long) fetch, d() activate, h(key) getLong.
// There is no server: a fetch completes with no values, activate has nothing new to apply, and every
// key reads its default, 0 for a number (the game sets no defaults).
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class a_2 {
    private static a_2 instance;

    public static synchronized a_2 f() {
        if (instance == null) {
            instance = new a_2();
        }
        return instance;
    }

    /** fetch(minimumFetchIntervalSeconds) */
    public Task<Void> e(long minimumFetchIntervalSeconds) {
        return Tasks.forResult(null);
    }

    /** activate(): true only when fetched values were applied. */
    public Task<Boolean> d() {
        return Tasks.forResult(false);
    }

    /** getLong(key) */
    public long h(String key) {
        return 0L;
    }
}
