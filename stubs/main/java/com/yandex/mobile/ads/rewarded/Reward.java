// Stand-in for Yandex Mobile Ads (com.yandex.mobile.ads.rewarded.Reward): what the ad unit grants
// (the game reads none of it).
package com.yandex.mobile.ads.rewarded;

public class Reward {
    Reward() {
    }
}
