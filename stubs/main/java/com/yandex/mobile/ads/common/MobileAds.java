// Stand-in for Yandex Mobile Ads (com.yandex.mobile.ads.common.MobileAds). The ad service here is
// local: initialization completes on the main thread, as the SDK reports it.
package com.yandex.mobile.ads.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class MobileAds {
    private static volatile boolean initialized;

    private MobileAds() {
    }

    /**
     * The context is ignored and requests are served from this call on, before the listener runs;
     * the real SDK uses the context to start.
     */
    public static void initialize(Context context, InitializationListener listener) {
        initialized = true;
        LocalAds.post(listener::onInitializationCompleted);
    }

    /** The local ad service shared by the loaders, ads and banner of this stand-in. */
    public static final class LocalAds {
        private LocalAds() {
        }

        public static void post(Runnable runnable) {
            new Handler(Looper.getMainLooper()).post(runnable);
        }

        /** Why a request cannot be served, or null when it can. */
        public static String refusal(String adUnitId) {
            if (!initialized) {
                return "Mobile Ads SDK is not initialized";
            }
            if (adUnitId == null || adUnitId.isEmpty()) {
                return "Ad unit id is empty";
            }
            return null;
        }

        /** Impression data in the SDK's JSON form; a local ad earns nothing. */
        public static ImpressionData impression(String adType, String adUnitId) {
            return new ImpressionData("{\"adType\":\"" + adType + "\",\"ad_unit_id\":\"" + adUnitId
                    + "\",\"currency\":\"USD\",\"revenue\":0.0,\"network\":{\"name\":\"local\"}}");
        }
    }
}
