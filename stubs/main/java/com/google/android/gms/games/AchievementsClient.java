// Stand-in for Google Play Games v1 (com.google.android.gms.games.AchievementsClient). Achievements
// are kept in memory. define() plays the part of the Play Console, where an incremental
// achievement and its total steps are declared; calls on ids never defined fail and change
// nothing, as the service answers for unknown ids.
package com.google.android.gms.games;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.games.achievement.Achievement;
import com.google.android.gms.games.achievement.AchievementBuffer;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AchievementsClient {
    /**
     * The map is static, so every client shares one set of achievements whatever the account,
     * while the service keeps achievements per player.
     */
    private static final Map<String, Achievement> achievements = new LinkedHashMap<>();

    AchievementsClient(GoogleSignInAccount account) {
    }

    /** Declares (or declares again, hidden and at 0 steps) an incremental achievement. */
    public static synchronized Achievement define(String id, int totalSteps) {
        Achievement achievement = new Achievement(id, totalSteps);
        achievements.put(id, achievement);
        return achievement;
    }

    /**
     * forceReload is ignored: every call returns fresh copies of the in-memory achievements.
     */
    public Task<AnnotatedData<AchievementBuffer>> load(boolean forceReload) {
        List<Achievement> copy = new ArrayList<>();
        synchronized (AchievementsClient.class) {
            for (Achievement achievement : achievements.values()) {
                copy.add(achievement.copy());
            }
        }
        return Tasks.forResult(new AnnotatedData<>(new AchievementBuffer(copy)));
    }

    public Task<Void> reveal(String id) {
        synchronized (AchievementsClient.class) {
            Achievement achievement = achievements.get(id);
            if (achievement == null) {
                return Tasks.forException(new IllegalArgumentException("Unknown achievement " + id));
            }
            achievement.reveal();
        }
        return Tasks.forResult(null);
    }

    public Task<Boolean> setSteps(String id, int steps) {
        synchronized (AchievementsClient.class) {
            Achievement achievement = achievements.get(id);
            if (achievement == null) {
                return Tasks.forException(new IllegalArgumentException("Unknown achievement " + id));
            }
            return Tasks.forResult(achievement.raiseSteps(steps));
        }
    }
}
