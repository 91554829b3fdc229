// Stand-in for Yandex Mobile Ads (com.yandex.mobile.ads.banner.BannerAdView): a plain view. A load
// (on the main thread) reports loaded and then one impression; without a unit id, a size or an
// initialized SDK it reports a load failure.
package com.yandex.mobile.ads.banner;

import android.content.Context;
import android.view.View;

import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.MobileAds;

public class BannerAdView extends View {
    private String adUnitId;
    private BannerAdSize adSize;
    private BannerAdEventListener listener;
    private boolean destroyed;

    public BannerAdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(BannerAdSize adSize) {
        this.adSize = adSize;
    }

    public void setBannerAdEventListener(BannerAdEventListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        MobileAds.LocalAds.post(() -> {
            BannerAdEventListener current = listener;
            if (destroyed || current == null) {
                return;
            }
            String refusal = MobileAds.LocalAds.refusal(adUnitId);
            if (refusal == null && adSize == null) {
                refusal = "Ad size is not set";
            }
            if (refusal != null) {
                current.onAdFailedToLoad(new AdRequestError(refusal));
                return;
            }
            setMinimumHeight((int) (adSize.heightDp * getResources().getDisplayMetrics().density));
            current.onAdLoaded();
            if (listener != null && !destroyed) {
                listener.onImpression(MobileAds.LocalAds.impression("banner", adUnitId));
            }
        });
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }
}
