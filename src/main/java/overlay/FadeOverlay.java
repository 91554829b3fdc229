/*
 * Covers the screen with a black node whose alpha follows a counter advanced by Settings.frameStep
 * on each update; the bonus-time sound plays once, at construction.
 */
package overlay;

import app.graphics.AtlasRegions;
import app.text.AudioManager;
import app.util2.Settings;
import scene.SceneNode;

/**
 * Darkens the screen for a moment (bonus time after a won level), then clears and finishes.
 */
public class FadeOverlay extends SceneNode {

	private float time = 0;

	public FadeOverlay() {
		super(AtlasRegions.regionU);
		resetSizeToScreen();
		setColor(0, 0, 0, 0);
		AudioManager.playSound(AudioManager.bonusTime);
	}

	@Override
	public void update() {
		super.update();
		time += Settings.frameStep;
		// Example: time 10 gives alpha 0.25; alpha holds 0.5 until 70, is 0.25 at 80, and at 90 is
		// set to 0 before finishing.
		if (time < 20) setAlpha(time / 20 * 0.5f);
		else if (time > 70) setAlpha(0.5f - (time - 70) / 20 * 0.5f);
		if (time >= 90) {
			setAlpha(0);
			markFinished();
		}
	}
}
