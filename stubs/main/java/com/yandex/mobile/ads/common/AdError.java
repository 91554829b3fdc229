// Stand-in for Yandex Mobile Ads (com.yandex.mobile.ads.common.AdError): a failure to show (the
// game reads none of it).
package com.yandex.mobile.ads.common;

public class AdError {
    private final String description;

    public AdError(String description) {
        this.description = description;
    }

    @Override
    public String toString() {
        return description;
    }
}
