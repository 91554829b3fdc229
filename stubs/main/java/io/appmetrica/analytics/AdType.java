// Stand-in for AppMetrica (io.appmetrica.analytics.AdType).
package io.appmetrica.analytics;

public enum AdType {
    BANNER, INTERSTITIAL, REWARDED, OTHER
}
