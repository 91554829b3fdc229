package app.screens;

import app.graphics.AtlasRegions;
import app.text.AudioManager;
import app.util2.Settings;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import controls.MainGame;
import debug.DebugFlags;
import core.ScreenFactory;
import effects.EffectManager;
import scene.SceneNode;
import ui.popup.PopupManager;

/**
 * Single owner of the active screen. It runs the fade overlay that hides each switch and holds off
 * screen updates until the switch happens.
 */
public class ScreenManager {

	// Instance
	private static ScreenManager instance;
	
	// Variables
	private int nextId;
	/**
	 * Recorded on each switch but never read in this class.
	 */
	private int previousId;
	/**
	 * Set by every switch and cleared by consumeChange, so each switch is reported once.
	 */
	private boolean changed;
	/**
	 * Hold time before the fade-out starts. resetDelay sets it to 60, and it drops by
	 * Settings.frameStep each update.
	 */
	private float delay;
	
	private int currentId;
	private BaseScreen screen;
	private SceneNode overlay;

	// Constructor
	private ScreenManager() {

		nextId = 0;
		previousId = 0;
		changed = false;
		delay = 0f;

		currentId = 0;
		screen = null;

		// The overlay starts fully opaque, so the first screen is revealed by the fade-out.
		overlay = new SceneNode();
		// Uses AtlasRegions, so the atlas regions must be loaded before the first getInstance.
		overlay.setRegion(AtlasRegions.regionU);
		overlay.setSizeToParent();
		overlay.setAlpha(1f);
		
		// Screen is still null here, so each of these switches builds its screen at once instead
		// of queuing a fade.
		if (DebugFlags.testMode) {
			AudioManager.setMusicEnabled(false, false);
			AudioManager.setSoundEnabled(false, false);
			switchTo(10);
		} else if (DebugFlags.skipIntro) {
			switchTo(1);
		} else {

			if (MainGame.startOnLevel) {
				switchTo(1);
			} else {
				switchTo(2);
			}
		}
	}

	// Reset
	public static void resetInstance() {
		// The next getInstance builds a new manager, which switches to a start screen again.
		instance = null;
	}
	
	// Instance
	public static ScreenManager getInstance() {
    	
        if (instance == null) {
        	instance = new ScreenManager();
        }
    	
        return instance;
    }

	// Fades the overlay in before a pending switch, and out again after it
	private void updateFade() {

		// A nonzero nextId means a switch is pending, so id 0 can never be queued.
		if (nextId != 0) {

			if (overlay.getCombinedAlpha() < 1f) {
				// Each update adds 0.05 * frameStep. At frameStep 1, going from 0 to 1 takes 20
				// updates.
				overlay.setAlpha(overlay.getCombinedAlpha() + 0.05f * Settings.frameStep);

				if (overlay.getCombinedAlpha() >= 1f) {
					// Called while nextId is still set, so switchTo takes the immediate branch.
					switchTo(nextId);
					// Pinned to 1 because the steps can overshoot.
					overlay.setAlpha(1f);
				}
			} else {
				// Queued while the overlay is still opaque from the last switch: nothing to fade in.
				switchTo(nextId);
			}
		} else {

			if (overlay.getCombinedAlpha() > 0f) {

				if (delay > 0f) { 
					// At frameStep 1, a delay of 60 holds the overlay opaque for 60 updates.
					delay -= Settings.frameStep;
				} else {
					overlay.setAlpha(overlay.getCombinedAlpha() - 0.05f * Settings.frameStep);
					
					if (overlay.getCombinedAlpha() <= 0f) {
						overlay.setAlpha(0f);
					}
				}
			}
		}
	}
	
	public void disposeScreen() {
		
		if (screen != null) {
			screen.disposeRecursive();
		}
	}
	
	public void render(SpriteBatch batch) {

		if (screen != null) {
			screen.draw(batch);
		}
		
		EffectManager.getInstance().draw(batch);
		PopupManager.getInstance().draw(batch);
		// Drawn last so the overlay covers both the screen and the effects.
		overlay.draw(batch);
	}

	// Accessors
	public int getCurrentId() {
		return currentId;
	}

	public BaseScreen getScreen() {
		return screen;
	}

	public boolean consumeChange() {
		
		if (changed) {
			changed = false;
			return true;
		}
		
		return false;
	}

	// Modifiers
	public void resetDelay() {
		delay = 60f;
	}
	
	public void switchTo(int id) {

		// Switches at once only when a fade has finished or no screen exists yet. Otherwise it
		// queues the id and starts the fade. A second call while a switch is pending also switches
		// at once.
		if (nextId != 0 || screen == null) {
			// Clears effects so the old screen's effects are not drawn over the new one.
			EffectManager.getInstance().clear();
			PopupManager.getInstance().clear();
			nextId = 0;
			previousId = currentId;
			currentId = id;
			
			if (screen != null) {
				screen.disposeRecursive();
			}
			
			screen = ScreenFactory.createScreen(id);
			changed = true;
		} else {
			nextId = id;
		}
	}

	// Simulate
	public void update() {

		updateFade();

		EffectManager.getInstance().update();
		AudioManager.tick();
		
		// The screen is frozen while a fade toward a switch is in progress.
		if (screen != null && nextId == 0) {
			screen.update();
		}
		PopupManager.getInstance().update();
	}
}
