/*
 * Forwards game events to two analytics back ends: Firebase Analytics, only when an instance was
 * obtained, and AppMetrica, which every handler calls without a check. The constructor sets a
 * Firebase "experiment" user property from the activity's ad-block state, unless debug flags
 * disable analytics, in which case firebase stays null. Each LevelEvents handler builds a Bundle
 * for Firebase and a Map for AppMetrica under one event name, and catches and prints any exception
 * so reporting never throws into the game. reportAdRevenue is static, uses no instance state, and
 * turns a Yandex impression's JSON into an AppMetrica AdRevenue record.
 */
package app.game2;

import android.os.Bundle;

import debug.DebugFlags;
import com.jalrinor.diamond_dungeon.MainActivity;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.yandex.mobile.ads.common.ImpressionData;

import io.appmetrica.analytics.AdRevenue;
import io.appmetrica.analytics.AdType;
import io.appmetrica.analytics.AppMetrica;

import java.util.Currency;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class AnalyticsTracker implements LevelEvents {
    /**
     * Stays null when analytics are disabled or getInstance throws, which is why every handler
     * checks it before logging to Firebase.
     */
    private FirebaseAnalytics firebase;

    public AnalyticsTracker(MainActivity activity) {
        initAnalytics(activity);
    }

    private void initAnalytics(MainActivity activity) {
        try {
            // Returning here skips only the Firebase setup; the handlers still send their
            // AppMetrica events.
            if (DebugFlags.analyticsDisabled) {
                return;
            }

            this.firebase = FirebaseAnalytics.getInstance(activity);
            // A separate try keeps the Firebase instance already assigned if reading the ad-block
            // state fails.
            try {
                boolean isBlocked = activity.isAdsBlocked();

                if (isBlocked) {
                    this.firebase.setUserProperty("experiment", "restrict_ads");
                } else {
                    this.firebase.setUserProperty("experiment", "not_restrict_ads");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Reads keys adType, revenue, currency, ad_unit_id and network.name from the raw JSON; a
     * missing key or an unknown ISO currency code throws, is caught, and no revenue is reported.
     */
    public static void reportAdRevenue(ImpressionData impressionData) {
            try {
                JSONObject adInfo = new JSONObject(impressionData.getRawData());

                JSONObject network = adInfo.getJSONObject("network");
                String type = adInfo.getString("adType");

                // Matching ignores case, and any other value stays OTHER, so "Banner" gives BANNER
                // but "native" gives OTHER.
                AdType byType = AdType.OTHER;

                if (type.equalsIgnoreCase("banner")) {
                    byType = AdType.BANNER;
                }

                if (type.equalsIgnoreCase("interstitial")) {
                    byType = AdType.INTERSTITIAL;
                }

                if (type.equalsIgnoreCase("rewarded")) {
                    byType = AdType.REWARDED;
                }

                AdRevenue revenue = AdRevenue.newBuilder(adInfo.getDouble("revenue"), Currency.getInstance(adInfo.getString("currency")))
                        .withAdNetwork(network.getString("name"))
                        .withAdType(byType)
                        .withAdUnitId(adInfo.getString("ad_unit_id"))
                        .build();

                // Prints the same values sent to AppMetrica, with the currency shown by its
                // display name rather than its code.
                System.out.println(adInfo.getDouble("revenue") + " " + Currency.getInstance(adInfo.getString("currency")).getDisplayName() + " " + network.getString("name") + " " + byType.toString() + " " + adInfo.getString("ad_unit_id"));
                System.out.println("BANNER " + (byType == AdType.BANNER));
                System.out.println("REWARDED " + (byType == AdType.REWARDED));

                AppMetrica.reportAdRevenue(revenue);
            } catch (Exception e) {
                e.printStackTrace();
            }
    }
    /**
     * Sends a show_banner event with no parameters to both back ends.
     */
    @Override
    public void onReset() {
        try {
            if (this.firebase != null) {
                Bundle params = new Bundle();
                this.firebase.logEvent("show_banner", params);
            }
            // AppMetrica receives an empty map here, matching the empty Firebase bundle.
            Map<String, Object> metrica = new HashMap<String, Object>();
            AppMetrica.reportEvent("show_banner", metrica);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLevelStart(int itemId, int packNumber, int levelNumber) {
        // Game conversion type 0.
        logGameConversion(0, itemId, packNumber, levelNumber);
    }
    /**
     * Firebase receives all seven values under level_completed, while AppMetrica receives only the
     * level number.
     */
    @Override
    public void onLevelResult(int packNumber, int levelNumber, boolean usedBonuses, boolean canContinue, int turnsMade, boolean firstTime, int continueCount) {
        try {
            if (this.firebase != null) {
                Bundle params = new Bundle();
                params.putInt("pack", packNumber);
                params.putInt("level", levelNumber);
                params.putInt("continue_count", continueCount);
                params.putBoolean("used_bonuses", usedBonuses);
                params.putBoolean("can_continue", canContinue);
                params.putInt("turns_made", turnsMade);
                params.putBoolean("first_time", firstTime);
                this.firebase.logEvent("level_completed", params);
            }

            Map<String, Object> metrica = new HashMap<String, Object>();
            metrica.put("level", levelNumber);
            AppMetrica.reportEvent("level_completed", metrica);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Reports under the event name level_failed, with pack and continue data for Firebase only.
     */
    @Override
    public void onRewardClaimed(int packNumber, int levelNumber, boolean canContinue, int continueCount) {
        try {
            if (this.firebase != null) {
                Bundle params = new Bundle();
                params.putInt("pack", packNumber);
                params.putInt("level", levelNumber);
                // AppMetrica gets only level for this event.
                params.putInt("continue_count", continueCount);
                params.putBoolean("can_continue", canContinue);
                this.firebase.logEvent("level_failed", params);
            }

            Map<String, Object> metrica = new HashMap<String, Object>();
            metrica.put("level", levelNumber);
            AppMetrica.reportEvent("level_failed", metrica);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * The reward type goes under the key "type" in a reward_video event to both back ends.
     */
    @Override
    public void onStarsChanged(int rewardType) {
        try {
            if (this.firebase != null) {
                Bundle params = new Bundle();
                params.putInt("type", rewardType);
                this.firebase.logEvent("reward_video", params);
            }

            Map<String, Object> metrica = new HashMap<String, Object>();
            metrica.put("type", rewardType);
            AppMetrica.reportEvent("reward_video", metrica);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSessionEnd(boolean goldPaid, int packNumber, int levelNumber) {
        // Type 1, with item_id 0 when goldPaid, else 1. For example, (true, 5, 2) gives item_id 0,
        // pack 5, level 2.
        logGameConversion(1, goldPaid ? 0 : 1, packNumber, levelNumber);
    }
    /**
     * Sends a show_interstitial event with no parameters to both back ends.
     */
    @Override
    public void onGameOver() {
        try {
            if (this.firebase != null) {
                Bundle params = new Bundle();
                this.firebase.logEvent("show_interstitial", params);
            }
            Map<String, Object> metrica = new HashMap<String, Object>();
            AppMetrica.reportEvent("show_interstitial", metrica);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Used by onLevelStart with type 0 and onSessionEnd with type 1; AppMetrica omits the pack, so
     * (0, 7, 3, 12) gives Firebase pack 3, level 12, type 0, item_id 7 and AppMetrica level 12,
     * type 0, item_id 7.
     */
    public void logGameConversion(int conversionType, int itemId, int packNumber, int levelNumber) {
        try {
            if (this.firebase != null) {
                Bundle params = new Bundle();
                params.putInt("pack", packNumber);
                params.putInt("level", levelNumber);
                params.putInt("type", conversionType);
                params.putInt("item_id", itemId);
                this.firebase.logEvent("game_conversion", params);
            }

            Map<String, Object> metrica = new HashMap<String, Object>();
            metrica.put("level", levelNumber);
            metrica.put("type", conversionType);
            metrica.put("item_id", itemId);
            AppMetrica.reportEvent("game_conversion", metrica);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
