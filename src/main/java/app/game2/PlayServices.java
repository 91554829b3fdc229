/*
 * Declares the platform service calls the game uses: Play Games sign-in, achievements, the player
 * id, and the in-app purchase store. PlayGamesService is the implementation shown, and most of its
 * methods swallow errors rather than throw. Achievement methods take Android string resource ids
 * and resolve them to achievement ids.
 */
package app.game2;

public interface PlayServices {
    /**
     * In PlayGamesService this requests an in-app review from the activity.
     */
    public void openGamesUi();

    /**
     * Reveals achievement

     * @param achievementName - string resource of the achievement
     */
    public void unlockAchievement(int achievementName);

    /**
     * Returns the price of an in-app purchase
     *
     * @param id          - ID of the in-app purchase
     * @return formatted price of purchase, or null
     */
    public String getLocalizedPrice(String id);

    /**
     * Release Google Play service objects
     */
    public void release();

    /**
     * In PlayGamesService this restores earlier purchases, or shows a network error and restarts
     * the store when it is not ready.
     */
    public void startPurchase();

    /**
     * Checks if player is signed in

     * @return true if signed in, false if not
     */
    public boolean isSignedIn();

    /**
     * Sets steps for gradual achievement

     * @param achievementName - string resource of the achievement
     * @param value           - new value
     */
    public void setAchievementSteps(int achievementName, int value);

    /**
     * Checks if achievement is unlocked

     * @param achievementName - string resource of the achievement
     * @return true if unlocked, false if not
     */
    public boolean isAchievementUnlocked(int achievementName);

    /**
     * Returns Play Games player ID

     * @return player ID
     */
    public String getPlayerId();

    /**
     * Initialize in-app purchases
     */
    public void initPurchases();

    /**
     * Whether a sign in is in progress

     * @return sign in status
     */
    public boolean isSigningIn();

    /**
     * Sign in silently
     */
    public void signInSilently();

    /**
     * Open sign in UI
     */
    public void signInExplicitly();

    /**
     * Buy product
     *
     * @param id purchase identifier
     */
    public void buyProduct(String id);
}
