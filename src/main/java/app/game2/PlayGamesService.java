/*
 * Wraps Google Play Games sign-in, achievements and leaderboards, together with the in-app
 * purchase manager, behind PlayServices. Sign-in runs either silently (signInSilently, then
 * trySilentSignIn) or through the sign-in screen (signInExplicitly, then startSignInIntent);
 * handleSignInResult consumes the Intent that screen returns. Both paths end in loadPlayerData,
 * whose callback runs onPlayServicesLoaded to set the id, popup view, achievements and
 * leaderboards. signInInProgress tracks these async steps for isSigningIn. initPurchases creates
 * the purchase manager that buyProduct, startPurchase and getLocalizedPrice use, and release
 * disposes it and drops the activity.
 */
package app.game2;

import android.content.Context;
import android.content.Intent;

import com.jalrinor.diamond_dungeon.MainActivity;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.pay.Offer;
import com.badlogic.gdx.pay.OfferType;
import com.badlogic.gdx.pay.PurchaseManager;
import com.badlogic.gdx.pay.PurchaseManagerConfig;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.games.AchievementsClient;
import com.google.android.gms.games.AnnotatedData;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.GamesClient;
import com.google.android.gms.games.LeaderboardsClient;
import com.google.android.gms.games.Player;
import com.google.android.gms.games.PlayersClient;
import com.google.android.gms.games.achievement.Achievement;
import com.google.android.gms.games.achievement.AchievementBuffer;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.player.PlayerProgress;
import app.text.LocalStrings;
import ui.popup.PopupManager;
import ui.home.MessageDialog;

public class PlayGamesService implements PlayServices {
    private MainActivity activity;

    /**
     * Null until the current player loads; isSignedIn requires it to be set.
     */
    private String playerId = null;
    private LeaderboardsClient leaderboardsClient;
    private AchievementsClient achievementsClient;
    private GoogleSignInClient signInClient;
    private GoogleSignInAccount signedAccount;
    private Player player;
    /**
     * Replaced on each successful load after the previous buffer is released;
     * isAchievementUnlocked scans it.
     */
    private AchievementBuffer achievementBuffer;
    private StorePurchaseObserver purchaseObserver;

    /**
     * Set true when a sign-in or player load starts, and cleared in the matching callback or in
     * handleSignInResult.
     */
    private boolean signInInProgress = false;

    private long pendingSince = 0;
    private long lastUpdate = 0;
    private PurchaseManager purchaseManager;

    public PlayGamesService(MainActivity activity) {
        setActivity(activity);
    }


    /**
     * Runs startSignInIntent on a new thread; signInExplicitly posts this call to the UI thread
     * first.
     */
    private void startSignInIntentAsync() {
        new Thread(() -> startSignInIntent()).start();
    }

    /**
     * If the last signed-in account already has the games scopes, the player is loaded directly
     * without a network sign-in. Otherwise silentSignIn runs, and its callback is delivered on the
     * activity's main thread. Returns quietly when there is no activity or Play services are
     * unavailable. A failed silent attempt is only logged.
     */
    private void trySilentSignIn() {
        try {
            if (activity == null) {
                return;
            }
            if (!isPlayServicesAvailable(activity)) {
                return;
            }
            GoogleSignInOptions signInOptions = GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN;
            GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(activity);
            if (GoogleSignIn.hasPermissions(account, signInOptions.getScopeArray())) {
                System.out.println("Already signed in");
                signedAccount = account;
                loadPlayerData();
            } else {
                System.out.println("Try sign in silently");
                signInInProgress = true;
                signInClient = GoogleSignIn.getClient(activity, signInOptions);
                signInClient.silentSignIn().addOnCompleteListener(activity,
                        new OnCompleteListener<GoogleSignInAccount>() {
                            @Override
                            public void onComplete(Task<GoogleSignInAccount> task) {
                                try {
                                    if (task.isSuccessful()) {
                                        System.out.println("Silently signed");
                                        signedAccount = task.getResult();
                                        loadPlayerData();
                                    } else {
                                        System.out.println("Silently sign failed");
                                        if (task.getException() != null) {
                                            task.getException().printStackTrace();
                                        }
                                    }
                                    signInInProgress = false;
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the Play Games sign-in screen. Its outcome comes back as an activity result under the
     * request code below, and signInInProgress stays true until handleSignInResult runs.
     */
    private void startSignInIntent() {
        try {

            signInInProgress = true;
            signInClient = GoogleSignIn.getClient(activity,
                    GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN);
            Intent intent = signInClient.getSignInIntent();
            // Request code of the explicit sign-in result
            activity.startActivityForResult(intent, 1735);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Called before a new manager is installed and on release, so at most one manager stays
     * active.
     */
    private void disposePurchases() {
        try {
            if (purchaseManager != null) {
                System.out.println("Dispose in app");
                purchaseManager.dispose();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns early unless isSignedIn, which needs playerId, so loadPlayerId must run before this.
     */
    private void initAchievements() {
        if (!isSignedIn()) {
            return;
        }
        try {
            achievementsClient = Games.getAchievementsClient(activity, signedAccount);
            loadAchievements();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Attaches Play Games popups to the activity's content view on the UI thread; skipped when the
     * view is null.
     */
    private void setPopupView() {
        if (!isSignedIn()) {
            return;
        }
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    try {
                        GamesClient client = Games.getGamesClient(activity, signedAccount);
                        if (activity.getContentView() != null) {
                            client.setViewForPopups(activity.getContentView());
                            System.out.println("Set view successfully");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    private void initLeaderboards() {
        if (!isSignedIn()) {
            return;
        }
        try {
            leaderboardsClient = Games.getLeaderboardsClient(activity, signedAccount);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadPlayerId() {
        if (player != null) {
            playerId = player.getPlayerId();
            System.out.println("ID: " + playerId);
        }
    }

    /**
     * Passing false to load does not force a reload, so cached achievement data may be returned.
     */
    private void loadAchievements() {
        if (achievementsClient == null) {
            return;
        }

        try {
            achievementsClient.load(false).addOnCompleteListener(new OnCompleteListener<AnnotatedData<AchievementBuffer>>() {
                @Override
                public void onComplete(Task<AnnotatedData<AchievementBuffer>> task) {
                    try {
                        System.out.println("LOADED ACHIEVEMENTS BUFFER: " + task.isSuccessful());
                        if (task.isSuccessful()) {
                            if (achievementBuffer != null) {
                                achievementBuffer.release();
                            }
                            achievementBuffer = task.getResult().get();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the current Player for the signed account; on success onPlayServicesLoaded finishes
     * the setup.
     */
    private void loadPlayerData() {
        if (activity == null) {
            return;
        }
        try {
            System.out.println("LOAD GPS DATA");
            signInInProgress = true;
            PlayersClient client = Games.getPlayersClient(activity, signedAccount);
            client.getCurrentPlayer().addOnCompleteListener(activity, new OnCompleteListener<Player>() {
                @Override
                public void onComplete(Task<Player> task) {
                    try {
                        if (task.isSuccessful()) {
                            System.out.println("GPS DATA LOADED");
                            player = task.getResult();
                            onPlayServicesLoaded();
                        } else {
                            System.out.println("GPS DATA LOAD ERROR");
                            if (task.getException() != null) {
                                task.getException().printStackTrace();
                            }
                        }
                        signInInProgress = false;
                    } catch (Exception e) {
                        System.out.println("GPS DATA LOAD EXCEPTION");
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Order matters: loadPlayerId must come first, because setPopupView, initAchievements and
     * initLeaderboards each return early unless isSignedIn, and isSignedIn checks playerId.
     */
    private void onPlayServicesLoaded() {
        try {
            loadPlayerId();
            setPopupView();
            initAchievements();
            initLeaderboards();
            PlayerProgress.getInstance().initListener();
        } catch (Exception e) {
            System.out.println("ON PLAY SERVICES LOADED EXCEPTION");
            e.printStackTrace();
        }
    }

    @Override
    public void openGamesUi() {
        try {
            activity.requestReview();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void unlockAchievement(int id) {
        try {
            if (achievementsClient == null) {
                return;
            }
            achievementsClient.reveal(activity.getString(id));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getLocalizedPrice(String id) {
        try {
            if (purchaseManager != null && purchaseManager.installed()) {
                double price = purchaseManager.getInformation(id).getPriceAsDouble().doubleValue();
                return String.format("%.2f", price).replace(",00", "");
            }
            return null;
        } catch (Exception e) {
            e.printStackTrace();

            return null;
        }
    }

    @Override
    public void release() {
        disposePurchases();
        activity = null;
    }

    @Override
    public void startPurchase() {
        if (purchaseManager == null || !purchaseManager.installed()) {
            PopupManager.getInstance().show(new MessageDialog(LocalStrings.networkError[LocalStrings.languageIndex]));
            if (activity != null) {
                activity.restartPurchases();
            }
        } else {
            purchaseManager.purchaseRestore();
        }
    }

    @Override
    public boolean isSignedIn() {

        try {
            return player != null && playerId != null
                    && GoogleSignIn.getLastSignedInAccount(activity) != null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void setAchievementSteps(int id, int value) {
        try {
            if (achievementsClient == null) {
                return;
            }

            achievementsClient.setSteps(activity.getString(id), value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean isAchievementUnlocked(int id) {
        if (!isSignedIn()) {
            return false;
        }

        if (achievementBuffer == null) {
            return false;
        }

        try {

            for (int i = 0; i < achievementBuffer.getCount(); i++) {
                Achievement achievement = achievementBuffer.get(i);
                if (achievement.getAchievementId().equals(activity.getString(id))) {
                    return achievement.getState() == Achievement.STATE_UNLOCKED;
                }
            }

        } catch (Exception e) {

        }
        return false;

    }

    @Override
    public String getPlayerId() {
        return playerId;
    }

    @Override
    public void initPurchases() {
        disposePurchases();
        purchaseManager = new StorePurchaseManager(activity);

        PurchaseManagerConfig purchaseManagerConfig = new PurchaseManagerConfig();
        purchaseManagerConfig.addOffer(new Offer().setIdentifier("energy_day").setType(OfferType.CONSUMABLE));
        purchaseManagerConfig.addOffer(new Offer().setIdentifier("gold_three_dollars").setType(OfferType.CONSUMABLE));
        purchaseManagerConfig.addOffer(new Offer().setIdentifier("gold_five_dollars").setType(OfferType.CONSUMABLE));
        purchaseManagerConfig.addOffer(new Offer().setIdentifier("gold_ten_dollars").setType(OfferType.CONSUMABLE));
        purchaseManagerConfig.addOffer(new Offer().setIdentifier("gold_fourty_dollars").setType(OfferType.CONSUMABLE));
        purchaseManagerConfig.addOffer(new Offer().setIdentifier("gold_eighty_dollars").setType(OfferType.CONSUMABLE));
        purchaseManagerConfig.addOffer(new Offer().setIdentifier("starter_bundle").setType(OfferType.CONSUMABLE));
        purchaseManagerConfig.addOffer(new Offer().setIdentifier("energy_three_days").setType(OfferType.CONSUMABLE));


        // Kept so buyProduct can check isInstalled before it starts a purchase.
        purchaseObserver = new StorePurchaseObserver();

        purchaseManager.install(purchaseObserver, purchaseManagerConfig, true);
    }

    @Override
    public boolean isSigningIn() {
        return signInInProgress;
    }

    @Override
    public void signInSilently() {
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                if (activity != null) {
                    trySilentSignIn();
                }
            }
        });
        t.start();
    }

    @Override
    public void signInExplicitly() {
        try {


            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        startSignInIntentAsync();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void buyProduct(String sku) {
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (purchaseManager == null || purchaseObserver == null || purchaseObserver.isInstalled() == false) {
                        if (activity != null) {
                            activity.restartPurchases();
                        }
                        Gdx.app.postRunnable(new Runnable() {
                            @Override
                            public void run() {
                                PopupManager.getInstance().show(new MessageDialog(LocalStrings.networkError[LocalStrings.languageIndex]));
                            }
                        });
                    } else {
                        try {
                            purchaseManager.purchase(sku);
                        } catch (Exception e) {
                            PopupManager.getInstance().show(new MessageDialog(LocalStrings.networkError[LocalStrings.languageIndex]));
                            e.printStackTrace();
                        }
                    }

                }
            });
        }
    }

    /**
     * True only when Google Play services reports SUCCESS for this context.
     */
    public boolean isPlayServicesAvailable(Context context) {
        int status = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
        return status == ConnectionResult.SUCCESS;
    }

    /**
     * Clears signInInProgress. On success it stores the account and loads the player, which sets
     * the flag again; on failure it shows the login error on the libGDX thread.
     */
    public void handleSignInResult(Intent data) {
        try {
            signInInProgress = false;
            System.out.println("SIGNED GPS EXPLICITLY");

            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            if (result.isSuccess()) {
                signedAccount = result.getSignInAccount();
                loadPlayerData();
            } else {
                Gdx.app.postRunnable(new Runnable() {
                    @Override
                    public void run() {
                        PopupManager.getInstance().show(new MessageDialog(LocalStrings.loginError[LocalStrings.languageIndex]));
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    public void setActivity(MainActivity activity) {
        this.activity = activity;
    }


}
