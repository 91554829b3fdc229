// Stand-in for Yandex Mobile Ads (com.yandex.mobile.ads.interstitial.InterstitialAd): shown once.
// show() reports, on the main thread, shown, the impression and dismissed (the user closing it);
// a second show or a missing activity reports a failure to show. showCount counts the ads shown.
package com.yandex.mobile.ads.interstitial;

import android.app.Activity;

import com.yandex.mobile.ads.common.AdError;
import com.yandex.mobile.ads.common.MobileAds;

import java.util.concurrent.atomic.AtomicInteger;

public class InterstitialAd {
    /**
     * The real InterstitialAd has no such counter; here it grows by one on each successful show
     * and is never reset.
     */
    public static final AtomicInteger showCount = new AtomicInteger();
    private final String adUnitId;
    private InterstitialAdEventListener listener;
    private boolean shown;

    InterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdEventListener(InterstitialAdEventListener listener) {
        this.listener = listener;
    }

    public void show(Activity activity) {
        final InterstitialAdEventListener current = listener;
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
            showCount.incrementAndGet();
            current.onAdShown();
            current.onAdImpression(MobileAds.LocalAds.impression("interstitial", adUnitId));
            current.onAdDismissed();
        });
    }
}
