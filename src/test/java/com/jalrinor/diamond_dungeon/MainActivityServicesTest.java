/*
 * Launches MainActivity the way Android would, with a GdxFrameDriver pumping 16 ms frames, then
 * checks the app's service jobs: the banner and rewarded ads, ad blocking after an ANR or on weak
 * devices, analytics events, choosing the language, cloud-save sign-in with achievements, and the
 * review request. The analytics event lists, Settings.soundOn and the default locale are static,
 * so they are shared between tests. @Before clears the reports, and @After restores soundOn and
 * the locale and destroys the activity. create() stops after the early startup frames, while
 * start() keeps framing until the store service exists.
 */
package com.jalrinor.diamond_dungeon;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import app.game2.PlayServices;
import app.game2.ServiceLocator;
import app.text.LocalStrings;
import app.player.PlayerProgress;
import app.util2.Settings;
import com.google.android.gms.games.AchievementsClient;
import com.google.android.gms.games.achievement.Achievement;
import com.google.android.play.core.review.ReviewManager;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.yandex.mobile.ads.banner.BannerAdView;
import io.appmetrica.analytics.AdRevenue;
import io.appmetrica.analytics.AdType;
import io.appmetrica.analytics.AppMetrica;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLooper;

import testing.GdxFrameDriver;

/**
 * The game started as Android starts it, frames driven until it runs, then its service jobs: ads,
 * analytics, sign-in, cloud save, review. The services are the stand-ins of stubs/main/java.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.badlogic.gdx.backends.android")
public class MainActivityServicesTest {
    /**
     * The controller and driver are set by create() and cleared by destroy(). A test that creates
     * several activities must call destroy() between them.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private GdxFrameDriver driver;

    @Before
    public void clearReports() {
        // These are static lists that collect across tests unless they are cleared here.
        AppMetrica.events.clear();
        AppMetrica.adRevenues.clear();
        FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()).events.clear();
    }

    @After
    public void finish() {
        // Two tests turn soundOn off, and two change the locale. Both are put back so the
        // following tests start from the usual values.
        Settings.soundOn = true;
        Locale.setDefault(Locale.US);
        destroy();
    }

    private void destroy() {
        if (controller != null) {
            // Frames keep being pumped while pause, stop and destroy run, so any lifecycle step
            // that waits on the game loop can still finish.
            driver.whilePumpingFrames(() -> controller.pause().stop().destroy());
            // With the controller cleared, a second call here, or in @After, does nothing.
            controller = null;
        }
    }

    /** The activity created, and its game driven through MainGame's state 2 (the activity's initServices, initLanguage, initAnalyticsAndSync). */
    private void create() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // With an 800-pixel-high surface, the banner band is expected to be 15% of it: 120 pixels.
        driver = new GdxFrameDriver(activity).surface(480, 800);
        // 33 frames at 16 ms carry the game through its startup state 2, which is where the
        // activity's services, language and analytics are set up.
        driver.frames(33, 16);
    }

    /** The whole startup, up to the running game. */
    private void start() {
        create();
        // The store service is only registered once startup is done, so its appearance marks the
        // end of startup. The 20 extra frames let the first screen settle.
        frameUntil(() -> ServiceLocator.getInstance().getStore() != null);
        driver.frames(20, 16);
    }

    private void frameUntil(BooleanSupplier done) {
        // Polls up to 600 frames, about 9.6 seconds of game time. If the condition never holds,
        // the test fails with the message below.
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            driver.frames(1, 16);
        }
        assertTrue("condition not reached", done.getAsBoolean());
    }

    private BannerAdView banner() {
        // Only the direct children of the content view's first child are searched. If none of them
        // is a BannerAdView, the result is null.
        ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < root.getChildCount(); i++) {
            View child = root.getChildAt(i);
            if (child instanceof BannerAdView) {
                return (BannerAdView) child;
            }
        }
        return null;
    }

    /**
     * Returns the first recorded event with the given name. With a null key it returns the name
     * itself, to show the event was sent. Otherwise it returns one attribute, or null if there is
     * no such event.
     */
    private static Object reported(String event, String key) {
        for (AppMetrica.Event e : AppMetrica.events) {
            if (e.name.equals(event)) {
                return key == null ? e.name : e.attributes.get(key);
            }
        }
        return null;
    }

    private static Object server(String path) {
        AtomicReference<Object> value = new AtomicReference<>();
        // Reads the value once. Idling the main looper lets the listener's callback run before the
        // value is returned; if it never fires, the result is null.
        FirebaseDatabase.getInstance().getReference(path).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                value.set(snapshot.getValue());
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        ShadowLooper.idleMainLooper();
        return value.get();
    }

    private static PlayServices store() {
        return ServiceLocator.getInstance().getStore();
    }

    private static int gold() {
        return PlayerProgress.getInstance().getGold();
    }

    @Test
    public void startupShowsTheBannerAndARewardedAdGrantsGold() {
        start();
        assertNotNull(banner());
        // 800 × 0.15 = 120.
        assertEquals((int) (800 * .15f), Settings.bannerHeight);
        assertEquals("show_banner", reported("show_banner", null));
        AdRevenue revenue = AppMetrica.adRevenues.get(0);
        assertEquals(AdType.BANNER, revenue.adType);
        assertEquals("YANDEX_BANNER_AD_UNIT_ID", revenue.adUnitId);
        // A device that is not blocked is tagged not_restrict_ads in Firebase's experiment user
        // property.
        assertEquals("not_restrict_ads", FirebaseAnalytics.getInstance(activity).userProperties.get("experiment"));

        // state 0 (a gold badge): the reward is 100 gold at once
        int gold = PlayerProgress.getInstance().getGold();
        // In state 0, the reward is granted after three frames: gold + 100. It is reported with
        // type 0.
        ServiceLocator.getInstance().getAdBridge().markIdle();
        driver.frames(3, 16);
        assertEquals(gold + 100, PlayerProgress.getInstance().getGold());
        assertEquals(0, reported("reward_video", "type"));

        // any other state raises the reward flag for the dialog that asked, and grants no gold
        ServiceLocator.getInstance().getAdBridge().markRewardPending();
        driver.frames(3, 16);
        assertTrue(ServiceLocator.getInstance().getAdBridge().isRewardReady());
        assertEquals(gold + 100, PlayerProgress.getInstance().getGold());
    }

    @Test
    public void noBannerOnceAdsWereRemoved() {
        // A saved player who removed ads is written to the game's prefs file before launch.
        RuntimeEnvironment.getApplication().getSharedPreferences("diamond_dungeon_match3", 0).edit()
                .putBoolean("exists", true).putBoolean("adsdisabled", true).commit();   // a saved player who bought
        create();
        // Having removed ads is not the same as having ads blocked: isAdsBlocked stays false, and
        // no banner is added anyway.
        assertFalse(activity.isAdsBlocked());
        assertNull(banner());
    }

    @Test
    public void adsAreBlockedForAWeekAfterAnAnrOnListedDevicesAndOnLowRam() {
        Settings.soundOn = false;                               // with it on, nothing is ever blocked
        Context app = RuntimeEnvironment.getApplication();
        long day = 24 * 3600 * 1000L;
        // The ANR flag lives in a prefs file named after the activity class, separate from the
        // game's own save.
        String prefs = MainActivity.class.getSimpleName();
        // An ANR recorded one day ago is still within the week, so ads are blocked and no banner
        // appears.
        app.getSharedPreferences(prefs, 0).edit().putBoolean("ANR_DETECTED_5", true)
                .putLong("ANR_DETECTED_5_TIME", System.currentTimeMillis() - day).commit();
        create();
        assertTrue(activity.isAdsBlocked());
        assertNull(banner());
        destroy();

        // At eight days the ANR is older than a week: ads come back, along with the banner.
        app.getSharedPreferences(prefs, 0).edit().putLong("ANR_DETECTED_5_TIME", System.currentTimeMillis() - 8 * day).commit();
        create();
        assertFalse(activity.isAdsBlocked());
        assertNotNull(banner());
        destroy();

        // On a listed device name, ads are blocked and the experiment property becomes
        // restrict_ads.
        ShadowBuild.setDevice("j4lte");
        create();
        assertTrue(activity.isAdsBlocked());
        assertNull(banner());
        assertEquals("restrict_ads", FirebaseAnalytics.getInstance(app).userProperties.get("experiment"));
        destroy();

        ShadowBuild.setDevice("generic");
        // A generic device reporting low RAM is blocked as well.
        shadowOf((android.app.ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setIsLowRamDevice(true);
        create();
        assertTrue(activity.isAdsBlocked());
        assertNull(banner());
    }

    @Test
    public void gameEventsReachAppMetricaAndFirebaseWithTheirParameters() {
        create();
        FirebaseAnalytics firebase = FirebaseAnalytics.getInstance(activity);
        // as GameScreen reports a completed and a failed level, and RewardDialog a conversion
        ServiceLocator.getInstance().getAnalytics().onLevelResult(0, 7, true, false, 12, true, 2);
        ServiceLocator.getInstance().getAnalytics().onRewardClaimed(0, 8, true, 3);
        ServiceLocator.getInstance().getAnalytics().onSessionEnd(false, 0, 9);

        assertEquals(7, reported("level_completed", "level"));
        assertEquals(8, reported("level_failed", "level"));
        assertEquals(1, reported("game_conversion", "item_id"));
        assertEquals(1, reported("game_conversion", "type"));
        // AppMetrica's game_conversion event carries no pack attribute.
        assertNull(reported("game_conversion", "pack"));
        // When an event name repeats, the later params replace the earlier ones in this map.
        Map<String, android.os.Bundle> logged = new HashMap<>();
        for (FirebaseAnalytics.Event e : firebase.events) {
            logged.put(e.name, e.params);
        }
        android.os.Bundle completed = logged.get("level_completed");
        assertEquals(0, completed.getInt("pack"));
        assertEquals(12, completed.getInt("turns_made"));
        assertEquals(2, completed.getInt("continue_count"));
        assertTrue(completed.getBoolean("used_bonuses"));
        assertFalse(completed.getBoolean("can_continue"));
        assertTrue(completed.getBoolean("first_time"));
        assertEquals(3, logged.get("level_failed").getInt("continue_count"));
        assertEquals(9, logged.get("game_conversion").getInt("level"));
    }

    @Test
    public void languageFollowsTheDevice() {
        // A "uk" locale selects language index 1. A German locale falls back to index 0.
        Locale.setDefault(new Locale("uk"));
        create();
        assertEquals(1, LocalStrings.languageIndex);
        destroy();
        Locale.setDefault(Locale.GERMANY);
        create();
        assertEquals(0, LocalStrings.languageIndex);
    }

    @Test
    public void explicitSignInRestoresAHigherCloudSaveAndTheNextStartSignsInSilentlyAndSaves() {
        Map<String, Object> save = new HashMap<>();
        // This cloud save is further along than the fresh local player: 5 levels, 4321 gold,
        // bonus_0 to bonus_3 set to 1 to 4, and one recorded purchase.
        save.put("level_count", 5);
        save.put("gold", 4321);
        for (int i = 0; i <= 3; i++) {
            save.put("bonus_" + i, i + 1);
        }
        save.put("inapps", Map.of("gold_five_dollars", 1));
        // The whole database is cleared first, so only this save exists.
        FirebaseDatabase.getInstance().getReference("").setValue(null);
        FirebaseDatabase.getInstance().getReference("users/local_player").setValue(save);
        // The two achievements need 5 and 10 steps.
        Achievement first = AchievementsClient.define("ACHIEVEMENT_LEVELS_1_ID", 5);
        Achievement second = AchievementsClient.define("ACHIEVEMENT_LEVELS_2_ID", 10);

        start();
        assertFalse(store().isSignedIn());                     // no account has signed in on this device
        store().signInExplicitly();                            // the sign-in prompt's button
        frameUntil(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(1735, request.requestCode);
        // The account picker is answered with RESULT_OK, using the request's own intent as the
        // result data.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, request.intent);   // the user picks the account
        // After sign-in, the higher cloud save replaces the local progress. Gold reaching 4321
        // shows the restore has happened.
        frameUntil(() -> store().isSignedIn() && gold() == 4321);
        assertEquals("local_player", store().getPlayerId());
        assertEquals(5, PlayerProgress.getInstance().getNextLevel());
        // Item 2 comes from bonus_2, which is 2 + 1 = 3.
        assertEquals(3, PlayerProgress.getInstance().getItem(2));
        assertTrue(PlayerProgress.getInstance().isAdsDisabled());   // a purchase on record
        ServiceLocator.getInstance().getStats().flush();          // as a won level does
        // Flushing stats with 5 levels unlocks the 5-step achievement. The 10-step one gets 5
        // steps but stays hidden.
        assertEquals(Achievement.STATE_UNLOCKED, first.getState());
        assertEquals(5, second.getCurrentSteps());
        assertEquals(Achievement.STATE_HIDDEN, second.getState());
        destroy();

        // The server's gold is lowered below the local 4321, so on the next start the local save
        // must win and be uploaded.
        FirebaseDatabase.getInstance().getReference("users/local_player/gold").setValue(1);                // the server is not further on: kept local
        start();
        frameUntil(() -> store().isSignedIn());
        // Each attempt raises an update and idles the main looper so the upload can run. Polling
        // stops once the server holds 4321, which the database returns as a Long.
        frameUntil(() -> {
            PlayerProgress.getInstance().notifyUpdated();
            ShadowLooper.idleMainLooper();
            return Long.valueOf(4321).equals(server("users/local_player/gold"));
        });
        assertEquals(4321, gold());
        // The purchase record is still on the server after the local save is written, read back as
        // 1L.
        assertEquals(1L, server("users/local_player/inapps/gold_five_dollars"));
        ServiceLocator.getInstance().getStats().flush();          // the next one shows once the one before is unlocked
        // With the first achievement unlocked, the next flush reveals the second one.
        assertEquals(Achievement.STATE_REVEALED, second.getState());
    }

    @Test
    public void reviewIsRequestedOnlyWhenSettingsAllowIt() {
        start();
        int flows = ReviewManager.launchedFlows.get();
        // With soundOn left true, openGamesUi launches no review flow.
        store().openGamesUi();                                  // StageDialog at level 6
        driver.frames(2, 16);
        assertEquals(flows, ReviewManager.launchedFlows.get());
        Settings.soundOn = false;
        store().openGamesUi();
        driver.frames(2, 16);
        // With soundOn false, the same call launches exactly one review flow.
        assertEquals(flows + 1, ReviewManager.launchedFlows.get());
    }
}
