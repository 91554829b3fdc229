/*
 * Implementations hold the ad state. The game reads it through the is-methods and changes it only
 * through the mark and clear methods.
 */
package app.game2;

/**
 * The game's bridge to the activity's ads (AdTimer): the interstitial interval and show, the
 * rewarded ad state and its reward flag, and the banner.
 */
public interface AdBridge {
    public int getIntervalSeconds();

    public boolean isReady();

    public boolean isRewardReady();

    public void clearRewardReady();

    public void markRewardPending();

    public void showInterstitial();

    public void markLoading();

    public void markIdle();

    public void updateScale();

    public void hideBanner();
}
