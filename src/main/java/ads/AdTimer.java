/*
 * Connects the game's ad hooks to the Android activity and keeps the reward bookkeeping in static
 * fields, so every instance shares it. setActivity stores the activity that all ad calls go
 * through. setState stores a mode and asks the activity to show a rewarded ad. grantAdReward
 * reports the mode to analytics, stamps a show time into a free slot, and then either raises
 * rewardReady (non-zero mode) or posts a 100-gold grant to the game thread (mode 0). isReady needs
 * an activity and a free slot, and it asks the activity about rewarded ads at most once per
 * second.
 */
package ads;

import app.game2.AdBridge;
import app.game2.ServiceLocator;
import app.player.PlayerProgress;
import app.text.AudioManager;
import ui.popup.PopupManager;
import com.jalrinor.diamond_dungeon.MainActivity;
import com.badlogic.gdx.Gdx;
import events.ItemsReceivedDialog;

public class AdTimer implements AdBridge {

    private static MainActivity activity;
    public static boolean rewardReady;
    /**
     * Two show-time slots. A slot counts as free once its stamp is at least 2000 ms old, so both
     * slots start free because they hold 0.
     */
    private static long[] showTimestamps = new long[2];
    /**
     * Starting interval. getIntervalSeconds overwrites it with the stored delay, clamped to at
     * least 1800.
     */
    public static int intervalSeconds = 3600;
    /**
     * Time of the last real query in isReady. It is held per instance, unlike the shared static
     * fields.
     */
    private long lastCheck = 0;
    private boolean cachedReady = false;
    /**
     * Mode read by grantAdReward: 0 grants gold at once, and any other value only raises
     * rewardReady.
     */
    public static int state;
    private float musicVolume = 1f;

    // Returns the last slot whose timestamp is at least two seconds old, or -1 if none is.
    private static int findFreeSlot() {

        if (showTimestamps == null) {
            showTimestamps = new long[2];
        }

        int freeSlot = -1;

        // Keeps the last qualifying index, so slot 1 wins when both slots are free. Example at now
        // = 10000 with stamps {0, 9500}: slot 0 is 10000 ms old and free, slot 1 is 500 ms old and
        // not, so the result is 0.
        for (int i = 0; i < showTimestamps.length; i++) {
            if (System.currentTimeMillis() - showTimestamps[i] >= 2000) {
                freeSlot = i;
            }
        }

        return freeSlot;
    }

    private static boolean hasFreeSlot() {
        return findFreeSlot() != -1;
    }

    public static void grantAdReward() {

        try {
            // A failing analytics call is only printed and does not stop the grant below.
            ServiceLocator.getInstance().getAnalytics().onStarsChanged(state);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        try {
            recordShowTime();

            if (state != 0) {
                rewardReady = true;
            } else {

                // Granting the gold has to happen on the game thread.
                Gdx.app.postRunnable(new Runnable() {
                    @Override
                    public void run() {

                        try {
                            PlayerProgress.getInstance().addGold(100);
                            PopupManager.getInstance().post(new ItemsReceivedDialog(100));
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }

                    }
                });
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void setActivity(MainActivity activity) {
        AdTimer.activity = activity;
    }

    private static void recordShowTime() {

        try {

            // When neither slot is free, the show time is not recorded and nothing else changes.
            if (hasFreeSlot()) {
                showTimestamps[findFreeSlot()] = System.currentTimeMillis();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void setState(int state) {
        try {
            AdTimer.state = state;

            // Copied to a local so the null check and the call use the same reference.
            MainActivity currentActivity = activity;

            if (currentActivity != null) {
                currentActivity.showRewardedIfReady();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public int getIntervalSeconds() {

        try {

            // Only a positive stored delay replaces the interval; zero or negative keeps the
            // previous value. Example: a delay of 900 is taken and then clamped to 1800.
            if (ServiceLocator.getInstance().getProgress().getAdDelay() > 0) {
                intervalSeconds = ServiceLocator.getInstance().getProgress().getAdDelay();
            }

            // Never allow an interval below half an hour.
            if (intervalSeconds < 30 * 60) {
                intervalSeconds = 30 * 60;
            }


        } catch (Exception ex) {
            // Any exception while reading the delay falls back to one hour.
            intervalSeconds = 60 * 60;
        }

        System.out.print("TIMER " + intervalSeconds);
        return intervalSeconds;
    }

    @Override
    public boolean isReady() {

        if (activity == null) {
            return false;
        }

        // With no slot free (both stamped within the last two seconds), the activity is not asked
        // at all.
        if (!hasFreeSlot()) {
            return false;
        }

        // Ask the activity at most once per second.
        if (System.currentTimeMillis() - lastCheck < 1000) {
            return cachedReady;
        }

        // Both the fresh answer and its time are cached for calls within the next 1000 ms.
        cachedReady = activity.canShowRewarded();
        lastCheck = System.currentTimeMillis();
        return cachedReady;
    }

    @Override
    public boolean isRewardReady() {
        return rewardReady;
    }

    @Override
    public void clearRewardReady() {
        rewardReady = false;
    }

    @Override
    public void markRewardPending() {
        // A non-zero state, so the next grantAdReward raises the reward flag instead of granting gold.
        setState(3);
    }

    @Override
    public void showInterstitial() {
        MainActivity currentActivity = activity;

        if (currentActivity != null) {
            currentActivity.showInterstitialIfAllowed();
        }
    }

    @Override
    public void markLoading() {
        // State 1 is non-zero, so a reward granted while in this state sets rewardReady rather
        // than gold.
        setState(1);
    }

    @Override
    public void markIdle() {
        // State 0 makes the next grantAdReward grant gold directly.
        setState(0);
    }

    @Override
    public void updateScale() {

        // Exact float comparison. The method only remembers the latest music volume and does
        // nothing else with it.
        if (AudioManager.getMusicVolume() == musicVolume)
            return;

        musicVolume = AudioManager.getMusicVolume();

    }

    @Override
    public void hideBanner() {
        MainActivity currentActivity = activity;
        if (currentActivity != null) {
            currentActivity.removeBannerAd();
        }
    }
}
