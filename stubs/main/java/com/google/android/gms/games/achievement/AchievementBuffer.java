// Stand-in for Google Play Games v1 (com.google.android.gms.games.achievement.AchievementBuffer).
package com.google.android.gms.games.achievement;

import java.util.List;

public class AchievementBuffer {
    private final List<Achievement> achievements;

    public AchievementBuffer(List<Achievement> achievements) {
        this.achievements = achievements;
    }

    public int getCount() {
        return achievements.size();
    }

    public Achievement get(int index) {
        return achievements.get(index);
    }

    /** The achievements are plain objects in memory, so there is no data holder to free. */
    public void release() {
    }
}
