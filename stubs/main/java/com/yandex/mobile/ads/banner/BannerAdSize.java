// Stand-in for Yandex Mobile Ads (com.yandex.mobile.ads.banner.BannerAdSize): a sticky banner is as
// wide as asked and 50 dp high.
package com.yandex.mobile.ads.banner;

import android.content.Context;

public class BannerAdSize {
    final int widthDp;
    final int heightDp;

    private BannerAdSize(int widthDp, int heightDp) {
        this.widthDp = widthDp;
        this.heightDp = heightDp;
    }

    public static BannerAdSize stickySize(Context context, int widthDp) {
        return new BannerAdSize(widthDp, 50);
    }
}
