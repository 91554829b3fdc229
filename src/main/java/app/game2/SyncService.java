/*
 * Declares how the game saves progress, purchase counts and per-level values to a backend, and
 * reads remote settings such as the ad delay.
 */
package app.game2;

/**
 * In FirebaseSyncManager, saveState does nothing until the user read started by setUserId has
 * finished.
 */
public interface SyncService {
    /**
     * Returns the ad delay fetched from remote config
     *
     * @return delay value
     */
    public int getAdDelay();

    /**
     * Returns the value stored for the given level
     *
     * @param index - level number
     * @return stored value, or 0 if none
     */
    public int getLevelValue(int index);

    /**
     * Records a purchase
     *
     * @param product - product ID of purchased item
     */
    public void recordPurchase(String product);

    /**
     * Loads levels from Firebase to be used later
     */
    public void loadLevels();

    /**
     * Saves the current level count
     */
    public void onLevelComplete(int id, int level, int duration);

    /**
     * Saves player state to the database
     */
    public void saveState();

    /**
     * Sets user ID for Firebase
     *
     * @param id - user identifier
     */
    public void setUserId(String id);

    /**
     * Fetch remote configuration from backend
     */
    public void fetchRemoteConfig();
}
