/*
 * Declares lifecycle callbacks for loading, service and language setup, and the per-frame update
 * and end-of-frame hooks.
 */
package app.game2;

public interface GameEvents {
    public void onLoaded();

    public void initAnalyticsAndSync();

    public void initServices();

    public void startPlayServices();

    public void initLanguage();

    public void onLateUpdate();

    public void onFrameEnd();

    public void onUpdate();
}
