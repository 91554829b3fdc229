// Stand-in for Yandex Mobile Ads (com.yandex.mobile.ads.rewarded.RewardedAdLoader): each load
// delivers a new local ad on the main thread, or a failure when the request can't be served.
package com.yandex.mobile.ads.rewarded;

import android.content.Context;

import com.yandex.mobile.ads.common.AdRequestConfiguration;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.MobileAds;

public class RewardedAdLoader {
    private RewardedAdLoadListener listener;

    /**
     * The context is dropped here; the real loader uses it to load ads.
     */
    public RewardedAdLoader(Context context) {
    }

    public void setAdLoadListener(RewardedAdLoadListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequestConfiguration configuration) {
        MobileAds.LocalAds.post(() -> {
            RewardedAdLoadListener current = listener;
            if (current == null) {
                return;
            }
            String refusal = MobileAds.LocalAds.refusal(configuration.getAdUnitId());
            if (refusal != null) {
                current.onAdFailedToLoad(new AdRequestError(refusal));
            } else {
                current.onAdLoaded(new RewardedAd(configuration.getAdUnitId()));
            }
        });
    }
}
