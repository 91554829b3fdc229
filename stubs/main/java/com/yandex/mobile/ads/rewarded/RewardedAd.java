// Stand-in for Yandex Mobile Ads (com.yandex.mobile.ads.rewarded.RewardedAd): shown once. show()
// reports, on the main thread, shown, the impression, the reward (the user watched to the end)
// and dismissed; a second show or a missing activity reports a failure to show.
package com.yandex.mobile.ads.rewarded;

import android.app.Activity;

import com.yandex.mobile.ads.common.AdError;
import com.yandex.mobile.ads.common.MobileAds;

public class RewardedAd {
    private final String adUnitId;
    private RewardedAdEventListener listener;
    private boolean shown;

    RewardedAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdEventListener(RewardedAdEventListener listener) {
        this.listener = listener;
    }

    public void show(Activity activity) {
        final RewardedAdEventListener current = listener;
        final boolean failed = shown || activity == null;
        shown = true;
        MobileAds.LocalAds.post(() -> {
            if (current == null) {
                return;
            }
            if (failed) {
                current.onAdFailedToShow(new AdError("The ad was already shown or has no activity"));
                return;
            }
            current.onAdShown();
            current.onAdImpression(MobileAds.LocalAds.impression("rewarded", adUnitId));
            current.onRewarded(new Reward());
            current.onAdDismissed();
        });
    }
}
