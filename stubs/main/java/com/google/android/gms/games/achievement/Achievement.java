// Stand-in for Google Play Games v1 (com.google.android.gms.games.achievement.Achievement): an
// incremental achievement, unlocked when its steps reach the total.
package com.google.android.gms.games.achievement;

public class Achievement {
    public static final int STATE_UNLOCKED = 0;
    public static final int STATE_REVEALED = 1;
    public static final int STATE_HIDDEN = 2;

    private final String id;
    private final int totalSteps;
    private int currentSteps;
    private int state = STATE_HIDDEN;

    public Achievement(String id, int totalSteps) {
        this.id = id;
        this.totalSteps = totalSteps;
    }

    public String getAchievementId() {
        return id;
    }

    public int getState() {
        return state;
    }

    public int getCurrentSteps() {
        return currentSteps;
    }

    public void reveal() {
        if (state == STATE_HIDDEN) {
            state = STATE_REVEALED;
        }
    }

    /** Steps only go up; returns true when this call unlocked the achievement. */
    public boolean raiseSteps(int steps) {
        if (steps <= currentSteps || state == STATE_UNLOCKED) {
            return false;
        }
        currentSteps = Math.min(steps, totalSteps);
        if (currentSteps >= totalSteps) {
            state = STATE_UNLOCKED;
            return true;
        }
        return false;
    }

    public Achievement copy() {
        Achievement copy = new Achievement(id, totalSteps);
        copy.currentSteps = currentSteps;
        copy.state = state;
        return copy;
    }
}
