/*
 * Pushes level progress to five achievements once the store reports a signed-in user. flush sets
 * each achievement's steps to the player's next level number, then linkPairs walks the list in
 * order and unlocks each entry's successor when that entry is already unlocked.
 */
package app.game2;

import java.util.ArrayList;

import app.player.PlayerProgress;
import com.jalrinor.diamond_dungeon.R;

public class ScoreSyncQueue implements StatsSink {
    public ScoreSyncQueue() {
        init();
    }

    /**
     * The field initializer runs before the constructor body, so the list exists when init fills
     * it; list order defines which achievement unlocks the next.
     */
    private ArrayList<Integer> pendingEvents = new ArrayList<Integer>();

    private void init() {
        pendingEvents.add(R.string.achievement_levels_1);
        pendingEvents.add(R.string.achievement_levels_2);
        pendingEvents.add(R.string.achievement_levels_3);
        pendingEvents.add(R.string.achievement_levels_4);
        pendingEvents.add(R.string.achievement_levels_5);
    }

    // Unlocks each entry's successor once the entry itself is unlocked.
    private void linkPairs(ArrayList<Integer> queue) {
        try {
            // Stopping at size minus one keeps i + 1 in range, and an empty or one-item list does
            // nothing.
            for (int i = 0; i < queue.size() - 1; i++) {
                boolean unlocked = ServiceLocator.getInstance().getStore()
                        .isAchievementUnlocked(queue.get(i));

                if (unlocked) {
                    ServiceLocator.getInstance().getStore().unlockAchievement(queue.get(i + 1));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void flush() {
        try {
            boolean auth = ServiceLocator.getInstance().getStore().isSignedIn();

            // Without sign-in, nothing is sent and nothing is linked.
            if (!auth) {
                return;
            }

            // All five achievements receive this same step count.
            int base = PlayerProgress.getInstance().getNextLevel();

            for (int i = 0; i < this.pendingEvents.size(); i++) {
                ServiceLocator.getInstance().getStore()
                        .setAchievementSteps(pendingEvents.get(i), base);
            }

            linkPairs(this.pendingEvents);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
