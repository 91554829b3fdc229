/*
 * Immutable holder of two flags set once in the constructor. This class never combines them, and
 * each getter returns its constructor argument unchanged.
 */
package core;

/**
 * The app's data-collection settings: whether this config controls data collection at all, and
 * whether collection is on by default.
 */
public class AppConfig {
    private final boolean collectionEnabled;
    private final boolean defaultCollectionEnabled;

    public AppConfig(boolean collectionEnabled, boolean defaultCollectionEnabled) {
        this.collectionEnabled = collectionEnabled;
        this.defaultCollectionEnabled = defaultCollectionEnabled;
    }

    public boolean isCollectionEnabled() {
        return collectionEnabled;
    }

    public boolean isDefaultCollectionEnabled() {
        return defaultCollectionEnabled;
    }
}
