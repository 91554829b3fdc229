/*
 * Holds one shared set of service implementations, created lazily by getInstance. Each setter
 * fills one slot, and each getter returns null until its setter has run, so services must be
 * registered before callers such as ScoreSyncQueue.flush or the analytics handlers use them.
 */
package app.game2;

public class ServiceLocator { private static ServiceLocator instance;
    private AdBridge adBridge;
    private AdsService ads;
    private PlayServices store;
    private SyncService progress;
    private LevelEvents analytics;
    private StatsSink stats;

    /**
     * After reset, the next getInstance builds a new locator with every slot null, so all services
     * must be registered again.
     */
    public static void reset() {
        instance = null;
    }
    /**
     * Creates the locator on the first call and returns that same object until reset.
     */
    public static ServiceLocator getInstance() {
        if (ServiceLocator.instance == null) {
            ServiceLocator.instance = new ServiceLocator();
        }
        return ServiceLocator.instance;
    }
    public StatsSink getStats() {
        return this.stats;
    }
    public AdBridge getAdBridge() {
        return this.adBridge;
    }
    public LevelEvents getAnalytics() {
        return this.analytics;
    }
    public AdsService getAds() {
        return this.ads;
    }
    public SyncService getProgress() {
        return this.progress;
    }
    public PlayServices getStore() {
        return this.store;
    }

    public void setStats(StatsSink stats) {
        this.stats = stats;
    }
    public void setAdBridge(AdBridge value) {
        this.adBridge = value;
    }
    public void setAnalytics(LevelEvents value) {
        this.analytics = value;
    }
    public void setAds(AdsService value) {
        this.ads = value;
    }
    public void setProgress(SyncService sync) {
        this.progress = sync;
    }

    public void setStore(PlayServices value) {
        this.store = value;
    }
}
