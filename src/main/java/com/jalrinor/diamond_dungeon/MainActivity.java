/*
 * Hosts the libGDX game in an Android activity and connects it to platform services: Yandex mobile
 * ads, AppMetrica analytics, Play Games, purchases, in-app review and an ANR watchdog. onCreate
 * builds a RelativeLayout around the game view. The game then calls back through GameEvents
 * (initServices, initLanguage, initAnalyticsAndSync, startPlayServices and the per-frame hooks) to
 * bring those services up. Ad loading starts only after MobileAds initialization completes. Most
 * ad entry points check isAdsBlocked, which combines an ANR flag kept in preferences with a device
 * check that runs once. Loaded ads live in shared fields that are cleared after each show, so a
 * new load is requested, throttled to one request per 10 seconds per format; onDestroy tears
 * everything down in a fixed order.
 */
package com.jalrinor.diamond_dungeon;

import app.player.PlayerProgress;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.text.AudioManager;
import app.text.DefaultShaders;
import app.text.Fonts;
import app.text.LevelLoader;
import app.text.LocalStrings;
import app.text.ParticleEffects;
import app.text.SessionManager;

import app.graphics.Textures;
import app.screens.ScreenManager;
import app.util2.AppUtil;
import app.util2.Settings;
import app.game2.AnalyticsTracker;
import app.game2.NullAds;
import app.game2.PlayGamesService;
import app.game2.ScoreSyncQueue;
import app.game2.ServiceLocator;
import app.game2.FirebaseSyncManager;
import app.game2.GameEvents;
import analytics.LevelState;
import ads.AdTimer;
import ads.TimedInitializer;
import controls.MainGame;
import storage.LocalStorage;
import app.context.GameContext;
import state.GlobalState;
import watchdog.AnrEvent;
import watchdog.AnrWatchdog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.backends.android.AndroidAudio;
import com.badlogic.gdx.backends.android.AsynchronousAndroidAudio;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.yandex.mobile.ads.banner.BannerAdEventListener;
import com.yandex.mobile.ads.banner.BannerAdSize;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdError;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestConfiguration;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.common.InitializationListener;
import com.yandex.mobile.ads.common.MobileAds;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoadListener;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader;
import com.yandex.mobile.ads.rewarded.Reward;
import com.yandex.mobile.ads.rewarded.RewardedAd;
import com.yandex.mobile.ads.rewarded.RewardedAdEventListener;
import com.yandex.mobile.ads.rewarded.RewardedAdLoadListener;
import com.yandex.mobile.ads.rewarded.RewardedAdLoader;

import io.appmetrica.analytics.AppMetrica;
import io.appmetrica.analytics.AppMetricaConfig;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Implements GameEvents so the game core can drive service start-up and frame hooks. The ad
 * loaders and loaded ads are held only in the fields below and are replaced as ads are shown and
 * reloaded.
 */
public class MainActivity  extends AndroidApplication implements GameEvents {
    /**
     * Created in loadRewardedAd and loadInterstitialAd after MobileAds initialization, and nulled
     * in releaseAds.
     */
    private RewardedAdLoader rewardedLoader;
    private InterstitialAdLoader interstitialLoader;
    /**
     * Time in ms of the last interstitial load request. Starting at 0 lets the first request pass
     * the 10-second throttle in requestInterstitial.
     */
    private long lastInterstitialRequest = 0;
    /**
     * deviceChecked makes the model list and low-RAM check in isAdsBlocked run only once;
     * deviceRestricted keeps that result.
     */
    private boolean deviceChecked = false;
    private boolean deviceRestricted = false;
    /**
     * Set at start-up when an ANR was recorded within the last week, or live by the watchdog
     * listener. isAdsBlocked reads it before the cached device result, so it takes effect at once.
     */
    private boolean adsRestricted = false;
    private boolean yandexInitialized = false;
    private long initStartTime = System.currentTimeMillis();
    private boolean ready = false;
    /**
     * The loaded rewarded ad, kept until it is shown, fails to show, or a later load fails; null
     * means none is ready.
     */
    private RewardedAd rewardedAd;
    /**
     * Reset to 0 when a rewarded ad loads, so the request made after that ad is shown is not held
     * back by the throttle.
     */
    private long lastRewardedRequest = 0;
    private boolean rateShown = false;
    private boolean interstitialShown = false;
    private boolean lowRamDevice = false;
    /**
     * Queue of TimedInitializer steps where only the head runs; onFrameEnd advances it. Stays null
     * when ads were blocked at startPendingActions, which makes onFrameEnd a no-op.
     */
    private ArrayList<TimedInitializer> pendingActions;
    private BannerAdView bannerAdView;
    private InterstitialAd interstitialAd;
    private PlayGamesService playGamesService;
    /**
     * Weak handle to this activity that is passed to SDKs and helpers; cleared and nulled in
     * onDestroy.
     */
    private WeakReference<MainActivity> activityRef;
    private MainGame mainGame;
    private View contentView;
    /**
     * Root container: the game view is added first in setupView and the banner later, so the
     * banner draws over the bottom of the game.
     */
    private RelativeLayout rootLayout;
    private AnrWatchdog anrWatchdog;
    /**
     * Attaches a new listener each time, then shows the ad. Returns true only when show was
     * called. With no loaded ad it requests one and returns false, so the caller goes on without
     * an interstitial this time.
     */
    private boolean showInterstitial() {
        if (isAdsBlocked()) {
            return false;
        }
        try {
            if (interstitialAd != null) {
                interstitialAd.setAdEventListener(new InterstitialAdEventListener() {
                    @Override
                    public void onAdShown() {
                    }

                    @Override
                    public void onAdFailedToShow(AdError adError) {
                        // The spent ad is detached and dropped, and another is requested so one
                        // can be ready next time; that request still obeys the 10-second throttle.
                        if (interstitialAd != null) {
                            interstitialAd.setAdEventListener(null);
                        }
                        interstitialAd = null;
                        requestInterstitial();
                    }

                    @Override
                    public void onAdDismissed() {
                        if (interstitialAd != null) {
                            interstitialAd.setAdEventListener(null);
                        }
                        interstitialAd = null;
                        requestInterstitial();
                    }

                    @Override
                    public void onAdClicked() {
                    }

                    @Override
                    public void onAdImpression(ImpressionData impressionData) {
                        // Each interstitial impression reports revenue and then notifies the
                        // analytics service through onGameOver.
                        AnalyticsTracker.reportAdRevenue(impressionData);
                        ServiceLocator.getInstance().getAnalytics().onGameOver();
                    }
                });
                System.out.println("Show yandex interstitial");
                interstitialAd.show(activityRef.get());
                return true;
            } else {
                requestInterstitial();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
    /**
     * Each listener is detached before its reference is dropped, so SDK callbacks that arrive
     * later no longer reach this activity; the banner is also destroyed. Called from onDestroy.
     */
    private void releaseAds() {
        try {
            if (rewardedLoader != null) {
                rewardedLoader.setAdLoadListener(null);
                rewardedLoader = null;
            }
            if (rewardedAd != null) {
                rewardedAd.setAdEventListener(null);
                rewardedAd = null;
            }
            if (interstitialLoader != null) {
                interstitialLoader.setAdLoadListener(null);
                interstitialLoader = null;
            }
            if (interstitialAd != null) {
                interstitialAd.setAdEventListener(null);
                interstitialAd = null;
            }
            if (bannerAdView != null) {
                bannerAdView.setBannerAdEventListener(null);
                bannerAdView.destroy();
                bannerAdView = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private void releaseStore() {
        try {
            ServiceLocator.getInstance().getStore().release();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Disposes the static asset holders in this order. All share one try, so an exception stops
     * the disposals that follow it.
     */
    private void releaseAssets() {
        try {
            SessionManager.dispose();
            AudioManager.disposeAll();
            LevelLoader.unloadLevels();
            ParticleEffects.disposeEffects();
            Textures.disposeTextures();
            LocalStorage.clear();
            DefaultShaders.dispose();
            Fonts.dispose();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Clears process-wide singletons so a new activity instance starts from empty state. As in
     * releaseAssets, one failure skips the remaining resets.
     */
    private void shutdownServices() {
        try {
            ServiceLocator.reset();
            PlayerProgress.release();
            LevelState.reset();
            GameContext.clear();
            GlobalState.clear();
            ScreenManager.resetInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private AndroidApplicationConfiguration createConfiguration() {
        AndroidApplicationConfiguration configuration = new AndroidApplicationConfiguration();
        // Immersive mode hides the system bars, and the wakelock keeps the device awake while the
        // game runs.
        configuration.useImmersiveMode = true;
        configuration.useWakelock = true;
        return configuration;
    }
    /**
     * From API 24 (N) takes the first entry of the user's locale list; older versions read
     * Configuration.locale. Any exception falls back to English.
     */
    private Locale getDeviceLocale(Context context) {
        Locale locale = null;
        try {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                locale = android.os.LocaleList.getDefault().get(0);
            } else {
                locale = context.getResources().getConfiguration().locale;
            }
        } catch (Exception e) {
            locale = new Locale("en");
            e.printStackTrace();
        }
        return locale;
    }
    /**
     * Gives AdTimer the activity, then starts the queue head; onFrameEnd starts each following
     * step as the previous one finishes. Returns before creating the queue when ads are blocked.
     */
    private void startPendingActions() {
        if (isAdsBlocked()) {
            return;
        }
        AdTimer.setActivity(activityRef.get());
        pendingActions = new ArrayList<>();
        try {
            if (pendingActions.size() > 0) {
                pendingActions.get(0).start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private void startAnrWatchdog() {
        // Ads stay restricted for a week after an ANR was detected
        if (getPreferences(Context.MODE_PRIVATE).getBoolean("ANR_DETECTED_5", false) && (System.currentTimeMillis() - getPreferences(Context.MODE_PRIVATE).getLong("ANR_DETECTED_5_TIME", 0)) < 7 * 24 * 3600 * 1000) {
            // The window is 7*24*3600*1000 = 604,800,000 ms, which still fits in an int. A flag
            // with no stored time reads the time as 0, so the difference is far past a week and
            // ads are not restricted.
            System.out.println("Ads restricted");
            System.out.println(System.currentTimeMillis() - getPreferences(Context.MODE_PRIVATE).getLong("ANR_DETECTED_5_TIME", 0));
            adsRestricted = true;
        }
        // The listener sets adsRestricted at once and stores the flag and the time with commit,
        // which writes synchronously. A later ANR overwrites the time, so the week counts from the
        // latest one.
        anrWatchdog = new AnrWatchdog(10000);
        anrWatchdog.setListener(new AnrWatchdog.AnrListener() {
            @Override
            public void onAnr(AnrEvent anrEvent) {
                System.out.println("Restrict ads");
                try {
                    adsRestricted = true;
                    getPreferences(Context.MODE_PRIVATE).edit().putBoolean("ANR_DETECTED_5", true).commit();
                    getPreferences(Context.MODE_PRIVATE).edit().putLong("ANR_DETECTED_5_TIME", System.currentTimeMillis()).commit();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * The same PlayGamesService is registered as the store and kept for onActivityResult sign-in
     * results. It must be registered before startPurchases, which reads the store from
     * ServiceLocator.
     */
    private void initGameServices() {
        ServiceLocator.getInstance().setAdBridge(new AdTimer());
        playGamesService = new PlayGamesService(activityRef.get());
        ServiceLocator.getInstance().setStore(playGamesService);
        ServiceLocator.getInstance().setStats(new ScoreSyncQueue());
    }
    /**
     * requestWindowFeature has to come before setContentView, which setupView calls. This method
     * also creates rootLayout, which setupView fills, so it must run first.
     */
    private void setupWindow() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        rootLayout = new RelativeLayout(activityRef.get());
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
    }

    private void detectLanguage() {
        try {
            String deviceLocale = getDeviceLocale(activityRef.get()).getLanguage();
            String[] languages = {"ru", "tk", "uk", "ky", "kk", "be"};
            boolean ruBased = false;
            for (String language : languages) {
                // Each code goes through new Locale(..).getLanguage() so it is normalised the same
                // way as the device language. LocalStrings.languageIndex ends up 1 for the listed
                // languages, and 0 for any other language or on failure.
                if (deviceLocale.equals(new Locale(language).getLanguage())) {
                    ruBased = true;
                }
            }
            if (ruBased) {
                LocalStrings.languageIndex = 1;
            } else {
                LocalStrings.languageIndex = 0;
            }
        } catch (Exception e) {
            LocalStrings.languageIndex = 0;
        }
    }

    /**
     * Runs on the UI thread from initMobileAds. Skipped entirely when the player's progress has
     * ads disabled, in which case Settings.bannerHeight is left unchanged.
     */
    private void loadBannerAd() {
        if (isAdsBlocked()) {
            return;
        }
        try {
            if (!PlayerProgress.getInstance().isAdsDisabled()) {
                bannerAdView = new BannerAdView(activityRef.get());
                String adUnitId = "YANDEX_BANNER_AD_UNIT_ID";
                bannerAdView.setAdUnitId(adUnitId);
                // Width in dp = pixels / density; for example, 1080 px at density 2.75 gives 392.7
                // dp, passed as 392 to the sticky banner size.
                float screenWidthDp = getResources().getDisplayMetrics().widthPixels / getResources().getDisplayMetrics().density;
                System.out.println("DP WIDTH " + screenWidthDp);
                // Used only for logging; at density 2.75 it is 137.5 px.
                float bannerHeightPx = (getResources().getDisplayMetrics().density * 50);
                System.out.println("DP HEIGHT " + bannerHeightPx);
                bannerAdView.setAdSize(BannerAdSize.stickySize(getApplicationContext(), (int) screenWidthDp));
                System.out.println("YB HEIGHT " + bannerAdView.getHeight());
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                rootLayout.addView(bannerAdView, layoutParams);
                bannerAdView.setBannerAdEventListener(new BannerAdEventListener() {
                    @Override
                    public void onAdLoaded() {
                        try {
                            // If the load completes after the activity was destroyed, the banner
                            // is torn down here because it can no longer be shown.
                            if (isDestroyed() && bannerAdView != null) {
                                try {
                                    bannerAdView.setBannerAdEventListener(null);
                                    bannerAdView.destroy();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        System.out.println("Loaded yandex banner");
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull AdRequestError adRequestError) {
                        System.out.println("Failed to load yandex banner " + adRequestError.getDescription());
                    }

                    @Override
                    public void onAdClicked() {
                    }

                    @Override
                    public void onLeftApplication() {
                    }

                    @Override
                    public void onReturnedToApplication() {
                    }

                    @Override
                    public void onImpression(@Nullable ImpressionData impressionData) {
                        AnalyticsTracker.reportAdRevenue(impressionData);
                        try {
                            // A banner impression reports revenue and then calls onReset on the
                            // analytics service, unlike interstitials, which call onGameOver.
                            ServiceLocator.getInstance().getAnalytics().onReset();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                AdRequest adRequest = new AdRequest.Builder().build();
                bannerAdView.loadAd(adRequest);
                // The product is truncated toward zero, for example a screenHeight of 1000 gives 150.
                Settings.bannerHeight = (int) (Settings.screenHeight * .15f);
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }
    /**
     * A loaded ad is stored for showInterstitial. A failed load leaves the field as it was, and
     * the next attempt comes from a later showInterstitial call.
     */
    private void loadInterstitialAd() {
        if (isAdsBlocked()) {
            return;
        }
        interstitialLoader = new InterstitialAdLoader(activityRef.get());
        interstitialLoader.setAdLoadListener(new InterstitialAdLoadListener() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                System.out.println("Loaded yandex interstitial");
                MainActivity.this.interstitialAd = interstitialAd;
            }

            @Override
            public void onAdFailedToLoad(@NonNull AdRequestError adRequestError) {
            }
        });
        requestInterstitial();
    }
    /**
     * Activates AppMetrica and turns on automatic tracking of activity lifecycle events; any
     * failure is logged and ignored.
     */
    private void initAppMetrica() {
        try {
            AppMetricaConfig config = AppMetricaConfig.newConfigBuilder("APPMETRICA_API_KEY").build();
            AppMetrica.activate(getApplicationContext(), config);
            AppMetrica.enableActivityAutoTracking(getApplication());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Has no isAdsBlocked check itself; requestRewardedAd performs it. A failed load clears the
     * field, so isRewardedReady will ask again.
     */
    private void loadRewardedAd() {
        rewardedLoader = new RewardedAdLoader(activityRef.get());
        rewardedLoader.setAdLoadListener(new RewardedAdLoadListener() {
            @Override
            public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
                MainActivity.this.rewardedAd = rewardedAd;
                lastRewardedRequest = 0;
                System.out.println("Loaded yandex rewarded");
            }

            @Override
            public void onAdFailedToLoad(@NonNull AdRequestError adRequestError) {
                MainActivity.this.rewardedAd = null;
            }
        });
        requestRewardedAd();
    }

    /**
     * When nothing is loaded it fires a throttled request and returns false, so repeated polling
     * keeps loading going.
     */
    private boolean isRewardedReady() {
        if (isAdsBlocked()) {
            return false;
        }
        if (rewardedAd != null) {
            return true;
        } else {
            requestRewardedAd();
        }
        return false;
    }
    /**
     * initializeForView builds the libGDX view from createConfiguration. The view is placed into
     * rootLayout, which then becomes the content view.
     */
    private void setupView() {
        mainGame = new MainGame(activityRef.get());
        contentView = initializeForView(mainGame, createConfiguration());
        rootLayout.addView(contentView);
        setContentView(rootLayout);
    }
    /**
     * The throttle is read and written inside the UI-thread runnable. Example: a call at t=0 loads
     * and stamps; one at t=4000 returns; one at t=12000 loads again. The stamp is updated even
     * when the loader is still null.
     */
    private void requestInterstitial() {
        if (isAdsBlocked()) {
            return;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                refreshAds();
                System.out.println("Load yandex interstitial");
                if ((System.currentTimeMillis() - lastInterstitialRequest) < 10000) {
                    return;
                }
                lastInterstitialRequest = System.currentTimeMillis();
                if (interstitialLoader != null) {
                    String adUnitId = "YANDEX_INTERSTITIAL_AD_UNIT_ID";
                    final AdRequestConfiguration adRequestConfiguration = new AdRequestConfiguration.Builder(adUnitId).build();
                    interstitialLoader.loadAd(adRequestConfiguration);
                }
            }
        });
    }
    /**
     * Same 10-second throttle as interstitials, but the loader null check is done before posting,
     * so nothing is queued when the loader is absent.
     */
    private void requestRewardedAd() {
        if (isAdsBlocked()) {
            return;
        }
        if (rewardedLoader != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (System.currentTimeMillis() - lastRewardedRequest < 10000) {
                        return;
                    }
                    lastRewardedRequest = System.currentTimeMillis();
                    String adUnitId = "YANDEX_REWARDED_AD_UNIT_ID";
                    final AdRequestConfiguration adRequestConfiguration = new AdRequestConfiguration.Builder(adUnitId).build();
                    rewardedLoader.loadAd(adRequestConfiguration);
                }
            });
        }
    }
    private void showRewardedAd() {
        if (isAdsBlocked()) {
            return;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The listener is attached just before show. Dismissal or failure drops the ad and
                // requests the next one, and the reward comes only through onRewarded.
                if (rewardedAd != null) {
                    rewardedAd.setAdEventListener(new RewardedAdEventListener() {
                        @Override
                        public void onAdShown() {
                        }

                        @Override
                        public void onAdFailedToShow(AdError adError) {
                            if (rewardedAd != null) {
                                rewardedAd.setAdEventListener(null);
                                rewardedAd = null;
                            }
                            requestRewardedAd();
                        }

                        @Override
                        public void onAdDismissed() {
                            if (rewardedAd != null) {
                                rewardedAd.setAdEventListener(null);
                                rewardedAd = null;
                            }
                            requestRewardedAd();
                        }

                        @Override
                        public void onAdClicked() {
                        }

                        @Override
                        public void onRewarded(@NonNull Reward reward) {
                            // AdTimer grants the reward when the SDK reports it was earned, which
                            // is separate from the ad being dismissed.
                            AdTimer.grantAdReward();
                        }

                        @Override
                        public void onAdImpression(@Nullable ImpressionData data) {
                            AnalyticsTracker.reportAdRevenue(data);
                        }
                    });
                }
                // Checked again because nothing is requested here when no ad is loaded;
                // showRewardedIfReady checks isRewardedReady before calling this.
                if (rewardedAd != null) {
                    rewardedAd.show(activityRef.get());
                }
            }
        });
    }
    private void refreshAds() {
    }
    @Override
    public AndroidAudio createAudio(Context context, AndroidApplicationConfiguration config) {
        return new AsynchronousAndroidAudio(context, config);
    }
    public void requestReview() {
        if (Settings.soundOn) {
            return;
        }
        // Play in-app review takes two steps: requestReviewFlow fetches a ReviewInfo, and only if
        // that succeeds does launchReviewFlow run. Whether a dialog actually appeared is not
        // reported back.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    System.out.println("Call rate from main activity");
                    ReviewManager manager = ReviewManagerFactory.create(activityRef.get());
                    Task<ReviewInfo> request = manager.requestReviewFlow();
                    request.addOnCompleteListener(task -> {
                        if (task.isSuccessful()) {
                            System.out.println("Successful rate");
                            ReviewInfo reviewInfo = task.getResult();
                            Task<Void> flow = manager.launchReviewFlow(activityRef.get(), reviewInfo);
                            flow.addOnCompleteListener(task1 -> {
                                // The review flow result is ignored
                            });
                        } else {
                            // There was an error while requesting the ReviewInfo object to run the in-app review dialog
                            System.out.println("Error review");
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * Returns the window's android.R.id.content frame, not the contentView field that holds the
     * libGDX view.
     */
    public View getContentView() {
        try {
            return findViewById(android.R.id.content);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    @Override
    public void onLoaded() {

    }
    @Override
    public void onUpdate() {

    }

    public void startPurchases() {
        ServiceLocator.getInstance().getStore().initPurchases();
    }
    public void initMobileAds() {
        if (isAdsBlocked()) {
            return;
        }
        // The completion callback may not run on the UI thread, so the three loads are posted
        // there; views such as the banner must be created on it.
        initStartTime = System.currentTimeMillis();
        MobileAds.initialize(getApplicationContext(), new InitializationListener() {
            @Override
            public void onInitializationCompleted() {
                yandexInitialized = true;
                refreshAds();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadBannerAd();
                        loadInterstitialAd();
                        loadRewardedAd();
                    }
                });
                System.out.println("Yandex initialized");
            }
        });
    }

    public boolean canShowRewarded() {
        if (isAdsBlocked()) {
            return false;
        }
        return isRewardedReady();
    }

    /**
     * Posted to the UI thread because the view hierarchy may only be changed there.
     */
    public void removeBannerAd() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (bannerAdView != null) {
                    try {
                        rootLayout.removeView(bannerAdView);
                        bannerAdView.setBannerAdEventListener(null);
                        bannerAdView.destroy();
                        bannerAdView = null;
                        // The band kept free for the banner goes with it
                        Settings.bannerHeight = 0;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    public void restartPurchases() {
        startPurchases();
    }
    // Ads are blocked after a recent ANR, on listed device models and on low-RAM devices
    public boolean isAdsBlocked() {
        if (Settings.soundOn) {
            return false;
        }
        if (adsRestricted) {
            return true;
        }
        // The device check below runs once; later calls return this cached result.
        if (deviceChecked) {
            return deviceRestricted;
        }
        deviceChecked = true;
        try {
            ArrayList<String> restrictedDevices = new ArrayList<String>();
            restrictedDevices.add("HWDRA-MG");
            restrictedDevices.add("HWDRA-M");
            restrictedDevices.add("DRA-LX5");
            restrictedDevices.add("N370");
            restrictedDevices.add("itel-A14");
            restrictedDevices.add("itel-A16-Plus");
            restrictedDevices.add("tiare");
            restrictedDevices.add("j2y18lte");
            restrictedDevices.add("goyave3g");
            restrictedDevices.add("higgs2g");
            restrictedDevices.add("ASUS_X00AD_2");
            restrictedDevices.add("TZ716");
            restrictedDevices.add("HNKIW-Q");
            restrictedDevices.add("DRX");
            restrictedDevices.add("le_s2_ww");
            restrictedDevices.add("G3312");
            restrictedDevices.add("HWBG2");
            restrictedDevices.add("HWAGS2");
            restrictedDevices.add("BV6000S");
            restrictedDevices.add("fortuna3g");
            restrictedDevices.add("INOI_5_Lite_2021");
            restrictedDevices.add("TB3-710I");
            restrictedDevices.add("mlv1");
            restrictedDevices.add("TB-X103F");
            restrictedDevices.add("DTE50B8L");
            restrictedDevices.add("P731F30");
            restrictedDevices.add("8505X");
            restrictedDevices.add("HWBG2");
            restrictedDevices.add("j7y17lte");
            restrictedDevices.add("A8-50LC");
            restrictedDevices.add("water");
            restrictedDevices.add("RE5C9F");
            restrictedDevices.add("dandelion");
            restrictedDevices.add("willow");
            restrictedDevices.add("RED8C1L1");
            restrictedDevices.add("j4lte");
            restrictedDevices.add("Infinix-X6812B");
            restrictedDevices.add("RE58C2");
            restrictedDevices.add("HWKSA-M");
            restrictedDevices.add("Infinix-X6515");
            // Both the model and the device name are upper-cased, so matching ignores case. A null
            // value becomes an empty string, which matches no entry.
            String deviceModel = android.os.Build.MODEL == null ? "" : android.os.Build.MODEL.toUpperCase();
            String deviceLabel = android.os.Build.DEVICE == null ? "" : android.os.Build.DEVICE.toUpperCase();
            for (String device : restrictedDevices) {
                // The loop does not stop at the first match; any matching entry sets the flag.
                if (deviceModel.equals(device.toUpperCase()) || deviceLabel.equals(device.toUpperCase())) {
                    System.out.println("Restrict device");
                    deviceRestricted = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            android.app.ActivityManager am = (android.app.ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
            System.out.println("LOW RAM DEVICE " + am.isLowRamDevice());
            // A low-RAM device is stored in the same cached flag, so it blocks ads for the rest of
            // this activity's life.
            if (am.isLowRamDevice()) {
                lowRamDevice = true;
                deviceRestricted = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return deviceRestricted;
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results carrying this request code are forwarded to PlayGamesService as sign-in results.
        if(requestCode == 1735) {
            try {
                if (playGamesService != null) {
                    playGamesService.handleSignInResult(data);
                }
            } catch(Exception e) {
                e.printStackTrace();
            }

        }

    }
    @Override
    public void onBackPressed(){
        try {
            if(mainGame != null){
                mainGame.handleBackKey();
            }
            else{
                super.onBackPressed();
            }
        }catch(Exception e){
            e.printStackTrace();
            super.onBackPressed();
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityRef = new WeakReference<>(this);
        setupWindow();
        setupView();
    }
    @Override
    protected void onDestroy() {

        try {
            activityRef.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            activityRef = null;
            try {
                if (anrWatchdog != null) {
                    anrWatchdog.setListener(null);
                    anrWatchdog.interrupt();
                }
                anrWatchdog = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
            AppUtil.flushPreferences();
            AudioManager.pauseMusic();
            releaseAds();
            try {
                if (mainGame != null) {
                    rootLayout.removeView(contentView);
                    contentView = null;
                    mainGame.closeScreens();
                    mainGame = null;
                }
            } catch (Exception e) {
                e.printStackTrace();

            }
            releaseStore();
            shutdownServices();
            releaseAssets();
        } catch (Exception e) {
            e.printStackTrace();
        }
        System.out.println("Successful ondestroy");
        super.onDestroy();

    }
    @Override
    public void onPause(){
        try {
            AudioManager.pauseMusic();
        }catch(Exception e){
            e.printStackTrace();
        }
        super.onPause();
    }
    @Override

    protected void onResume() {
        System.out.println("ON RESUME");
        super.onResume();
        try {
            AudioManager.resumeMusic();
        }catch(Exception e){
            e.printStackTrace();
        }
    }
    @Override
    public void initLanguage() {
        detectLanguage();
    }
    @Override
    public void onStop() {
        try {
            AudioManager.pauseMusic();
        }catch(Exception e){
            e.printStackTrace();
        }
        super.onStop();
    }

    @Override
    public void initAnalyticsAndSync() {
        ServiceLocator.getInstance().setAnalytics( new AnalyticsTracker(activityRef.get()));
        ServiceLocator.getInstance().setProgress(new FirebaseSyncManager());
    }
    public void showInterstitialIfAllowed() {
        if (isAdsBlocked()) {
            return;
        }
        showInterstitial();
    }

    @Override
    public void initServices(){
        AppUtil.setPreferences(Gdx.app.getPreferences("diamond_dungeon_match3"));
        PlayerProgress.getInstance().init();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                startAnrWatchdog();
                // Registers NullAds as the ads service in ServiceLocator.
                ServiceLocator.getInstance().setAds(new NullAds(activityRef.get()));
                initAppMetrica();
                initMobileAds();
            }
        });
    }
    public void showRewardedIfReady() {
        if (isAdsBlocked()) {
            return;
        }
        if (isRewardedReady()) {
            showRewardedAd();
        }
    }

    @Override
    public void startPlayServices(){
        try {
            initGameServices();
            startPendingActions();
            startPurchases();
        }catch(Exception e){
            e.printStackTrace();
        }
    }
    @Override
    public void onLateUpdate() {
        try{
            getContentView().postInvalidate();
        } catch(Exception e) {
            e.printStackTrace();
        }

    }
    @Override
    public void onFrameEnd() {
        if(pendingActions != null && pendingActions.size()>0) {
            if(pendingActions.get(0).poll()) {
                pendingActions.remove(0);
                if(pendingActions.size()>0) {
                    pendingActions.get(0).start();
                }

            }
        }
    }
}
