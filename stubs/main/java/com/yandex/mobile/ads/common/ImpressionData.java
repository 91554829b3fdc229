// Stand-in for Yandex Mobile Ads (com.yandex.mobile.ads.common.ImpressionData): the impression's
// raw JSON.
package com.yandex.mobile.ads.common;

public class ImpressionData {
    private final String rawData;

    public ImpressionData(String rawData) {
        this.rawData = rawData;
    }

    public String getRawData() {
        return rawData;
    }
}
